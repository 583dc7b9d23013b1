/*
 * Carries the style mode string the adapters match to choose each row's layout and binding.
 */
package com.torvelio.yijiawang.adapter;

public class ViewTypeModel {
    private String styleMode;

    public ViewTypeModel() {
    }

    public String getStyleMode() {

        return styleMode == null ? "" : styleMode;
    }

    public void setStyleMode(String styleMode) {
        this.styleMode = styleMode;
    }
}
