package com.torvelio.yijiawang.app;

/**
 * 全局常量
 */
public class ConstantApp {

    /**
     * 客服电话. The server sends the current number with the home and mine pages, which replace
     * this value; until then this default is dialled.
     */
    public static String CustomerServiceTel = "400-000-0000";
}
