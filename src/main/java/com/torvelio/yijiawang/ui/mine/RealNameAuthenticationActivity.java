/*
 * Collects a name, mobile number, ID number and two photos, checks them, and sends them as a
 * multipart form through the presenter. Tapping either image view sets recordFlag to 0 or 1 and
 * opens one shared PhotoPickerDialog. The camera or album result is then stored in sfzzm or sfzfm
 * according to that flag, and a compressed copy is shown as a preview. The title bar's right text
 * is the submit button: submitApply runs its checks in order, compresses the chosen paths and
 * builds the form. RealNameAuthenticationSuc shows a toast, posts a LoginSucEvent and closes the
 * screen.
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.mvp.RealNameAuthenticationPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.RealNameAuthenticationView;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.album.AlbumUtil;
import com.torvelio.yijiawang.util.compresshelper.CompressUtil;
import com.torvelio.yijiawang.util.dialog.PhotoPickerDialog;
import com.torvelio.yijiawang.util.event.LoginSucEvent;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Name: RealNameAuthenticationActivity
 * Description: 实名认证
 */
@BindLayoutRes(R.layout.act_real_name_authentication)
public class RealNameAuthenticationActivity extends BaseActivity<RealNameAuthenticationPresenter> implements RealNameAuthenticationView {


    @BindView(R.id.act_apply_merchant_sfzzm)
    ImageView act_apply_merchant_sfzzm;
    @BindView(R.id.act_apply_merchant_contact)
    EditText act_apply_merchant_contact;
    @BindView(R.id.act_apply_merchant_mobile)
    EditText act_apply_merchant_mobile;
    @BindView(R.id.view_space)
    View view_space;
    @BindView(R.id.act_apply_merchant_id_card)
    EditText act_apply_merchant_id_card;
    @BindView(R.id.act_apply_merchant_sfzfm)
    ImageView act_apply_merchant_sfzfm;

    private final int REQUEST_TAKE_CAMERA = 0x111;      //拍摄
    private final int REQUEST_TAKE_PHOTO = 0x222;       //从相册中选择
    /**
     * Built on the first selectImage call and reused for both images, so its callbacks read
     * recordFlag when a result arrives rather than capturing a flag.
     */
    private PhotoPickerDialog mSelectImgDialog;         //选择图片dialog

    /**
     * path
     */
    private String sfzzm = null;
    /**
     * Path chosen for the second image (flag 1); it stays null until a photo is picked, and
     * submitApply refuses to send while it is empty.
     */
    private String sfzfm = null;

    /**
     * Selects which image the next picker result fills: 0 means sfzzm and the first ImageView, any
     * other value means sfzfm and the second.
     */
    private int recordFlag;

    Bundle bundle;

    @Override
    public RealNameAuthenticationPresenter initPresenter() {
        return new RealNameAuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("实名认证");
        // The right-hand title text becomes a visible 提交 button; its click reaches onClick through
        // the generated binding.
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("提交");
        title_bar_right_tv.setTextColor(getResources().getColor(R.color.theme_color));

        imageAdaptive();
    }

    @Override
    public void requestData() {
        title_bar_title.requestFocus();
        title_bar_title.setFocusable(true);
        title_bar_title.setFocusableInTouchMode(true);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @Override
    public void RealNameAuthenticationSuc(JsonElement bean) {
        ToastUtil.success("提交成功");
        // The event is posted before finish so subscribers hear of the submission even though this
        // screen closes.
        EventBusUtil.post(new LoginSucEvent());
        finish();
    }


    @OnClick({R.id.title_bar_right_tv, R.id.act_apply_merchant_sfzzm,R.id.act_apply_merchant_sfzfm})
    public void onClick(View view) {
        // The two image views call selectImage with flag 0 or 1, and the title bar text starts
        // validation and upload.
        switch (view.getId()) {
            case R.id.act_apply_merchant_sfzzm:
                selectImage(0);
                break;
            case R.id.act_apply_merchant_sfzfm:
                selectImage(1);
                break;
            case R.id.title_bar_right_tv:
                submitApply();
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片
     */
    private void selectImage(final int flag) {
        // The dialog and its listeners are created only once; later calls just update recordFlag
        // and show the dialog again.
        if (mSelectImgDialog == null) {
            mSelectImgDialog = new PhotoPickerDialog(this);

            mSelectImgDialog.setOnBtnClick(new PhotoPickerDialog.OnBtnClick() {
                @Override
                public void takeCamera() {
                    AlbumUtil.openCamera(RealNameAuthenticationActivity.this, new AlbumUtil.OnCameraResult() {
                        @Override
                        public void onAction(@NonNull String result) {
                            // recordFlag holds the value set by the last tap before the dialog
                            // opened, so the result lands in the image that was tapped.
                            if (recordFlag == 0) {
                                sfzzm = result;
                                // The preview loads a compressed file, while sfzzm keeps the raw
                                // path; submitApply compresses again from that path.
                                GlideUtil.loadImg(RealNameAuthenticationActivity.this, CompressUtil.compressToFile(RealNameAuthenticationActivity.this,sfzzm), act_apply_merchant_sfzzm, R.mipmap.defaule_image_banner);
                            } else {
                                sfzfm = result;
                                GlideUtil.loadImg(RealNameAuthenticationActivity.this, CompressUtil.compressToFile(RealNameAuthenticationActivity.this,sfzfm), act_apply_merchant_sfzfm, R.mipmap.defaule_image_banner);
                            }
                        }

                        @Override
                        public void onCancel(@NonNull String result) {

                        }
                    });
                }

                @Override
                public void pickFromAlbum() {
                    AlbumUtil.selectPhoto(RealNameAuthenticationActivity.this, true, 3, 1, new ArrayList<AlbumFile>(), new AlbumUtil.OnSelectResult() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            // Only the first returned entry is used; if the list is empty, get(0)
                            // throws and the catch shows a 上传失败 toast instead of setting a path.
                            try {
                                if (recordFlag == 0) {
                                    sfzzm = result.get(0).getPath();
                                    GlideUtil.loadImg(RealNameAuthenticationActivity.this, CompressUtil.compressToFile(RealNameAuthenticationActivity.this,sfzzm), act_apply_merchant_sfzzm, R.mipmap.defaule_image_banner);
                                } else {
                                    sfzfm = result.get(0).getPath();
                                    GlideUtil.loadImg(RealNameAuthenticationActivity.this, CompressUtil.compressToFile(RealNameAuthenticationActivity.this,sfzfm), act_apply_merchant_sfzfm, R.mipmap.defaule_image_banner);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.error("上传失败");
                            }
                        }

                        @Override
                        public void onCancel(@NonNull String result) {

                        }
                    });
                }
            });
        }
        // Set after the dialog exists and before it shows, so whichever callback fires writes to
        // the image that opened it.
        recordFlag = flag;
        mSelectImgDialog.show();
    }

    /**
     * 图片自适应
     */
    private void imageAdaptive() {
        // Worked example: a screen width of 1080 gives 1080 / 1.46 ≈ 739.7, cast to 739; the
        // height is then 739 / 1.87 ≈ 395.2, cast to 395.
        int width = (int) (DensityUtil.getMobileWidth(this) / 1.46f);
        int height = (int) (width / 1.87f);

        // One LayoutParams instance is applied to both image views, giving them identical sizes.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,height);
        act_apply_merchant_sfzzm.setLayoutParams(layoutParams);
        act_apply_merchant_sfzfm.setLayoutParams(layoutParams);
    }

    /**
     * 提交认证
     */
    private void submitApply() {
        String lxrname = act_apply_merchant_contact.getText().toString().trim();
        String lxrmobile = act_apply_merchant_mobile.getText().toString().trim();
        String idNumber = act_apply_merchant_id_card.getText().toString().trim();
        // The checks stop at the first failure and show its own toast. The order is: name, mobile
        // present, then mobile format, ID number present, then ID format, then the two image
        // paths.
        if (CheckUtil.isEmpty(lxrname)) {
            showToast("真实姓名不能为空");
            return;
        } else if (CheckUtil.isEmpty(lxrmobile)) {
            showToast("手机号码不能为空");
            return;
        } else if (CheckUtil.isNotMobileNo(lxrmobile)) {
            showToast("手机号码格式错误");
            return;
        } else if (CheckUtil.isEmpty(idNumber)) {
            showToast("身份证号不能为空");
            return;
        } else if (!CheckUtil.isIdNo(idNumber)) {
            showToast("身份证号格式错误");
            return;
        } else if (CheckUtil.isEmpty(sfzzm)) {
            showToast("身份证头像照未设置");
            return;
        } else if (CheckUtil.isEmpty(sfzfm)) {
            showToast("身份证国徽照未设置");
            return;
        }

        File sfzzm_file = null,sfzfm_file = null;
        if (!sfzzm.startsWith("http://")) {
            sfzzm_file = CompressUtil.compressToFile(RealNameAuthenticationActivity.this,sfzzm);
        }
        if (!sfzfm.startsWith("http://")) {
            sfzfm_file = CompressUtil.compressToFile(RealNameAuthenticationActivity.this,sfzfm);
        }

        // The multipart/form-data body carries the user id from UserBiz, the three text fields,
        // and the two files under id_number_just and id_number_back, each named after its
        // compressed file.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id",UserBiz.getUserId());
        builder.addFormDataPart("real_name", lxrname);
        builder.addFormDataPart("id_number", idNumber);
        builder.addFormDataPart("mobile", lxrmobile);
        builder.addFormDataPart("id_number_just",sfzzm_file.getName(), RequestBody.create(MultipartBody.FORM,sfzzm_file));
        builder.addFormDataPart("id_number_back",sfzfm_file.getName(), RequestBody.create(MultipartBody.FORM,sfzfm_file));

        getPresenter().realName(builder.build());
    }
}
