/*
 * Binds MyQuantityRoomActivity's single RecyclerView field to the view with id mPullRefreshView,
 * checking its type. The lookup uses either the window's decor view or a given source view. unbind
 * sets the field back to null and throws if it is called a second time.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class MyQuantityRoomActivity_ViewBinding implements Unbinder {
    private MyQuantityRoomActivity target;

    @UiThread
    public MyQuantityRoomActivity_ViewBinding(MyQuantityRoomActivity target) {
        // The decor view covers the whole window, so the list's id can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuantityRoomActivity_ViewBinding(MyQuantityRoomActivity target, View source) {
        this.target = target;

        // Butter Knife throws here if the id is missing or the view is not a RecyclerView.
        target.mMPullRefreshView = Utils.findRequiredViewAsType(source, R.id.mPullRefreshView, "field 'mMPullRefreshView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuantityRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw instead of running again.
        this.target = null;

        target.mMPullRefreshView = null;
    }
}
