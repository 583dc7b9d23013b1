/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday and bound mobile.
 * onResume fills the views from the profile cached in UserBiz. When the user is logged in,
 * requestData asks PersonDataPresenter for fresh data, and getUserInfoSuc writes it into UserBiz
 * and the views. Sex and birthday edits send a user_id/key/value map through modifyUserInfo after
 * setting mRequestType. ModifyUserInfoSuc then uses that field, with the pending value in mSetSex
 * or mBirthday, so view and cache change only after the server accepts. Avatar edits compress the
 * chosen image and upload it; nickname and mobile edits open other screens.
 */
package com.torvelio.yijiawang.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.torvelio.yijiawang.ui.mine.bean.AvatarBean;
import com.torvelio.yijiawang.ui.mine.mvp.PersonDataPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.PersonDataView;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.album.AlbumUtil;
import com.torvelio.yijiawang.util.compresshelper.CompressUtil;
import com.torvelio.yijiawang.util.dialog.PhotoPickerDialog;
import com.torvelio.yijiawang.util.event.LoginSucEvent;
import com.torvelio.yijiawang.util.picker.PickViewUtils;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.CircleImageView;
import com.yang.base.widget.dialog.CommonDialog;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.act_person_data)
public class PersonDataActivity extends BaseActivity<PersonDataPresenter> implements PersonDataView {
    @BindView(R.id.mine_information_tv_mobile)
    TextView mineInformationTvMobile;
    @BindView(R.id.currentDate)
    TextView currentDate;
    @BindView(R.id.mine_information_tv_sex)
    TextView mineInformationTvSex;
    @BindView(R.id.myprofile_head_circleimageview)
    CircleImageView myprofileHeadCircleimageview;
    @BindView(R.id.myprifile_tv_nickname)
    TextView myprifileTvNickname;
    private PhotoPickerDialog mPhotoPickerDialog;
    private CommonDialog mSexDialog;
    private final int REQUEST_TAKE_CAMERA = 273;
    private final int REQUEST_TAKE_PHOTO = 546;
    /**
     * Request code for the nickname screen; onActivityResult handles only this one.
     */
    private final int REQUEST_UPDATE_NAME = 11;
    /**
     * Label picked in the sex dialog, held until ModifyUserInfoSuc confirms the change.
     */
    private String mSetSex;

    @Override
    public PersonDataPresenter initPresenter() {
        return new PersonDataPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("个人资料");
    }

    @Override
    public void requestData() {
        // A logged-out user gets no request, so the screen shows only the cached data from
        // setDefaultData.
        if (UserBiz.getLoginState()) {
            getPresenter().getUserInfo(UserBiz.getUserId());
        }
    }


    /**
     * Stored sex codes "1" and "2" map to the two labels, and anything else shows the not-set
     * text; a birthday of "0" also shows as not set. For example, sex "2" with birthday "0"
     * displays the female label and not set.
     */
    private void setDefaultData() {
        GlideUtil.loadImg(this, UserBiz.getUserData().getAvatar(), myprofileHeadCircleimageview, R.mipmap.information_head);
        myprifileTvNickname.setText(UserBiz.getUserData().getNickname());
        String sex = "1".equals(UserBiz.getUserData().getSex()) ? "男" : "2".equals(UserBiz.getUserData().getSex()) ? "女" : "未设置";
        mineInformationTvSex.setText(sex);
        String date = "0".equals(UserBiz.getUserData().getBirthday()) ? "未设置" : UserBiz.getUserData().getBirthday();
        currentDate.setText(date);
        mineInformationTvMobile.setText(UserBiz.getUserData().getMobile());

    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }


    private String mAvatarPath;
    /**
     * Chooses the branch ModifyUserInfoSuc takes. It is set right before each modifyUserInfo call,
     * so it always reflects the most recent request.
     */
    private int mRequestType = 0;//0修改性别 1修改生日


    @OnClick({R.id.mine_information_ll_head, R.id.mine_information_nickname, R.id.mine_information_ll_sex
            , R.id.selectDate, R.id.mine_information_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.mine_information_ll_head:
                //初始化弹框
                if (mPhotoPickerDialog == null) {
                    mPhotoPickerDialog = new PhotoPickerDialog((Activity) mContext);
                    mPhotoPickerDialog.setOnBtnClick(new PhotoPickerDialog.OnBtnClick() {
                        @Override
                        public void takeCamera() {
                            //相机
                            AlbumUtil.openCamera(PersonDataActivity.this, new AlbumUtil.OnCameraResult() {
                                @Override
                                public void onAction(@NonNull String result) {
                                    // The camera result is compressed to a file before upload, and
                                    // the server's reply arrives in ModifyUserAvatarSuc.
                                    mAvatarPath = result;
                                    File avatarFile = CompressUtil.compressToFile(PersonDataActivity.this, mAvatarPath);
                                    //上传服务器
                                    getPresenter().modifyUserAvatar(avatarFile);
                                }

                                @Override
                                public void onCancel(@NonNull String result) {

                                }
                            });
                        }

                        @Override
                        public void pickFromAlbum() {
                            //相册
                            AlbumUtil.selectPhoto(PersonDataActivity.this, true, 3, 1, new ArrayList<>(), new AlbumUtil.OnSelectResult() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    // Takes the first selected image. An empty list or a
                                    // compression failure lands in the catch and shows the
                                    // upload-failed toast instead of uploading.
                                    try {
                                        mAvatarPath = result.get(0).getPath();
                                        File avatarFile = CompressUtil.compressToFile(PersonDataActivity.this, mAvatarPath);
                                        //上传服务器
                                        getPresenter().modifyUserAvatar(avatarFile);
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
                mPhotoPickerDialog.show();
                break;
            case R.id.mine_information_nickname://姓名
            {
                // Passes the nickname now shown; the outcome comes back to onActivityResult under
                // REQUEST_UPDATE_NAME.
                gotoActivity(ModifyNicknameActivity.class, ModifyNicknameActivity.getBundle(myprifileTvNickname.getText().toString()), REQUEST_UPDATE_NAME);
                break;
            }
            case R.id.mine_information_ll_sex:
                initPopupSex();
                break;
            case R.id.selectDate://出生日期
            {
                PickViewUtils.showTimePicker(this, new PickViewUtils.OnTimeSelectCallBack() {
                    @Override
                    public void onTimeSelect(Date date, String dateStr) {
                        // The picker's date string is stored as is, so the same text is sent to
                        // the server and later shown.
                        mBirthday = dateStr;
                        mRequestType = 1;
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", UserBiz.getUserId());
                        map.put("key", "birthday");
                        map.put("value", mBirthday);
                        getPresenter().modifyUserInfo(map);
                    }
                });
                break;
            }
            case R.id.mine_information_mobile:
                // mMobile is set only in getUserInfoSuc, so it is null until that reply arrives.
                gotoActivity(ModifyBindMobileActivity.class, ModifyBindMobileActivity.getBundle(0, mMobile));
                break;
        }


    }

    private String mBirthday;
    private String mMobile;

    private void initPopupSex() {
        if (mSexDialog == null) {
            // The order of titles defines the codes sent: position 0 sends "1" and position 1
            // sends "2", matching the mapping in setDefaultData. For example, tapping the second
            // item stores its label in mSetSex and sends value "2".
            String titles[] = new String[]{"男", "女"};
            mSexDialog = new CommonDialog(mContext, titles);
            mSexDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onItemClick(int position) {
                    mSetSex = titles[position];
                    String sex = position == 0 ? "1" : "2";
                    mRequestType = 0;
                    Map<String, String> map = new HashMap<>();
                    map.put("user_id", UserBiz.getUserId());
                    map.put("key", "sex");
                    map.put("value", sex);
                    getPresenter().modifyUserInfo(map);

                }
            });
        }
        mSexDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_UPDATE_NAME:
                if (resultCode == RESULT_OK) {
                    // Reads the nickname back from UserBiz rather than from data, so the label
                    // shows whatever the nickname screen left in the cache.
                    myprifileTvNickname.setText(UserBiz.getUserData().getNickname());

                }
                break;
        }
    }


    @Override
    public void getUserInfoSuc(UserInfoBean bean) {
        // A reply without info changes nothing on screen or in the cache.
        if (bean.getInfo() != null) {
            UserInfoBean.InfoBean infoBean = bean.getInfo();
            // The cache is updated first, so setDefaultData on later resumes shows these server
            // values.
            UserBiz.updateAvatar(infoBean.getAvatar());
            UserBiz.updateBirthday(infoBean.getBirthday());
            UserBiz.updateNickname(infoBean.getNickname());
            UserBiz.updateSex(infoBean.getSex());
            UserBiz.updateMobile(infoBean.getMobile());
            UserBiz.updateApproveStatus(infoBean.getApprove_status());
            GlideUtil.loadImg(this, infoBean.getAvatar(), myprofileHeadCircleimageview, R.mipmap.information_head);

            myprifileTvNickname.setText(infoBean.getNickname());
            String sex = "1".equals(infoBean.getSex()) ? "男" : "2".equals(infoBean.getSex()) ? "女" : "未设置";
            mineInformationTvSex.setText(sex);
            String date = "0".equals(infoBean.getBirthday()) ? "未设置" : infoBean.getBirthday();
            currentDate.setText(date);
            mineInformationTvMobile.setText(infoBean.getMobile());
            // Kept for the bind-mobile screen opened from onViewClicked.
            mMobile = infoBean.getMobile();
        }
    }

    @Override
    public void ModifyUserInfoSuc(JsonElement bean) {
        // mRequestType 0 means sex and 1 means birthday; any other value updates nothing.
        switch (mRequestType) {
            case 0://修改性别
            {
                mineInformationTvSex.setText(mSetSex);
                // stored sex uses the server codes "1"/"2"
                UserBiz.updateSex("男".equals(mSetSex) ? "1" : "2");
                break;
            }
            case 1:
            {
                // The new birthday reaches the view and the cache only after the server reports
                // success.
                currentDate.setText(mBirthday);
                UserBiz.updateBirthday(mBirthday);
                break;

            }
        }
    }

    @Override
    public void ModifyUserAvatarSuc(AvatarBean bean) {
        // The cache, the shown image and the LoginSucEvent on the event bus all use the avatar
        // value the server returns, not the local file.
        UserBiz.updateAvatar(bean.getAvatar());
        GlideUtil.loadImg(this, bean.getAvatar(), myprofileHeadCircleimageview, R.mipmap.information_head);
        EventBusUtil.post(new LoginSucEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the nickname and mobile screens, so the
        // views match the cache at that moment; a later getUserInfoSuc reply overwrites them with
        // server values.
        setDefaultData();
    }
}
