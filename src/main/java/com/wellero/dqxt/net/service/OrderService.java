package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.OrderBean;
import com.wellero.dqxt.entity.model.PageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 订单
 */
public interface OrderService {

    /**
     * 我的订单，新的在前
     */
    @GET("/iext/mobile/order/OrderController/list.do")
    Observable<ResponseInfo<PageBean<OrderBean>>> getOrderList(@Query("pageNum") Integer pageNum);
}
