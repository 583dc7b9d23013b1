/*
 * Opens the album library's multi-choice image picker or its camera and forwards results to
 * caller-supplied callbacks. Each call builds a request, styles it with the theme color and
 * launches it with start(). Results arrive later through the library's Action listeners, which
 * relay them to the callback passed to that call. The picker also writes the confirmed selection
 * back into the caller's list, so the same list can be passed again to show those images as
 * checked.
 */
package com.torvelio.yijiawang.util.album;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.torvelio.yijiawang.R;
import com.yang.base.utils.check.CheckUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

public class AlbumUtil {
    /**
     * Picker callback: onAction receives the confirmed selection, and onCancel receives the
     * library's cancel string.
     */
    public interface OnSelectResult {
        void onAction(@NonNull ArrayList<AlbumFile> result);

        void onCancel(@NonNull String result);
    }

    /**
     * Camera callback: onAction receives the captured image's file path.
     */
    public interface OnCameraResult {
        void onAction(@NonNull String path);

        void onCancel(@NonNull String result);
    }

    private static OnSelectResult mOnSelectResult;
    private static OnCameraResult mOnCameraResult;

    /**
     * The albumFiles list is both input and output: its items are shown pre-checked, and it is
     * replaced in place on confirm. It must be a non-null, mutable list. The columnCount argument
     * sets the grid width, and selectCount caps how many images can be picked.
     */
    public static void selectPhoto(Context context, boolean showCamera, int columnCount, int selectCount, ArrayList<AlbumFile> albumFiles, OnSelectResult mOnSelectResult) {
        //设置主题色
        int COLOR_THEME = ContextCompat.getColor(context, R.color.theme_color);
        Album.image(context).multipleChoice()
                .camera(showCamera)//显示拍照按钮
                .columnCount(columnCount)//显示的列数
                .selectCount(selectCount)//选的几张图片
                .checkedList(albumFiles)//保存的已经选择的图片列表
                .afterFilterVisibility(true)//显示被过滤图片，但会disable。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // An empty result leaves albumFiles untouched and fires no callback.
                        if (CheckUtil.isListNotEmpty(result)) {
                            // Clearing and refilling, rather than assigning, keeps the caller's
                            // own list instance in sync with the new selection.
                            albumFiles.clear();
                            albumFiles.addAll(result);
                            if (mOnSelectResult != null) {
                                mOnSelectResult.onAction(result);
                            }
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        // The cancel string comes straight from the library and is passed on
                        // unchanged.
                        if (mOnSelectResult != null) {
                            mOnSelectResult.onCancel(result);
                        }
                    }
                })
                .widget(
                        Widget.newDarkBuilder(context)
                                .title("选择照片")
                                .statusBarColor(COLOR_THEME)
                                .toolBarColor(COLOR_THEME)
                                .navigationBarColor(COLOR_THEME)
                                .mediaItemCheckSelector(Color.GRAY, COLOR_THEME)
                                .bucketItemCheckSelector(Color.GRAY, COLOR_THEME)
                                .buttonStyle(
                                        Widget.ButtonStyle
                                                .newLightBuilder(context)
                                                .setButtonSelector(Color.WHITE, Color.WHITE)//取消按钮/完成按钮 颜色
                                                .build())
                                .build()
                )
                .start();
    }


    /**
     * Launches still-image capture. The saved file's path goes to onAction, and a cancel goes to
     * onCancel.
     */
    public static void openCamera(Context context, OnCameraResult mOnCameraResult) {
        Album.camera(context)
                .image() // Take Image.
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (mOnCameraResult != null) {
                            mOnCameraResult.onAction(result);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (mOnCameraResult != null) {
                            mOnCameraResult.onCancel(result);
                        }
                    }
                })
                .start();
    }



    private void setOnSelectResult(OnSelectResult onSelectResult) {
        this.mOnSelectResult = onSelectResult;
    }


    private static void setmOnCameraResult(OnCameraResult mOnCameraResult) {
        AlbumUtil.mOnCameraResult = mOnCameraResult;
    }
}
