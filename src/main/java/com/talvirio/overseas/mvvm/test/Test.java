/*
 * Declares an empty public class with no fields or methods.
 */
package com.talvirio.overseas.mvvm.test;

public class Test {
}
