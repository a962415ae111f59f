/*
 * Empty class with no fields or methods; instances carry no data.
 */
package me.goldze.mvvmhabit.pojo;

public class DemoVO {
}
