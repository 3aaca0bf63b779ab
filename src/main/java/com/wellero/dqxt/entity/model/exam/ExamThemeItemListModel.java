/*
 * Parcelable choice-question option holding its own id, its parent question id and the option
 * text. The Parcel constructor reads int, int, String in exactly the order writeToParcel writes
 * them, so the two must always change together. CREATOR is the static the framework uses to
 * rebuild options. The constructor is protected, so outside code gets instances through CREATOR or
 * reflection.
 */
package com.wellero.dqxt.entity.model.exam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择题的选项 QI_TPID：所属试题id
 */
public class ExamThemeItemListModel implements Parcelable {
    private int QI_ID;
    private int QI_TPID;
    private String QI_CONTENT;

    protected ExamThemeItemListModel(Parcel in) {
        QI_ID = in.readInt();
        QI_TPID = in.readInt();
        QI_CONTENT = in.readString();
    }

    public static final Creator<ExamThemeItemListModel> CREATOR = new Creator<ExamThemeItemListModel>() {
        @Override
        public ExamThemeItemListModel createFromParcel(Parcel in) {
            return new ExamThemeItemListModel(in);
        }

        @Override
        public ExamThemeItemListModel[] newArray(int size) {
            // Returns an array of nulls with the requested length, for the framework to fill.
            return new ExamThemeItemListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(QI_ID);
        dest.writeInt(QI_TPID);
        dest.writeString(QI_CONTENT);
    }

    public int getQI_ID() {
        return QI_ID;
    }

    public int getQI_TPID() {
        return QI_TPID;
    }

    public String getQI_CONTENT() {
        return QI_CONTENT;
    }
}
