/*
 * Declares the app's backend endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and each method becomes one HTTP call whose path comes from a UrlParam constant.
 * Most calls are form-encoded POSTs whose parameters arrive as a @FieldMap of form fields or as
 * single @Field values, while uploads pass a prebuilt MultipartBody as the whole body. Responses
 * are parsed into BaseBean wrapping a screen-specific bean, or wrapping a raw JsonElement where
 * the data is left untyped; one GET returns its bean without the wrapper. Every method returns an
 * RxJava Observable, so the request is sent only when a caller subscribes.
 */
package com.torvelio.yijiawang.api;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.effect.bean.WelfareBean;
import com.torvelio.yijiawang.ui.home.bean.CompanyInfoBean;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseBean;
import com.torvelio.yijiawang.ui.home.bean.DecorationCaseDetailsBean;
import com.torvelio.yijiawang.ui.home.bean.DecorationCompanyDetailsBean;
import com.torvelio.yijiawang.ui.home.bean.DecorationQuotationBudgetBean;
import com.torvelio.yijiawang.ui.home.bean.EvaluateListBean;
import com.torvelio.yijiawang.ui.home.bean.HouseAreaBean;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorBean;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorDataBean;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousDetailsBean;
import com.torvelio.yijiawang.ui.home.bean.LongRentalHousSearchBean;
import com.torvelio.yijiawang.ui.home.bean.LookingForDecorationBean;
import com.torvelio.yijiawang.ui.home.bean.MessageBean;
import com.torvelio.yijiawang.ui.home.bean.MessageListBean;
import com.torvelio.yijiawang.ui.home.bean.NewsHousDetailsBean;
import com.torvelio.yijiawang.ui.home.bean.NewsHousPropertiesInfoBean;
import com.torvelio.yijiawang.ui.home.bean.NewsListBean;
import com.torvelio.yijiawang.ui.home.bean.SearchBean;
import com.torvelio.yijiawang.ui.home.bean.SearchResultBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleWebBean;
import com.torvelio.yijiawang.ui.home.bean.SelectCityBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPuchaseSellerInfoBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseALLTypeBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseGoodsBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchDataBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSearchSellerDataBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseSellerDetailsBean;
import com.torvelio.yijiawang.ui.home.bean.SelfPurchaseTypeBean;
import com.torvelio.yijiawang.ui.login.bean.BindMobileBean;
import com.torvelio.yijiawang.ui.login.bean.CheckAuthorizationBean;
import com.torvelio.yijiawang.ui.login.bean.LoginBean;
import com.torvelio.yijiawang.ui.login.bean.RegisterBean;
import com.torvelio.yijiawang.ui.main.bean.ContactUsBean;
import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.torvelio.yijiawang.ui.main.fragment.bean.HomePagerBean;
import com.torvelio.yijiawang.ui.main.fragment.bean.LoanDataBean;
import com.torvelio.yijiawang.ui.mine.bean.AuthenticationBean;
import com.torvelio.yijiawang.ui.mine.bean.AvatarBean;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentBean;
import com.torvelio.yijiawang.ui.mine.bean.MyAppointmentDetailsBean;
import com.torvelio.yijiawang.ui.mine.bean.MyQuantityRoomDetailsBean;
import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerBean;
import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerDetailsBean;
import com.torvelio.yijiawang.ui.mine.bean.VersionBean;
import com.torvelio.yijiawang.ui.mine.fragment.bean.CollectionBean;
import com.torvelio.yijiawang.ui.mine.fragment.bean.TracksBean;
import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 报文服务
 */

public interface ApiService {

    /**
     * Each map entry is sent as one form field in the POST body. Retrofit throws
     * IllegalArgumentException if the map is null or holds a null key or value, so callers leave
     * absent values out of the map instead of putting null.
     */
    @FormUrlEncoded
    @POST(UrlParam.HomePager.index)//首页
    Observable<BaseBean<HomePagerBean>> getHomePager(@FieldMap Map<String, String> params);

    /**
     * Headline feed for the home page, typed as NewsListBean; the params map follows the same null
     * rules as getHomePager.
     */
    @FormUrlEncoded
    @POST(UrlParam.HomePager.head_lines)//首页-头条
    Observable<BaseBean<NewsListBean>> getHeadLines(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Message.message_index)//消息主页
    Observable<BaseBean<MessageBean>> getMessageIndex(@Field("user_id") String userId);

    /**
     * Typed as MessageListBean, separate from the MessageBean summary that getMessageIndex fetches
     * from another action of the same message controller.
     */
    @FormUrlEncoded
    @POST(UrlParam.Message.message_list)//消息列表
    Observable<BaseBean<MessageListBean>> getMessageList(@FieldMap Map<String, String> params);

    /**
     * The data part is kept as an untyped Gson JsonElement, so whatever JSON the server puts there
     * parses without a dedicated bean and only BaseBean's own fields are typed.
     */
    @FormUrlEncoded
    @POST(UrlParam.Message.message_delete_one)//消息单条删除
    Observable<BaseBean<JsonElement>> getMessageDeleteOne(@FieldMap Map<String, String> params);

    /**
     * Targets a different action from getMessageDeleteOne but also takes a field map, so what gets
     * cleared depends on the keys the caller sends.
     */
    @FormUrlEncoded
    @POST(UrlParam.Message.message_delete_all)//消息全部删除
    Observable<BaseBean<JsonElement>> getMessageDeleteAll(@FieldMap Map<String, String> params);

    /**
     * UrlParam.loanData.USER_ID holds the user_id key meant for this map, so callers can build it
     * without repeating the string literal.
     */
    @FormUrlEncoded
    @POST(UrlParam.loanData.LOAN_DATA_URL)//获取贷款数据
    Observable<BaseBean<LoanDataBean>> getLoanData(@FieldMap Map<String, String> params);

    /**
     * The credentials travel as form fields in the body; the path itself only carries the fixed m,
     * c and a query.
     */
    @FormUrlEncoded
    @POST(UrlParam.LoginModular.login)//登录接口
    Observable<BaseBean<LoginBean>> login(@FieldMap Map<String, String> params);

    /**
     * Uses the auth_reg action of the member controller, distinct from the plain reg action used
     * by register, and is typed as BindMobileBean.
     */
    @FormUrlEncoded
    @POST(UrlParam.LoginModular.auth_login)//授权绑定注册
    Observable<BaseBean<BindMobileBean>> bindMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.LoginModular.register)//注册
    Observable<BaseBean<RegisterBean>> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.LoginModular.check_authorization)//授权检测
    Observable<BaseBean<CheckAuthorizationBean>> checkAuthorization(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.LoginModular.forget_password)//忘记密码
    Observable<BaseBean<JsonElement>> forgetPassword(@FieldMap Map<String, String> params);

    @POST(UrlParam.ContactUs.URL)//联系我们
    Observable<BaseBean<ContactUsBean>> constactUs(@Body() MultipartBody body);

    /**
     * Form-encoded twin of constactUs on the same path; because ContactUs.URL is not built on
     * Base.POSTFIX, this request resolves to a different resource than the other endpoints here.
     */
    @FormUrlEncoded
    @POST(UrlParam.ContactUs.URL)//联系我们
    Observable<BaseBean<ContactUsBean>> contactUs(@FieldMap Map<String, String> params);

    /**
     * HomePager.ordered also backs getOrdered; this version leaves the data untyped.
     */
    @FormUrlEncoded
    @POST(UrlParam.HomePager.ordered)//预约报名
    Observable<BaseBean<JsonElement>> submitBooking(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Mine.user_info)//用户信息
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST(UrlParam.Appoint.appoint_list)//我的预约列表
    Observable<BaseBean<MyAppointmentBean>> getAppointList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Appoint.appoint_details)//我的预约详情
    Observable<BaseBean<MyAppointmentDetailsBean>> getAppointDetails(@FieldMap Map<String, String> params);

    /**
     * Posts to Appoint.appoint_details, the same action as getAppointDetails, but deserializes
     * into MyQuantityRoomDetailsBean, so that bean has to match the data this action returns.
     */
    @FormUrlEncoded
    @POST(UrlParam.Appoint.appoint_details)//我的房量详情
    Observable<BaseBean<MyQuantityRoomDetailsBean>> getQuantityRoomDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Collection.collection_list)//收藏列表
    Observable<BaseBean<CollectionBean>> getCollectionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Tracks.tracks_list)//足迹列表
    Observable<BaseBean<TracksBean>> getTracksList(@FieldMap Map<String, String> params);

    /**
     * Untyped result; which entries the Setting controller's delete action removes depends on the
     * fields in params.
     */
    @FormUrlEncoded
    @POST(UrlParam.Tracks.clean_tracks)//删除足迹
    Observable<BaseBean<JsonElement>> cleanTracks(@FieldMap Map<String, String> params);

    @POST(UrlParam.Mine.check_version)//版本检测
    Observable<BaseBean<VersionBean>> checkVersion();

    /**
     * Parameterless POST like checkVersion, so neither a city nor a user id goes with it.
     */
    @POST(UrlParam.HomePager.open_citys)//获取开通城市列表
    Observable<BaseBean<SelectCityBean>> getOpenCitys();

    /**
     * Fetches only the base rate data; the computed loan figures come from getLoanCalculaorSum,
     * which posts to a second action.
     */
    @POST(UrlParam.LoanCalculaor.loan_calculaor_rate)//贷款计算器 - 基础利率数据
    Observable<BaseBean<HouseLoanCalculatorBean>> getLoanCalculaorRate();

    /**
     * The map is named map instead of params but is sent the same way, as form fields for the
     * housing_loan_calculate action.
     */
    @FormUrlEncoded
    @POST(UrlParam.LoanCalculaor.loan_calculaor_sum)//贷款计算器 - 计算结果
    Observable<BaseBean<HouseLoanCalculatorDataBean>> getLoanCalculaorSum(@FieldMap Map<String, String> map);

    /**
     * House controller index action, typed LongRentalHousBean; getHouseSearch posts to the search
     * controller instead.
     */
    @FormUrlEncoded
    @POST(UrlParam.House.house_list)//房源列表
    Observable<BaseBean<LongRentalHousBean>> getHouse_list(@FieldMap Map<String, String> params);

    /**
     * No fields, so not form-encoded; the filled-in sale form is posted separately through
     * getHouseConsignedSale.
     */
    @POST(UrlParam.House.house_consigned_sale_web)//二手房委托出售
    Observable<BaseBean<SecondHousConsignedSaleWebBean>> getHouseConsignedSaleWeb();

    /**
     * Area data keyed by the single city_id field; a null city_id is dropped from the form instead
     * of failing the call.
     */
    @FormUrlEncoded
    @POST(UrlParam.House.house_area)//获取地区数据
    Observable<BaseBean<HouseAreaBean>> getHouseArea(@Field("city_id") String city_id);

    @FormUrlEncoded
    @POST(UrlParam.House.house_consigned_sale)//二手房委托出售提交
    Observable<BaseBean<SecondHousConsignedSaleBean>> getHouseConsignedSale(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.House.house_seller_info)//案场信息
    Observable<BaseBean<NewsHousPropertiesInfoBean>> getHouseSellerInfo(@FieldMap Map<String, String> params);

    /**
     * Keyword data for the filter screen comes from the Goods controller, not House, and needs no
     * fields.
     */
    @POST(UrlParam.House.house_screen)//房源筛选 - 获取关键字数据
    Observable<BaseBean<HouseScreenBean>> getHouseScreen();

    @FormUrlEncoded
    @POST(UrlParam.House.house_new_house_details)//新房房源详情
    Observable<BaseBean<NewsHousDetailsBean>> getHouseNewHouseDetails(@FieldMap Map<String, String> params);

    /**
     * One detail action, rent, serves both rental and second-hand listings, so
     * LongRentalHousDetailsBean has to cover both kinds.
     */
    @FormUrlEncoded
    @POST(UrlParam.House.house_long_and_second_house_details)//租房和二手房的详情
    Observable<BaseBean<LongRentalHousDetailsBean>> getHouseLSHouseDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.House.house_search)//租房和二手房收索
    Observable<BaseBean<LongRentalHousSearchBean>> getHouseSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.House.house_my_yes_owner)//委托中和已委托
    Observable<BaseBean<MyYesOwnerBean>> getMyYesOwner(@FieldMap Map<String, String> params);

    /**
     * Detail lookup takes only the id field, unlike getMyYesOwner, which takes a field map.
     */
    @FormUrlEncoded
    @POST(UrlParam.House.house_my_yes_owner_details)//已委托详情
    Observable<BaseBean<MyYesOwnerDetailsBean>> getMyYesOwnerDetails(@Field("id") String id);

    @FormUrlEncoded
    @POST(UrlParam.Decoration.decoration_index)//找装修索引页面
    Observable<BaseBean<LookingForDecorationBean>> getDecorationIndex(@FieldMap Map<String, String> params);

    /**
     * Shares the DecorationCaseBean type with getCityCaseList, though the two post to different
     * actions, cases and render.
     */
    @FormUrlEncoded
    @POST(UrlParam.Decoration.case_list)//装修案例列表
    Observable<BaseBean<DecorationCaseBean>> getCaseList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Decoration.city_case_list)//新城市装修案例列表
    Observable<BaseBean<DecorationCaseBean>> getCityCaseList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Decoration.decoration_details)//装修公司的详情
    Observable<BaseBean<DecorationCompanyDetailsBean>> getDecorationDetails(@FieldMap Map<String, String> params);

    /**
     * Single id field sent to the case_detail action; a null id leaves the form empty.
     */
    @FormUrlEncoded
    @POST(UrlParam.Decoration.case_details)//装修案例详情
    Observable<BaseBean<DecorationCaseDetailsBean>> getCaseDetails(@Field("id") String id);

    @FormUrlEncoded
    @POST(UrlParam.Decoration.all_comments)//所有评论
    Observable<BaseBean<EvaluateListBean>> getAllComments(@FieldMap Map<String, String> params);

    /**
     * Same HomePager.ordered endpoint as submitBooking, but here the data is parsed into
     * DecorationQuotationBudgetBean rather than left as a JsonElement.
     */
    @FormUrlEncoded
    @POST(UrlParam.HomePager.ordered)//报价算预算
    Observable<BaseBean<DecorationQuotationBudgetBean>> getOrdered(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.SelfPurchase.self_purchase_index)//自购房-主页
    Observable<BaseBean<SelfPurchaseBean>> getSelfPurchaseIndex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.SelfPurchase.self_purchase_list)//自购房-列表
    Observable<BaseBean<SelfPurchaseTypeBean>> getSelfPurchaseList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.SelfPurchase.self_purchase_seller_details)//商家详情
    Observable<BaseBean<SelfPurchaseSellerDetailsBean>> getSelfPurchaseSellerDetails(@FieldMap Map<String, String> params);

    /**
     * Single goods_id field; a null goodsId is omitted from the form rather than rejected.
     */
    @FormUrlEncoded
    @POST(UrlParam.SelfPurchase.self_purchase_goods_details)//商品详情
    Observable<BaseBean<SelfPurchaseGoodsBean>> getSelfPurchaseGoodsDetails(@Field("goods_id") String goodsId);

    /**
     * Goods controller info action with one id field, distinct from getSelfPurchaseSellerDetails,
     * which posts a field map to merchant_detail.
     */
    @FormUrlEncoded
    @POST(UrlParam.SelfPurchase.self_purchase_seller_info)//商家信息
    Observable<BaseBean<SelfPuchaseSellerInfoBean>> getSelfPurchaseSellerInfo(@Field("id") String id);

    /**
     * Goods search and shop search are two actions of the search controller, each with its own
     * result bean.
     */
    @FormUrlEncoded
    @POST(UrlParam.SelfPurchase.self_purchase_search_goods)//按商品-搜索商品
    Observable<BaseBean<SelfPurchaseSearchDataBean>> getSelfPurchaseSearchGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.SelfPurchase.self_purchase_search_seller)//按商家-搜索商品
    Observable<BaseBean<SelfPurchaseSearchSellerDataBean>> getSelfPurchaseSearchSeller(@FieldMap Map<String, String> params);

    /**
     * Parameterless, so not form-encoded, like checkVersion.
     */
    @POST(UrlParam.SelfPurchase.self_purchase_type)//自购-所有分类
    Observable<BaseBean<SelfPurchaseALLTypeBean>> getSelfPurchaseType();

    @FormUrlEncoded
    @POST(UrlParam.Search.search_info)//搜索
    Observable<BaseBean<SearchBean>> getSearchInfo(@FieldMap Map<String, String> params);

    /**
     * Add and cancel post to different actions of the collect controller and share the same
     * untyped result.
     */
    @FormUrlEncoded
    @POST(UrlParam.Collection.add_collection)//添加收藏
    Observable<BaseBean<JsonElement>> addCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Collection.cancel_collection)//取消收藏
    Observable<BaseBean<JsonElement>> cancelCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Mine.feedback)//意见反馈
    Observable<BaseBean<JsonElement>> submitFeedback(@FieldMap Map<String, String> params);

    /**
     * Multipart upload: the caller builds the whole MultipartBody, text parts included, since
     * Retrofit adds nothing else to this body.
     */
    @POST(UrlParam.Appoint.evaluate)//评价
    Observable<BaseBean<JsonElement>> evaluate(@Body()MultipartBody body);

    @FormUrlEncoded
    @POST(UrlParam.Mine.real_name_info)//实名认证信息
    Observable<BaseBean<AuthenticationBean>> getRealNameInfo(@Field("user_id") String userId);

    /**
     * Same multipart pattern as evaluate; the form values and any files must already be parts of
     * body.
     */
    @POST(UrlParam.Mine.real_name)//实名认证
    Observable<BaseBean<JsonElement>> realName(@Body()MultipartBody body);

    /**
     * Only requests a code; checkMobile posts the entered code to the separate check_code action.
     */
    @FormUrlEncoded
    @POST(UrlParam.VerificationCode.get_code)//获取验证码
    Observable<BaseBean<JsonElement>> getVerificationCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Mine.check_mobile)//验证码核对
    Observable<BaseBean<JsonElement>> checkMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Mine.set_password)//设置密码
    Observable<BaseBean<JsonElement>> setLoginPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Mine.modify_mobile)//修改手机号
    Observable<BaseBean<JsonElement>> modifyMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Mine.modify_userinfo)//修改个人资料
    Observable<BaseBean<JsonElement>> modifyUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Search.clear_search_history)//清除搜索历史
    Observable<BaseBean<JsonElement>> cleanSearchHistory(@FieldMap Map<String, String> params);

    /**
     * Multipart like realName, but the response is typed AvatarBean instead of untyped data.
     */
    @POST(UrlParam.Mine.modify_avatar)//修改头像
    Observable<BaseBean<AvatarBean>> modifyUserAvatar(@Body()MultipartBody body);

    /**
     * Search controller search_merchant action, typed SearchResultBean and separate from the
     * SearchBean that getSearchInfo returns.
     */
    @FormUrlEncoded
    @POST(UrlParam.Search.search_merchant)//搜索结果
    Observable<BaseBean<SearchResultBean>> getSearchResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(UrlParam.Decoration.decoration_info)//装修公司详情
    Observable<BaseBean<CompanyInfoBean>> getDecorationInfo(@Field("id") String id,@Field("store_id") String store_id,@Field("merchant_id") String merchant_id);

    /**
     * An absolute URL, so Retrofit ignores the base URL for this GET. page and pagesize replace
     * their path segments, URL-encoded, and the response is parsed straight into WelfareBean
     * without a BaseBean wrapper.
     */
    @GET("http://gank.io/api/data/福利/{pagesize}/{page}")
        //福利图片
    Observable<WelfareBean> getWelfare(@Path("page") String page, @Path("pagesize") String pagesize);


}
