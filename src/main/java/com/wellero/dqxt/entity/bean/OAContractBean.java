/*
 * Holds one level of an organization directory: the sub-organizations under it and the contacts at
 * this level. Organizations are Parcelable so they can be passed between screens, while contacts
 * are plain read-only beans.
 */
package com.wellero.dqxt.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 通讯录一级：unitList 为下级组织，list 为本级的联系人
 */
public class OAContractBean {
    /**
     * Both lists are returned as held and may be null when a level has no sub-organizations or no
     * contacts.
     */
    private List<UnitListBean> unitList;
    private List<ListBean> list;

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 组织，放进 dir 里在页面间传递
     */
    public static class UnitListBean implements Parcelable {
        private int id;
        private String name;

        /**
         * Reads fields in the same order writeToParcel writes them, id then name. Changing one
         * order without the other would scramble the values.
         */
        protected UnitListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        /**
         * Required by Parcelable; Android calls it to rebuild single instances and arrays from a
         * Parcel.
         */
        public static final Creator<UnitListBean> CREATOR = new Creator<UnitListBean>() {
            @Override
            public UnitListBean createFromParcel(Parcel in) {
                return new UnitListBean(in);
            }

            @Override
            public UnitListBean[] newArray(int size) {
                return new UnitListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 联系人，type 为角色
     */
    public static class ListBean {
        /**
         * A boxed Integer, so userid may be null, while type is an int and defaults to 0.
         */
        private Integer userid;
        private String username;
        private int type;
        private String imaccount;
        private String headimg;
        private String sex;

        public Integer getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public int getType() {
            return type;
        }

        public String getImaccount() {
            return imaccount;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getSex() {
            return sex;
        }
    }
}
