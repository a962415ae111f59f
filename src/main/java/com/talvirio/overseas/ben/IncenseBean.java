/*
 * Holds one incense entry of a member's stock, pairing an incense id with the quantity held.
 */
package com.talvirio.overseas.ben;

/**
 * One incense of the member's stock: its id and the quantity held.
 */
public class IncenseBean {

    private int IncenseId;
    private int Quantity;

    public int getIncenseId() {
        return IncenseId;
    }

    public int getQuantity() {
        return Quantity;
    }

    /**
     * Only the quantity can be changed; the id has no setter, so it keeps whatever value the
     * object was filled with.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }
}
