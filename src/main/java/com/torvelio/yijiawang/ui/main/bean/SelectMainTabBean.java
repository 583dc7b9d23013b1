package com.torvelio.yijiawang.ui.main.bean;

/**
 * Event asking the main screen to show a tab (0 home, 1 loan, 2 mine).
 */
public class SelectMainTabBean {

    private int tabPosition;

    public SelectMainTabBean(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
