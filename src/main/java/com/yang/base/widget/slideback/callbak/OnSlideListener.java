/*
 * Public callbacks for slide-back progress, with percent limited to 0.0–1.0, and for open and
 * close.
 */
package com.yang.base.widget.slideback.callbak;

import android.support.annotation.FloatRange;

/**
 * @Name：SlideBack
 * @Description：SlideBack回调接口
 */
public interface OnSlideListener {

    void onSlide(@FloatRange(from = 0.0, to = 1.0) float percent);

    void onOpen();

    void onClose();
}
