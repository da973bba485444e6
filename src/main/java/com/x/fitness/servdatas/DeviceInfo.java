/*
 * Set-only fields that describe a device to upload: type, MAC address, name and firmware version.
 * Nothing in this class reads them back.
 */
package com.x.fitness.servdatas;

/**
 * 上传绑定的设备
 */
public class DeviceInfo extends BaseInfo {
    private Integer type;
    private String mac;
    private String name;
    private String firmwareVersion;

    public void setType(Integer type) {
        this.type = type;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
