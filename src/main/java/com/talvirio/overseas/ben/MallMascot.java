/*
 * Holds one mascot mall order with its pay number, item details, price, count, structure name,
 * date and fare, as the order list shows it. Some fields can only be written: the mascot id,
 * introduction, material and fare have setters but no getters.
 */
package com.talvirio.overseas.ben;

/**
 * One mascot (吉祥物) mall order as the order list shows it.
 */
public class MallMascot {

    /**
     * The pay number that identifies this order.
     */
    private String PayNo;
    private String MascotId;
    private String Name;
    private String Head;
    private String Introduce;
    private String Material;
    private String Size;
    /**
     * The price is a double, while the fare below is an int, so mixing them in sums widens the
     * int.
     */
    private double Price;
    /**
     * The number of items ordered; it is 0 unless set.
     */
    private int Number;
    /**
     * The structure name is stored as a plain string next to the size.
     */
    private String StructureName;
    private String Date;
    /**
     * The fare can be set but never read back through this class.
     */
    private int Fare;

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String payNo) {
        PayNo = payNo;
    }

    /**
     * Stored only; there is no getter for the mascot id.
     */
    public void setMascotId(String mascotId) {
        MascotId = mascotId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public void setMaterial(String material) {
        Material = material;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getStructureName() {
        return StructureName;
    }

    public void setStructureName(String structureName) {
        StructureName = structureName;
    }

    /**
     * The date is a string and is never parsed here.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFare(int fare) {
        Fare = fare;
    }
}
