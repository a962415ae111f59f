/*
 * Public surname, name, sex and birth strings, each null until assigned.
 */
package com.talvirio.overseas.ben;

public class NameData {
	public String surname;       //姓名属性变量
	public String name;
	public String sex;
	public String birth;
}
