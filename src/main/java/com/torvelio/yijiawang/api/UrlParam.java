/*
 * Holds every endpoint path ApiService uses, grouped by feature into nested interfaces. Interface
 * fields are implicitly public static final, and because each value is concatenated only from
 * literals and other constants, it is a compile-time constant, which Java requires before a value
 * can appear in a Retrofit annotation. Every endpoint path except ContactUs.URL is Base.POSTFIX
 * followed by a query naming m, c and a, so endpoints differ only in those query values; for
 * example, LoginModular.login joins POSTFIX with m=App, c=member, a=login. The paths are relative,
 * so they resolve against the base URL of whichever Retrofit instance creates the service.
 * loanData.USER_ID is a form-field key rather than a path.
 */
package com.torvelio.yijiawang.api;

/**
 * 请求参数接口
 */

public interface UrlParam {
    /**
     * 基础类的请求地址
     */
    interface Base {
        /**
         * 请求的服务器
         */
        String HOST = "https://api.backend.example/";
        /**
         * 访问链接
         */
        String POSTFIX = "app.php";
        /**
         * A host name with no scheme or trailing slash, so unlike HOST it cannot serve as a
         * Retrofit base URL on its own; no path in this file is built from it.
         */
        String DOMAIN_NAME = "portal.example";
    }
    /**
     * Its only path is the get_code action of the member controller; codes are later checked
     * through Mine.check_mobile, a different action of the same controller. As with the other
     * paths, the fixed query stays in the URL while getVerificationCode sends its own fields in
     * the POST body, so the two never mix.
     */
    interface VerificationCode {
        //获取验证码
        String get_code = Base.POSTFIX + "?m=App&c=member&a=get_code";
    }
    /**
     * ContactUs.URL skips Base.POSTFIX and the m, c, a query, so its relative path resolves to a
     * separate resource under the base URL. Both contactUs and constactUs in ApiService post to
     * it, one form-encoded and one multipart.
     */
    interface ContactUs {
        //联系我们
        String URL = "app/info.do";
    }

    /**
     * 登录模块
     */
    interface LoginModular {
        //登录
        String login = Base.POSTFIX + "?m=App&c=member&a=login";
        //授权绑定注册
        String auth_login = Base.POSTFIX + "?m=App&c=member&a=auth_reg";
        //注册
        String register = Base.POSTFIX + "?m=App&c=member&a=reg";
        //授权检测
        String check_authorization = Base.POSTFIX + "?m=App&c=member&a=is_auth_login";
        //忘记密码
        String forget_password = Base.POSTFIX + "?m=App&c=member&a=forget_pwd";
    }

    /**
     * 主页的请求地址
     */
    interface HomePager {
        //首页-头条
        String head_lines = Base.POSTFIX + "?m=App&c=index&a=head_lines";
        //首页-所有城市
        String open_citys = Base.POSTFIX + "?m=App&c=index&a=open_citys";
        //首页
        String index = Base.POSTFIX + "?m=App&c=index&a=index";
        //预约报名  (二手房，新房，长租房，租房委托，找装修)
        String ordered = Base.POSTFIX + "?m=App&c=index&a=ordered";
    }

    /**
     * 房源的
     */
    interface House {
        //房源列表
        String house_list = Base.POSTFIX + "?m=App&c=House&a=index";
        //租房和二手房的详情
        String house_long_and_second_house_details = Base.POSTFIX + "?m=App&c=House&a=rent";
        //新房房源详情
        String house_new_house_details = Base.POSTFIX + "?m=App&c=House&a=details";
        //房源筛选 - 获取关键字数据
        String house_screen = Base.POSTFIX + "?m=App&c=Goods&a=keyword";
        //租房和二手房收索
        String house_search = Base.POSTFIX + "?m=App&c=search&a=search_house";
        //案场信息
        String house_seller_info = Base.POSTFIX + "?m=App&c=House&a=build";
        //二手房委托出售提交
        String house_consigned_sale = Base.POSTFIX + "?m=App&c=House&a=commissioned_sale";
        //二手房委托出售
        String house_consigned_sale_web = Base.POSTFIX + "?m=App&c=house&a=salse";
        //获取地区数据
        String house_area = Base.POSTFIX + "?m=App&c=Goods&a=area";
        //委托中和已委托
        String house_my_yes_owner = Base.POSTFIX + "?m=App&c=House&a=owner";
        //我的已委托详情
        String house_my_yes_owner_details = Base.POSTFIX + "?m=App&c=House&a=entrust";

    }

    /**
     * 贷款计算器
     */
    interface LoanCalculaor {
        //贷款计算器 - 基础利率数据
        String loan_calculaor_rate = Base.POSTFIX + "?m=App&c=House&a=get_loan_rate";
        //贷款计算器 - 计算
        String loan_calculaor_sum = Base.POSTFIX + "?m=App&c=House&a=housing_loan_calculate";
    }

    /**
     * 找装修
     */
    interface Decoration {
        //装修案例列表
        String case_list = Base.POSTFIX + "?m=App&c=merchant&a=cases";
        //新城市装修案例列表
        String city_case_list = Base.POSTFIX + "?m=App&c=merchant&a=render";
        //装修案例详情
        String case_details = Base.POSTFIX + "?m=App&c=merchant&a=case_detail";
        //装修公司的详情
        String decoration_details = Base.POSTFIX + "?m=App&c=merchant&a=merchant";
        //找装修索引页面
        String decoration_index = Base.POSTFIX + "?m=App&c=merchant&a=index";
        //装修呢公司的数据
        public String decoration_info = Base.POSTFIX + "?m=App&c=merchant&a=info";
        //全部评论
        String all_comments = Base.POSTFIX + "?m=App&c=merchant&a=comment";
    }

    /**
     * 自购房
     */
    interface SelfPurchase {
      //自购房的主页
        String self_purchase_index = Base.POSTFIX + "?m=App&c=Goods&a=index";
        //自购房商品列表
        String self_purchase_list = Base.POSTFIX + "?m=App&c=Goods&a=goods";
        //商家详情
        String self_purchase_seller_details = Base.POSTFIX + "?m=App&c=Goods&a=merchant_detail";
        //商品详情
        String self_purchase_goods_details = Base.POSTFIX + "?m=App&c=Goods&a=goods_details";
        //商家信息
        String self_purchase_seller_info = Base.POSTFIX + "?m=App&c=Goods&a=info";
        //按商品-搜索商品
        String self_purchase_search_goods = Base.POSTFIX + "?m=App&c=search&a=search_goods";
        //按商家-搜索商品
        String self_purchase_search_seller = Base.POSTFIX + "?m=App&c=search&a=search_goods_shop";
        //自购-所有分类
        String self_purchase_type =  Base.POSTFIX + "?m=App&c=Goods&a=classify";
    }

    /**
     * 我的预约
     */
    interface Appoint {
       //我的预约列表
        String appoint_list = Base.POSTFIX + "?m=App&c=Setting&a=appoint";
       //我的预约详情
        String appoint_details = Base.POSTFIX + "?m=App&c=Setting&a=detail";
        //评价
        String evaluate = Base.POSTFIX + "?m=App&c=Setting&a=evaluation";
    }
    /**
     * 足迹
     */
    interface Tracks {
        //足迹列表
        String tracks_list = Base.POSTFIX + "?m=App&c=Setting&a=browseList";
        //删除足迹
        String clean_tracks = Base.POSTFIX + "?m=App&c=Setting&a=delete";
    }

    /**
     * 用户信息
     */
    interface Mine {
       //用户信息
        String user_info = Base.POSTFIX + "?m=App&c=member&a=user_info";
       //意见反馈
        String feedback = Base.POSTFIX + "?m=App&c=Setting&a=option";
       //修改头像
        String modify_avatar = Base.POSTFIX + "?m=App&c=member&a=edit_avatar";
        //设置密码
        String set_password = Base.POSTFIX + "?m=App&c=Setting&a=setLoginPwd";
        //修改手机号
        String modify_mobile = Base.POSTFIX + "?m=App&c=member&a=edit_mobile";
        //修改个人资料
        String modify_userinfo = Base.POSTFIX + "?m=App&c=member&a=edit_member";
        //版本检测
        String check_version = Base.POSTFIX + "?m=App&c=Setting&a=version";
        //实名认证信息
        String real_name_info = Base.POSTFIX + "?m=App&c=Setting&a=info";
        //实名认证
        String real_name = Base.POSTFIX + "?m=App&c=Setting&a=approve";
        //验证码核对
        String check_mobile = Base.POSTFIX + "?m=App&c=member&a=check_code";
    }

    /**
     * 收藏
     */
    interface Collection {
        //收藏接口
        String collection_list = Base.POSTFIX + "?m=App&c=collect&a=indexs";
        //添加收藏
        String add_collection = Base.POSTFIX + "?m=App&c=collect&a=add";
        //取消收藏
        String cancel_collection = Base.POSTFIX + "?m=App&c=collect&a=delete";
    }

    /**
     * 消息
     */
    interface Message {
        //消息主页
        String message_index = Base.POSTFIX + "?m=App&c=message&a=index";
        //消息列表
        String message_list = Base.POSTFIX + "?m=App&c=message&a=msg_list";
        //删除一条消息
        String message_delete_one = Base.POSTFIX + "?m=App&c=message&a=delOneMessage";
        //删除所有消息
        String message_delete_all = Base.POSTFIX + "?m=App&c=message&a=delMessage";
    }

    /**
     * 搜索
     */
    interface Search {
        //搜索主页
        String search_info = Base.POSTFIX + "?m=App&c=search&a=index";
        //清除搜索历史
        String clear_search_history = Base.POSTFIX + "?m=App&c=search&a=clear_search_history";
        //结果
        String search_merchant = Base.POSTFIX + "?m=App&c=search&a=search_merchant";
    }
    /**
     * 获取贷款数据
     */
    interface loanData {
        //进入主页获取数据
        String LOAN_DATA_URL = Base.POSTFIX + "?m=App&c=index&a=info";
        // user_id	√	string		登录用户id
        String USER_ID = "user_id";
    }
}
