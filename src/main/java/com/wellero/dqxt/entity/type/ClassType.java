/*
 * Maps four content categories to fixed integer codes, from 0 to 3, read through getType.
 */
package com.wellero.dqxt.entity.type;

public enum ClassType {

    NEWS_OR_ACTIVITY(0),
    BANNER(1),
    CASE(2),
    OA_NEWS(3);

    private int mType;

    ClassType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
