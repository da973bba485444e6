/*
 * Parcelable record of one machine. Only the six constructor values plus connectState,
 * firmwareName and version cross a parcel; every other field reads as its default on the receiving
 * side. deviceType is rebuilt from type there.
 */
package com.dc.fitness.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A machine found by a search or saved from an earlier connection, with what the app learned of it
 * (connection state, firmware, update info).
 */
public class DeviceInfo implements Parcelable {
    public String name;
    public String address;
    public String tag;
    /** The protocol the scan record showed (1 FTMS treadmill, 3 bike...). */
    public int deviceMode;
    /** The machine type searched for: 1 treadmill, 3 bike, 4 rope, 5 pull-up bar, 9 heart rate. */
    public int type;
    public int deviceType;
    public int state;
    public int connectState;
    public int status;
    public boolean legacy;
    public String firmwareName;
    public int motorType;
    public int level;
    public String code;
    public int vendor;
    public String vendorName;
    public int version;
    public String versionName;
    public boolean upgradable;
    public String updateVersion;
    public String updateType;

    public DeviceInfo(String name, String address, String tag, int deviceMode, int type, int state) {
        this.name = name;
        this.address = address;
        this.tag = tag;
        this.deviceMode = deviceMode;
        // deviceType starts equal to type but is a separate field afterwards, and only type is
        // written to a parcel.
        this.type = this.deviceType = type;
        this.state = state;
    }

    protected DeviceInfo(Parcel in) {
        // Reads in the exact order writeToParcel writes: name, address, tag, deviceMode, type,
        // state, then connectState, firmwareName, version. Changing one side alone shifts every
        // later value.
        this(in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readInt());
        connectState = in.readInt();
        firmwareName = in.readString();
        version = in.readInt();
    }

    /**
     * getMac, getAddress and getId all return address, so the address is the machine's identity
     * here.
     */
    public String getMac() {
        return address;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(tag);
        dest.writeInt(deviceMode);
        dest.writeInt(type);
        dest.writeInt(state);
        dest.writeInt(connectState);
        dest.writeString(firmwareName);
        // The fields after version, such as level, vendor and the update info, are not written.
        dest.writeInt(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}
