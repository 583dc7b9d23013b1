/*
 * Wraps the default EventBus; register and unregister check the current state first, so repeated
 * calls do nothing instead of failing.
 */
package com.yang.base.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
