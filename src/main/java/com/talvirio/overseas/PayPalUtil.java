/*
 * Gives the Application one static init call at start-up; the method takes the application and
 * does nothing with it.
 */
package com.talvirio.overseas;

/**
 * PayPal checkout set-up. PayPal's SDK is a payment service that is not part of this build, so
 * there is nothing to set up: init is a plain stand-in that lets the Application start.
 */
public class PayPalUtil {

    public static void init(SelnoVioApplication app) {
    }
}
