/*
 * Wraps a DeviceInfo with selection state for a batch device list and lets it cross a Parcel. Only
 * the device, state and flags are written; index and selected are not, so a copy read back has
 * index -1 and selected false.
 */
package com.x.fitness.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 批量设备选择数据
 */
public class BatchDeviceInfo implements Parcelable {
    @SerializedName("deviceInfo")
    @NonNull
    public DeviceInfo deviceInfo;
    public int state = 0;
    public int index = -1;
    public boolean selected = false;
    public int flags = 0;

    public BatchDeviceInfo(@NonNull DeviceInfo device) {
        deviceInfo = device;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is device, state, flags; createFromParcel reads in that same order.
        parcel.writeParcelable(deviceInfo, i);
        parcel.writeInt(state);
        parcel.writeInt(flags);
    }

    public static final Parcelable.Creator<BatchDeviceInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public BatchDeviceInfo createFromParcel(Parcel parcel) {
            // DeviceInfo's class loader is used so the nested parcelable's class can be resolved
            // on read.
            DeviceInfo device = parcel.readParcelable(DeviceInfo.class.getClassLoader());
            int st = parcel.readInt();
            int flg = parcel.readInt();
            // The constructor stores the device; the next lines copy the two ints read above.
            BatchDeviceInfo data = new BatchDeviceInfo(device);
            data.deviceInfo = device;
            data.state = st;
            data.flags = flg;
            return data;
        }

        @Override
        public BatchDeviceInfo[] newArray(int size) {
            return new BatchDeviceInfo[size];
        }
    };
}
