/*
 * Single callback a list calls when a refresh is triggered.
 */
package com.alnora.common.base.irecyclerview;

/**
 *
 *  刷新监听
 *
 */

public interface OnRefreshListener {

    void onRefresh();

}
