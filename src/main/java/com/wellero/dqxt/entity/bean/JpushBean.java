/*
 * Carries push extras as a Parcelable, so they can travel between Android components inside an
 * Intent or Bundle.
 */
package com.wellero.dqxt.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送附加信息，type: 1 政策通知, 99 企业通知, 3 其他
 */
public class JpushBean implements Parcelable {
    private Integer type;

    public JpushBean() {
    }

    protected JpushBean(Parcel in) {
        // readValue pairs with the writeValue call in writeToParcel, which also encodes null, so a
        // missing type round-trips as null.
        type = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<JpushBean> CREATOR = new Creator<JpushBean>() {
        @Override
        public JpushBean createFromParcel(Parcel in) {
            return new JpushBean(in);
        }

        @Override
        public JpushBean[] newArray(int size) {
            return new JpushBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
    }

    public Integer getType() {
        return type;
    }

    /**
     * Takes an int and boxes it, so once this setter is called the type can no longer be null.
     */
    public void setType(int type) {
        this.type = type;
    }
}
