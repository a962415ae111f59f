package com.talvirio.overseas.pojo;

/**
 * Plain holder of device fields; declares no constructor or accessors.
 */
public class DeviceInfo {

    private String imei;//设备号
    private String systemVersion;//系统版本
    private String brand;//设备品牌
    private String model;//设备型号
    private int sdk;//SDK版本
}
