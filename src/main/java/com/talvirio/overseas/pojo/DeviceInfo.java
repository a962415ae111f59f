/*
 * Carries five device properties through plain getters and setters, with no validation and no
 * derived values. The string fields stay null and sdk stays 0 until a setter is called.
 */
package com.talvirio.overseas.pojo;

/**
 * Plain holder of device fields (filled by DeviceUtils.getDeviceInfo).
 */
public class DeviceInfo {

    /**
     * Nothing checks the format here: whatever string is set is returned unchanged by the getter.
     */
    private String imei;//设备号
    private String systemVersion;//系统版本
    private String brand;//设备品牌
    private String model;//设备型号
    private int sdk;//SDK版本

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSdk() {
        return sdk;
    }

    public void setSdk(int sdk) {
        this.sdk = sdk;
    }
}
