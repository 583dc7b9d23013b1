/*
 * A bottom-anchored action-sheet dialog that shows each string of the constructor's title array as
 * one row of a list, plus a separate cancel view. Row taps go to the registered OnClickListener
 * with the row index, after the dialog closes. The layout comes from getLayoutResId, and initView
 * runs in the constructor, so the listener can only be attached once the rows are already bound.
 */
package com.yang.base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.widget.ListViewScroll;

import java.util.Arrays;
import java.util.List;

public class CommonDialog extends BaseDialog {

    private TextView dialog_common_cancel;
    private ListViewScroll dialog_common_lv;

    private BaseCommonAdapter<String> mLvAdapter;
    private List<String> mLvData;

    private OnClickListener onClickListener;

    /**
     * Each entry of title becomes one row, in array order. A null array makes Arrays.asList throw
     * before the list is bound.
     */
    public CommonDialog(Context context, String[] title) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogBottomAnim);
        initView(title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_common;
    }


    /**
     * Looks up views in the dialog_common layout, so the content view must already be set when the
     * constructor reaches this call.
     */
    private void initView(String[] title) {
        dialog_common_cancel = findViewById(R.id.dialog_common_cancel);
        dialog_common_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_common_lv = findViewById(R.id.dialog_common_lv);
        //初始化ListView
        mLvData = Arrays.asList(title);
        // The adapter reads mLvData, which is a fixed-size list view over the caller's array
        // rather than a copy.
        mLvAdapter = new BaseCommonAdapter<String>(getContext(), mLvData, R.layout.dialog_common_item) {
            @Override
            public void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.dialog_common_item_title, item);
                // Only the last row hides its separator. With three titles, rows 0 and 1 show the
                // line and row 2 hides it.
                if (position == mLvData.size() - 1) {
                    holder.setVisible(R.id.dialog_common_item_line, false);
                } else {
                    holder.setVisible(R.id.dialog_common_item_line, true);
                }
            }
        };
        dialog_common_lv.setAdapter(mLvAdapter);
        dialog_common_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a row tap is ignored and the dialog stays open. Otherwise
                // the dialog is dismissed before the callback runs.
                if (onClickListener != null){
                    dismiss();
                    onClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * positon is the zero-based index into the title array given to the constructor.
     */
    public interface OnClickListener {
        void onItemClick(int positon);
    }
}
