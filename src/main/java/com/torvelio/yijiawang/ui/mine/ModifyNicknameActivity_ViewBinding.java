/*
 * Binds the nickname editor into the activity's field and sends taps on the save button to
 * onViewClicked with the tapped view. unbind clears the field and detaches the listener, and a
 * second call throws.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View viewActModifyNicknameSaveBtn;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText; the quoted text names the field in that error.
    target.act_modify_nickname_edt = Utils.findRequiredViewAsType(source, R.id.act_modify_nickname_edt, "field 'act_modify_nickname_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_modify_nickname_save_btn, "method 'onViewClicked'");
    viewActModifyNicknameSaveBtn = view;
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
    ModifyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_modify_nickname_edt = null;

    // Removing the listener drops the button's reference to the captured activity.
    viewActModifyNicknameSaveBtn.setOnClickListener(null);
    viewActModifyNicknameSaveBtn = null;
  }
}
