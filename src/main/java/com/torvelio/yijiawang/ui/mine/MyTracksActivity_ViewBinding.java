/*
 * Connects a MyTracksActivity to its views: it finds the tab layout, the view pager and the title
 * bar's right text view under a root view, and sends clicks on that text view to the activity's
 * onViewClicked. The constructor does all binding. The unbind method undoes it and can succeed
 * only once for each binding.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.yang.base.widget.tablayout.SlidingTabLayout;

public class MyTracksActivity_ViewBinding implements Unbinder {
  private MyTracksActivity target;

  /**
   * Holds the click target so unbind can detach its listener later.
   */
  private View view2131297239;

  @UiThread
  public MyTracksActivity_ViewBinding(MyTracksActivity target) {
    // The window's decor view is the root, so every lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTracksActivity_ViewBinding(final MyTracksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has another type.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.act_my_tracks_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_my_tracks_vp, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClicked'");
    view2131297239 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTracksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a second unbind hits the check above and throws
    // instead of clearing again.
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
