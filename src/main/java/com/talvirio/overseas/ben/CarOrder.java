/*
 * An order made of four public string fields: user, order number, item id and packages.
 */
package com.talvirio.overseas.ben;

public class CarOrder {


    public String user;
    public String payNo;
    public String CarId;
    public String packages;


    /**
     * Prints all four fields with each value in single quotes; null fields print as null.
     */
    @Override
    public String toString() {
        return "CarOrder{" +
                "user='" + user + '\'' +
                ", payNo='" + payNo + '\'' +
                ", CarId='" + CarId + '\'' +
                ", packages='" + packages + '\'' +
                '}';
    }
}
