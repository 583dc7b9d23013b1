/*
 * Posts numbered events when the button is clicked and shows the latest one received. Each click
 * raises mCount and posts a SampleEvent. Because this screen is itself a subscriber, the same
 * event comes back to onSampleEvent, which overwrites the text with the newest message.
 */
package com.torvelio.yijiawang.ui.function;

import android.view.View;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus 示例: the button posts an event through EventBusUtil; this screen is registered by
 * @BindEventBus and shows each event it receives.
 */
@BindEventBus
@BindLayoutRes(R.layout.act_event_bus)
public class EventBusActivity extends BaseActivity {

    private TextView mResultTv;
    /**
     * Click count, starting at 0, so the first event reads 第1条事件 and the second 第2条事件.
     */
    private int mCount;

    @Override
    public BasePresenter initPresenter() {
        // No presenter; this screen loads no data.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("EventBus");
        mResultTv = findViewById(R.id.act_event_bus_result);
        findViewById(R.id.act_event_bus_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCount++;
                EventBusUtil.post(new SampleEvent("第" + mCount + "条事件"));
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the text view can be set here even
     * when the event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSampleEvent(SampleEvent event) {
        mResultTv.setText("收到事件：" + event.getMessage());
    }

    public static class SampleEvent {
        private final String message;

        public SampleEvent(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
