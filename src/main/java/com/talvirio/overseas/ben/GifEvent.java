/*
 * Pairs a byte array with an int share type in public fields.
 */
package com.talvirio.overseas.ben;

public class GifEvent {

    public byte[] data;
    /**
     * 分享方式
     */
    public int type;
}
