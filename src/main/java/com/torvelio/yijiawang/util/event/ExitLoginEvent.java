/*
 * Holds no fields; the event's type alone carries the logout signal.
 */
package com.torvelio.yijiawang.util.event;

/**
 * 退出登录事件
 */

public class ExitLoginEvent {

    public ExitLoginEvent() {

    }
}
