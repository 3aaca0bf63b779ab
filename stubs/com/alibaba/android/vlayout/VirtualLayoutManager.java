// Stand-in for vlayout's VirtualLayoutManager: the sections of a DelegateAdapter are all linear here,
// so a vertical LinearLayoutManager lays them out one after another.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
