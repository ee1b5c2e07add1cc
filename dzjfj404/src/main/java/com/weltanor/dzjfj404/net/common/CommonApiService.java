/*
 * Declares the server endpoints that HttpUtils.getService turns into blocking POST calls. Each
 * method's single DTO becomes the JSON body, and the @POST path is appended to the server URL. The
 * reply is parsed into the declared return type, and a NET_ERROR response comes back instead of
 * null on failure. Calls block the calling thread, so they belong off the main thread.
 */
package com.weltanor.dzjfj404.net.common;

import com.weltanor.dzjfj404.net.ApiResponse;
import com.weltanor.dzjfj404.net.BaseDto;
import com.weltanor.dzjfj404.net.DataResponse;
import com.weltanor.dzjfj404.net.HttpUtils.POST;
import com.weltanor.dzjfj404.net.PagedList;
import com.weltanor.dzjfj404.net.common.dto.ChangePasswordDto;
import com.weltanor.dzjfj404.net.common.dto.CreateOrderDto;
import com.weltanor.dzjfj404.net.common.dto.OrderStatusDto;
import com.weltanor.dzjfj404.net.common.dto.DeleteUserBySelfDto;
import com.weltanor.dzjfj404.net.common.dto.ProvinceListDto;
import com.weltanor.dzjfj404.net.common.dto.RegisterUserDto;
import com.weltanor.dzjfj404.net.common.dto.SearchScenicSpotDto;
import com.weltanor.dzjfj404.net.common.vo.CountryVO;
import com.weltanor.dzjfj404.net.common.vo.LoginVO;
import com.weltanor.dzjfj404.net.common.vo.OrderVO;
import com.weltanor.dzjfj404.net.common.vo.ProductVO;
import com.weltanor.dzjfj404.net.common.vo.ScenicSpotVO;
import com.weltanor.dzjfj404.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/**
 * 服务器接口，经 HttpUtils.getService 同步调用
 */
public interface CommonApiService {

    /**
     * Returns the server configuration as string key-value pairs in data.
     */
    @POST("api/configs")
    DataResponse<Map<String, String>> configs(BaseDto dto);

    @POST("api/user/login")
    DataResponse<LoginVO> login(RegisterUserDto dto);

    /** 账号、密码经 RSA 加密 */
    @POST("api/user/loginNew")
    DataResponse<LoginVO> loginNew(RegisterUserDto dto);

    /**
     * Only code and message come back; there is no data payload.
     */
    @POST("api/user/register")
    ApiResponse register(RegisterUserDto dto);

    /** 账号、密码经 RSA 加密 */
    @POST("api/user/registerNew")
    ApiResponse registerNew(RegisterUserDto dto);

    @POST("api/user/deleteUserBySelf")
    ApiResponse deleteUserBySelf(DeleteUserBySelfDto dto);

    @POST("api/user/userFeatures")
    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    @POST("api/user/changePassword")
    ApiResponse changePassword(ChangePasswordDto dto);

    /**
     * The overload is picked by the argument's static type. A BaseDto variable reaches
     * api/country/list, while a ProvinceListDto reference reaches api/country/spots, even though
     * ProvinceListDto extends BaseDto.
     */
    @POST("api/country/list")
    DataResponse<List<CountryVO>> getCountryList(BaseDto dto);

    /** 某个国家的景点，分页 */
    @POST("api/country/spots")
    DataResponse<PagedList<ScenicSpotVO>> getCountryList(ProvinceListDto dto);

    @POST("api/scenic/search")
    DataResponse<PagedList<ScenicSpotVO>> getSearchScenicSpotList(SearchScenicSpotDto dto);

    @POST("api/product/list")
    DataResponse<List<ProductVO>> products(BaseDto dto);

    /**
     * The returned OrderVO carries the order number and the payment parameters; orderStatus later
     * takes that order number back.
     */
    @POST("api/order/create")
    DataResponse<OrderVO> createOrder(CreateOrderDto dto);

    @POST("api/order/status")
    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);
}
