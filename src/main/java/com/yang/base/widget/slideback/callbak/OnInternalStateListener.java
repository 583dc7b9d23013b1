/*
 * Internal callbacks for the slide-back layout: the previous-activity check, slide progress, and
 * open or close.
 */
package com.yang.base.widget.slideback.callbak;

import android.support.annotation.FloatRange;

import com.yang.base.widget.slideback.widget.SlideBackLayout;

/**
 * @Name：SlideBack
 * @Description：SlideBack内部的状态回调接口
 */
public interface OnInternalStateListener {
    void onCheckPreActivity(SlideBackLayout slideLayout);

    /**
     * percent is limited to 0.0–1.0 by the FloatRange annotation.
     */
    void onSlide(@FloatRange(from = 0.0, to = 1.0) float percent);

    void onOpen();

    void onClose(Boolean isNext);
}
