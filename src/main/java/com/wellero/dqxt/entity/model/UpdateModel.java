/*
 * Update record that Android can pass between components as a Parcelable. Parcel stores no field
 * names, so writeToParcel and the Parcel constructor must handle the six fields in the same order
 * with the same types. CREATOR is the static the framework uses to rebuild instances. The
 * constructor is protected, so outside code gets instances through CREATOR or reflection.
 */
package com.wellero.dqxt.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新信息
 * notifyType: 1 不提示, 2 可忽略, 3 提示, 4 强制更新
 */
public class UpdateModel implements Parcelable {
    private int result;
    private int notifyType;
    private String SM_UPDATEINFO;
    private String SM_VERSION_USERSHOW;
    private int ST_ANDROIDSTORETYPE;
    private String SPTS_DOWNLOADURL;

    /**
     * Reads int, int, String, String, int, String, matching writeToParcel exactly. Adding a field
     * on only one side shifts every later read and corrupts the values.
     */
    protected UpdateModel(Parcel in) {
        result = in.readInt();
        notifyType = in.readInt();
        SM_UPDATEINFO = in.readString();
        SM_VERSION_USERSHOW = in.readString();
        ST_ANDROIDSTORETYPE = in.readInt();
        SPTS_DOWNLOADURL = in.readString();
    }

    public static final Creator<UpdateModel> CREATOR = new Creator<UpdateModel>() {
        @Override
        public UpdateModel createFromParcel(Parcel in) {
            return new UpdateModel(in);
        }

        @Override
        public UpdateModel[] newArray(int size) {
            // Returns an array of nulls with the requested length, for the framework to fill.
            return new UpdateModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result);
        dest.writeInt(notifyType);
        dest.writeString(SM_UPDATEINFO);
        dest.writeString(SM_VERSION_USERSHOW);
        dest.writeInt(ST_ANDROIDSTORETYPE);
        dest.writeString(SPTS_DOWNLOADURL);
    }

    public int getResult() {
        return result;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getSM_UPDATEINFO() {
        return SM_UPDATEINFO;
    }

    public String getSM_VERSION_USERSHOW() {
        return SM_VERSION_USERSHOW;
    }

    public int getST_ANDROIDSTORETYPE() {
        return ST_ANDROIDSTORETYPE;
    }

    public String getSPTS_DOWNLOADURL() {
        return SPTS_DOWNLOADURL;
    }
}
