package com.norvivia.zh132.net.common;

import com.norvivia.zh132.net.BaseDto;
import com.norvivia.zh132.net.DataResponse;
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
 * The backend's calls. Each one posts its body as JSON to the path of its name and waits for the answer, so
 * call them off the main thread (HttpUtils.getService).
 */
public interface CommonApiService {

    DataResponse<Map<String, String>> configs(BaseDto dto);

    DataResponse<Object> register(RegisterUserDto dto);

    DataResponse<LoginVO> login(RegisterUserDto dto);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    DataResponse<List<ProductVO>> products(BaseDto dto);

    DataResponse<OrderVO> createOrder(CreateOrderDto dto);

    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);
}
