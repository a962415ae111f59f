/*
 * Declares an empty class with no fields or methods.
 */
package com.talvirio.overseas.utils;

public class StarRender {
}
