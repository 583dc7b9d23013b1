/*
 * Base model holding the styleMode string that MyCollectionAdapter matches to choose each row's
 * layout.
 */
package com.torvelio.yijiawang.ui.mine.adapter;

public class ViewTypeModel {
    private String styleMode;// 展现模式

    public String getStyleMode() {
        return styleMode;
    }

    public void setStyleMode(String styleMode) {
        this.styleMode = styleMode;
    }
}
