/*
 * Holds an Activity class together with a title string. Both are set in the constructor and can be
 * replaced through the setters.
 */
package com.torvelio.yijiawang.ui.function.bean;

import android.app.Activity;

public class FunctionBean {
    private Class<? extends Activity> actClass;

    private String title;

    public Class<? extends Activity> getActClass() {
        return actClass;
    }

    public void setActClass(Class<? extends Activity> actClass) {
        this.actClass = actClass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FunctionBean(Class<? extends Activity> actClass, String title) {
        this.actClass = actClass;
        this.title = title;
    }
}
