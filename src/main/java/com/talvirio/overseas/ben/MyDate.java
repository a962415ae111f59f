/*
 * Public year, month and day fields, each 0 until assigned and never checked.
 */
package com.talvirio.overseas.ben;

public class MyDate {
	public int year;
	public int month;
	public int day;
}
