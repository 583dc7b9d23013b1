/*
 * Receives the tracks presenter's two success results: the TracksBean list, and the generic
 * JsonElement returned after clearing.
 */
package com.torvelio.yijiawang.ui.mine.fragment.mvp;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.ui.mine.fragment.bean.TracksBean;
import com.yang.base.mvp.BaseView;


public interface TracksView extends BaseView {

    void TracksSuc(TracksBean bean);

    void CleanTracksSuc(JsonElement bean);
}
