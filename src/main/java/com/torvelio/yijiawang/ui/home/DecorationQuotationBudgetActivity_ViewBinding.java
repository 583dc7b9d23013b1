/*
 * Connects DecorationQuotationBudgetActivity's fields and click handling to its layout and
 * disconnects them on unbind. The constructor looks up thirteen views into the activity's fields.
 * It attaches ten debouncing listeners that all forward to onViewClicked. This class also keeps
 * the ten clickable views in its own fields. Eight of them, the add and reduce controls, have no
 * activity field. The other two activity fields are nulled before the listeners are removed.
 * unbind reverses both steps in that order.
 */
package com.torvelio.yijiawang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class DecorationQuotationBudgetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private DecorationQuotationBudgetActivity target;

  private View viewBudgetCityTv;

  private View viewBudgetSubmitBtn;

  private View viewBudgetRoomAddTv;

  private View viewBudgetRoomReduceTv;

  private View viewBudgetHallAddTv;

  private View viewBudgetBalconyAddTv;

  private View viewBudgetHallReduceTv;

  private View viewBudgetToiletAddTv;

  private View viewBudgetToiletReduceTv;

  private View viewBudgetBalconyReduceTv;

  @UiThread
  public DecorationQuotationBudgetActivity_ViewBinding(DecorationQuotationBudgetActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationQuotationBudgetActivity_ViewBinding(final DecorationQuotationBudgetActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException when the id is absent. The exception
    // quotes the description string, naming the missing field or method.
    target.mCommunityEt = Utils.findRequiredViewAsType(source, R.id.budget_community_et, "field 'mCommunityEt'", EditText.class);
    // The city view is both a field and a click target. It is found once as a plain View, and
    // castView checks that it is a TextView before the field is set. That same View object then
    // receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.budget_city_tv, "field 'mCityTv' and method 'onViewClicked'");
    target.mCityTv = Utils.castView(view, R.id.budget_city_tv, "field 'mCityTv'", TextView.class);
    viewBudgetCityTv = view;
    // The debouncing wrapper drops further taps until the first one has been handled, so a quick
    // double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter, not this.target. Clearing this.target
        // in unbind therefore does not stop this call; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    target.mHomeAreaEt = Utils.findRequiredViewAsType(source, R.id.budget_home_area_et, "field 'mHomeAreaEt'", EditText.class);
    // The four count text views only display values and get no listener. Only the add and reduce
    // controls next to them take clicks.
    target.mRoomNumTv = Utils.findRequiredViewAsType(source, R.id.budget_room_num_tv, "field 'mRoomNumTv'", TextView.class);
    target.mHallNumTv = Utils.findRequiredViewAsType(source, R.id.budget_hall_num_tv, "field 'mHallNumTv'", TextView.class);
    target.mToiletNumTv = Utils.findRequiredViewAsType(source, R.id.budget_toilet_num_tv, "field 'mToiletNumTv'", TextView.class);
    target.mBalconyNumTv = Utils.findRequiredViewAsType(source, R.id.budget_balcony_num_tv, "field 'mBalconyNumTv'", TextView.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.budget_mobile_et, "field 'mMobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.budget_submit_btn, "field 'mBottomBtn' and method 'onViewClicked'");
    // castView accepts any TextView or subclass for mBottomBtn, and throws naming 'mBottomBtn'
    // otherwise.
    target.mBottomBtn = Utils.castView(view, R.id.budget_submit_btn, "field 'mBottomBtn'", TextView.class);
    viewBudgetSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.budget_tips_tv, "field 'mTipsTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.budget_title_tv, "field 'mTitleTv'", TextView.class);
    // mResultLayout holds the ViewStub itself, not what it inflates. A ViewStub can be inflated
    // only once and then leaves the view tree.
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.budget_result_layout, "field 'mResultLayout'", ViewStub.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.budget_edit_layout, "field 'mEditLayout'", LinearLayout.class);
    // The eight add and reduce controls have no activity field, so the View held in this class is
    // the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.budget_room_add_tv, "method 'onViewClicked'");
    viewBudgetRoomAddTv = view;
    // All ten listeners call the same onViewClicked, so the activity can tell the controls apart
    // only through the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_room_reduce_tv, "method 'onViewClicked'");
    viewBudgetRoomReduceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_hall_add_tv, "method 'onViewClicked'");
    viewBudgetHallAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_balcony_add_tv, "method 'onViewClicked'");
    viewBudgetBalconyAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_hall_reduce_tv, "method 'onViewClicked'");
    viewBudgetHallReduceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_toilet_add_tv, "method 'onViewClicked'");
    viewBudgetToiletAddTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_toilet_reduce_tv, "method 'onViewClicked'");
    viewBudgetToiletReduceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budget_balcony_reduce_tv, "method 'onViewClicked'");
    viewBudgetBalconyReduceTv = view;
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
    DecorationQuotationBudgetActivity target = this.target;
    // A second unbind throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first. The local copy still lets the rest of this method reach the
    // activity.
    this.target = null;

    // Nulling the activity's fields means it no longer refers to views of the released layout.
    target.mCommunityEt = null;
    target.mCityTv = null;
    target.mHomeAreaEt = null;
    target.mRoomNumTv = null;
    target.mHallNumTv = null;
    target.mToiletNumTv = null;
    target.mBalconyNumTv = null;
    target.mMobileEt = null;
    target.mBottomBtn = null;
    target.mTipsTv = null;
    target.mTitleTv = null;
    target.mResultLayout = null;
    target.mEditLayout = null;

    // Removing each listener breaks the link from the view back to the activity captured by that
    // listener. The held View is then nulled too.
    viewBudgetCityTv.setOnClickListener(null);
    viewBudgetCityTv = null;
    viewBudgetSubmitBtn.setOnClickListener(null);
    viewBudgetSubmitBtn = null;
    viewBudgetRoomAddTv.setOnClickListener(null);
    viewBudgetRoomAddTv = null;
    viewBudgetRoomReduceTv.setOnClickListener(null);
    viewBudgetRoomReduceTv = null;
    viewBudgetHallAddTv.setOnClickListener(null);
    viewBudgetHallAddTv = null;
    viewBudgetBalconyAddTv.setOnClickListener(null);
    viewBudgetBalconyAddTv = null;
    viewBudgetHallReduceTv.setOnClickListener(null);
    viewBudgetHallReduceTv = null;
    viewBudgetToiletAddTv.setOnClickListener(null);
    viewBudgetToiletAddTv = null;
    viewBudgetToiletReduceTv.setOnClickListener(null);
    viewBudgetToiletReduceTv = null;
    viewBudgetBalconyReduceTv.setOnClickListener(null);
    viewBudgetBalconyReduceTv = null;
  }
}
