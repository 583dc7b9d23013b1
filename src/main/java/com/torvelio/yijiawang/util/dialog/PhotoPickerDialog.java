package com.torvelio.yijiawang.util.dialog;

import android.app.Activity;

import com.yang.base.widget.dialog.CommonDialog;

/**
 * 选择图片来源: a bottom sheet with 拍照 / 相册 and 取消. A choice dismisses the sheet and then calls
 * takeCamera or pickFromAlbum. One instance can be shown again and again.
 */
public class PhotoPickerDialog {

    private final CommonDialog mDialog;
    private OnBtnClick mOnBtnClick;

    public PhotoPickerDialog(Activity activity) {
        mDialog = new CommonDialog(activity, new String[]{"拍照", "相册"});
        mDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int positon) {
                if (mOnBtnClick == null) {
                    return;
                }
                if (positon == 0) {
                    mOnBtnClick.takeCamera();
                } else {
                    mOnBtnClick.pickFromAlbum();
                }
            }
        });
    }

    public void setOnBtnClick(OnBtnClick onBtnClick) {
        this.mOnBtnClick = onBtnClick;
    }

    public void show() {
        mDialog.show();
    }

    public interface OnBtnClick {
        void takeCamera();

        void pickFromAlbum();
    }
}
