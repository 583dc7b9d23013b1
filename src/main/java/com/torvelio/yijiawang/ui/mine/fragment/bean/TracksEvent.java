package com.torvelio.yijiawang.ui.mine.fragment.bean;

/**
 * Event posted by the tracks screen with the page now shown.
 */
public class TracksEvent {

    private int position;

    public TracksEvent(int position) {
        this.position = position;
    }
}
