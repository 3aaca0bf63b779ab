// Stand-in for vlayout's LayoutHelper: describes how one sub-adapter's items are laid out; here it only
// carries the item count of its section.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private int mItemCount;

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }
}
