/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package com.talvirio.overseas.ben;

public class TabYueShowBean {
}
