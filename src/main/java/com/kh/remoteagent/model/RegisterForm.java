/*
 * Device registration body: register key plus Android version, manufacturer, brand, model and SDK
 * strings.
 */
package com.kh.remoteagent.model;

public class RegisterForm {
    public String deviceRegisterKey;
    public String androidVersion;
    public String androidManufacturer;
    public String androidBrand;
    public String androidModel;
    public String androidSDK;
}
