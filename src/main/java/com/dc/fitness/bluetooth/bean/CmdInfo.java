package com.dc.fitness.bluetooth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One command for the connected machines of a type: the command number, the addresses it is
 * limited to (all when empty) and its values. It travels to the Bluetooth thread in a Bundle.
 */
public class CmdInfo implements Parcelable {
    public int deviceType;
    public List<String> macList = new ArrayList<>();
    public int command;
    public String content;
    public int settingValue;
    public int firstValue;
    public int secondValue;
    public int languageType;

    /** The firmware version query (command 1). */
    public CmdInfo(int deviceType) {
        // A null list becomes the empty one, so the query goes to every connected machine of the
        // type.
        this(deviceType, null, 1, null);
    }

    public CmdInfo(int deviceType, List<String> macList, int command, String content) {
        this.deviceType = deviceType;
        if (macList != null) {
            // The caller's list is kept, not copied, so later changes to it show here.
            this.macList = macList;
        }
        this.command = command;
        this.content = content;
    }

    protected CmdInfo(Parcel in) {
        // The read order must match writeToParcel field for field. A null list read back here
        // stays the empty list, because the constructor ignores null.
        this(in.readInt(), in.createStringArrayList(), in.readInt(), in.readString());
        settingValue = in.readInt();
        firstValue = in.readInt();
        secondValue = in.readInt();
        languageType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceType);
        dest.writeStringList(macList);
        dest.writeInt(command);
        dest.writeString(content);
        dest.writeInt(settingValue);
        dest.writeInt(firstValue);
        dest.writeInt(secondValue);
        dest.writeInt(languageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdInfo> CREATOR = new Creator<CmdInfo>() {
        @Override
        public CmdInfo createFromParcel(Parcel in) {
            return new CmdInfo(in);
        }

        @Override
        public CmdInfo[] newArray(int size) {
            return new CmdInfo[size];
        }
    };
}
