/*
 * Mutable record with public fields. The full constructor sets all six fields, while the no-arg
 * one sets only isSave to 0 and leaves the rest null or 0.
 */
package com.talvirio.overseas.ben;

public class Person {
	public int _id;
	public String mydata1;
	public String mydata2;
	public String create_date;    //创建时的时间
	public int activityIndes;
	public int isSave;       //是否存在数据库中
	
	public Person(int _id,String mydata1,String mydata2,String create_date,int activityIndes,int isSave) {
		this._id = _id;
		this.mydata1 = mydata1;
		this.mydata2 = mydata2;
		this.create_date = create_date;
		this.activityIndes = activityIndes;
		this.isSave = isSave;
	}
	
	public Person() {
		isSave = 0;
	}
}
