/*
 * Connects PDFActivity's layout to its fields. The constructor looks up five views by id, checking
 * that each exists and has the expected type, and routes clicks on the title-bar right text to
 * onViewClicked. unbind reverses this exactly once, nulling the fields and removing the click
 * listener.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.yijiawang.R;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  private View view2131297239;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    // The activity form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(final PDFActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another class; the
    // quoted text names the field in that error.
    target.pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'pdf_root'", RelativeLayout.class);
    target.pdfNumberLiner = Utils.findRequiredViewAsType(source, R.id.pdf_number_liner, "field 'pdfNumberLiner'", LinearLayout.class);
    target.pdfSelectIndexTv = Utils.findRequiredViewAsType(source, R.id.pdf_select_index_tv, "field 'pdfSelectIndexTv'", TextView.class);
    target.pdfCountTv = Utils.findRequiredViewAsType(source, R.id.pdf_count_tv, "field 'pdfCountTv'", TextView.class);
    target.pb_bar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pb_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_tv, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener later.
    view2131297239 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap triggers the
    // save action only once.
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
    PDFActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdf_root = null;
    target.pdfNumberLiner = null;
    target.pdfSelectIndexTv = null;
    target.pdfCountTv = null;
    target.pb_bar = null;

    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
