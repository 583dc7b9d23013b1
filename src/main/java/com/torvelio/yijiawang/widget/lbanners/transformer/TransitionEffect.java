package com.torvelio.yijiawang.widget.lbanners.transformer;

/**
 * Page change animation of LMBanners. Default is the plain ViewPager slide.
 */
public enum TransitionEffect {
    Default
}
