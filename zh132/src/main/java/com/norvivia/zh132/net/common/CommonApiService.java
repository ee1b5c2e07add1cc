/*
 * Declares each backend call as a path plus a request body type and a typed DataResponse. LoginNet
 * uses configs, login, deleteUserBySelf and userFeatures; PayInterface uses products and
 * createOrder.
 */
package com.norvivia.zh132.net.common;

import com.norvivia.zh132.net.BaseDto;
import com.norvivia.zh132.net.DataResponse;
import com.norvivia.zh132.net.HttpUtils.POST;
import com.norvivia.zh132.net.common.dto.CreateOrderDto;
import com.norvivia.zh132.net.common.dto.OrderStatusDto;
import com.norvivia.zh132.net.common.dto.RegisterUserDto;
import com.norvivia.zh132.net.common.vo.LoginVO;
import com.norvivia.zh132.net.common.vo.OrderVO;
import com.norvivia.zh132.net.common.vo.ProductVO;
import com.norvivia.zh132.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/**
 * The backend's calls. Each one posts its body as JSON to its path and waits for the answer, so call them off
 * the main thread (HttpUtils.getService).
 */
public interface CommonApiService {

    /**
     * Takes a plain BaseDto; the string map it returns becomes LoginVO's configs.
     */
    @POST("api/configs")
    DataResponse<Map<String, String>> configs(BaseDto dto);

    @POST("api/user/register")
    DataResponse<Object> register(RegisterUserDto dto);

    @POST("api/user/login")
    DataResponse<LoginVO> login(RegisterUserDto dto);

    /**
     * Gets only the account, with a null password, and the account is the name the user typed to
     * confirm.
     */
    @POST("api/user/deleteUserBySelf")
    DataResponse<Object> deleteUserBySelf(RegisterUserDto dto);

    /**
     * On success LoginNet puts this list into the cached LoginVO in place of the old features.
     */
    @POST("api/user/userFeatures")
    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    @POST("api/product/list")
    DataResponse<List<ProductVO>> products(BaseDto dto);

    /**
     * The order's payParams carry what WeChat or Alipay needs, and its orderNo is what
     * OrderStatusDto sends here.
     */
    @POST("api/order/create")
    DataResponse<OrderVO> createOrder(CreateOrderDto dto);

    @POST("api/order/status")
    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);
}
