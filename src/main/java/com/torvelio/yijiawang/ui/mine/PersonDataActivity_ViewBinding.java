/*
 * Binds five display views of the profile screen into the activity and attaches a click listener
 * to each of five row views, all routed to the same onViewClicked with the tapped view. The row
 * views are held in private fields only so unbind can detach their listeners. unbind nulls the
 * activity's five fields, then the five listeners, and throws if the binding was already cleared.
 * The one-argument constructor searches the window decor view, so the content view must be set
 * first.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;
import com.yang.base.widget.CircleImageView;

public class PersonDataActivity_ViewBinding implements Unbinder {
  private PersonDataActivity target;

  /**
   * One field per clickable row; the text and image views are stored on the activity's own fields
   * instead.
   */
  private View viewMineInformationLlHead;

  private View viewMineInformationNickname;

  private View viewMineInformationLlSex;

  private View viewSelectDate;

  private View viewMineInformationMobile;

  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each row in turn; the dedicated fields keep the references
    // after it moves on.
    View view;
    target.mineInformationTvMobile = Utils.findRequiredViewAsType(source, R.id.mine_information_tv_mobile, "field 'mineInformationTvMobile'", TextView.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'currentDate'", TextView.class);
    target.mineInformationTvSex = Utils.findRequiredViewAsType(source, R.id.mine_information_tv_sex, "field 'mineInformationTvSex'", TextView.class);
    target.myprofileHeadCircleimageview = Utils.findRequiredViewAsType(source, R.id.myprofile_head_circleimageview, "field 'myprofileHeadCircleimageview'", CircleImageView.class);
    target.myprifileTvNickname = Utils.findRequiredViewAsType(source, R.id.myprifile_tv_nickname, "field 'myprifileTvNickname'", TextView.class);
    // Every id must exist: the first missing one throws, and the binding is never returned.
    view = Utils.findRequiredView(source, R.id.mine_information_ll_head, "method 'onViewClicked'");
    viewMineInformationLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view p0 is passed through so the single handler has the tapped row to tell the five
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_information_nickname, "method 'onViewClicked'");
    viewMineInformationNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_information_ll_sex, "method 'onViewClicked'");
    viewMineInformationLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectDate, "method 'onViewClicked'");
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_information_mobile, "method 'onViewClicked'");
    viewMineInformationMobile = view;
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
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before any other step makes the null check above reject a second unbind.
    this.target = null;

    target.mineInformationTvMobile = null;
    target.currentDate = null;
    target.mineInformationTvSex = null;
    target.myprofileHeadCircleimageview = null;
    target.myprifileTvNickname = null;

    // Each listener captured target, so leaving it on its row would keep the activity reachable
    // from the view after unbind.
    viewMineInformationLlHead.setOnClickListener(null);
    viewMineInformationLlHead = null;
    viewMineInformationNickname.setOnClickListener(null);
    viewMineInformationNickname = null;
    viewMineInformationLlSex.setOnClickListener(null);
    viewMineInformationLlSex = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewMineInformationMobile.setOnClickListener(null);
    viewMineInformationMobile = null;
  }
}
