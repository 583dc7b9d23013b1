/*
 * Shows a booking form dialog where the user picks a city from an address picker and types a
 * community name and mobile number. The submit button is enabled only while all three fields are
 * non-empty; on submit the input is validated, a location lookup runs, and on success a parameter
 * map is handed to the stored OnSubmitListener. The dialog, the listener and the last picked
 * province, city and area are instance state, reused when showFreeBookingDialog is called again on
 * the same object.
 */
package com.torvelio.yijiawang.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.torvelio.yijiawang.util.picker.PickViewUtils;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class FreeBookingDialog {

    /**
     * Created lazily on the first show and reused afterwards.
     */
    private BaseDialog mFreeBookingDialog;
    private OnSubmitListener onSubmitListener;
    /**
     * Last address chosen in the picker; null until a selection is made, and copied into the
     * submitted map.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    /**
     * Returns this so the caller can keep the instance for dismissDialog or later re-shows.
     */
    public FreeBookingDialog showFreeBookingDialog(final Context mContext,
                                                   final OnSubmitListener onSubmitListener) {
        if (mFreeBookingDialog == null) {
            mFreeBookingDialog = new BaseDialog(mContext) {
                @Override
                public int getLayoutResId() {
                    return R.layout.dialog_free_booking;
                }
            };
        }
        mFreeBookingDialog.show();

        // A null argument leaves any previously set listener in place.
        if (onSubmitListener != null) {
            setOnSubmitListener(onSubmitListener);
        }

        final TextView cityTv = mFreeBookingDialog.findViewById(R.id.dialog_free_booking_city_tv);
        final EditText communityTv = mFreeBookingDialog.findViewById(R.id.dialog_free_booking_community_et);
        final EditText mobileTv = mFreeBookingDialog.findViewById(R.id.dialog_free_booking_mobile_et);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only for the community and mobile fields; the city text has no watcher, so
                // the address callback below repeats this check after setting it.
                if (CheckUtil.isNotEmpty(cityTv.getText().toString()) &&
                        CheckUtil.isNotEmpty(mobileTv.getText().toString()) &&
                        CheckUtil.isNotEmpty(communityTv.getText().toString())) {
                    mFreeBookingDialog.findViewById(R.id.dialog_free_booking_submit_btn).setEnabled(true);
                } else {
                    mFreeBookingDialog.findViewById(R.id.dialog_free_booking_submit_btn).setEnabled(false);
                }
            }
        };
        communityTv.addTextChangedListener(textWatcher);
        mobileTv.addTextChangedListener(textWatcher);

        cityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the picker prepared by initAddressPicker at the end of this method; its
                // selection arrives in onAddressSelect.
                PickViewUtils.ShowAddressPickerView();
            }
        });

        mFreeBookingDialog.findViewById(R.id.dialog_free_booking_submit_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // City is read as displayed, while community and mobile are trimmed before
                        // the checks.
                        final String city = cityTv.getText().toString();
                        final String community = communityTv.getText().toString().trim();
                        final String mobile = mobileTv.getText().toString().trim();

                        // Checks run in this order and stop at the first failure, each with its
                        // own toast.
                        if (CheckUtil.isEmpty(city)) {
                            ToastUtil.TextToast("请选择城市");
                            return;
                        }

                        if (CheckUtil.isEmpty(community)) {
                            ToastUtil.TextToast("请输入小区名称");
                            return;
                        }

                        if (CheckUtil.isEmpty(mobile)) {
                            ToastUtil.TextToast("请输入手机号码");
                            return;
                        }

                        // Only a minimum of 11 characters is required; for example " 1234567890 "
                        // trims to 10 and is rejected, while 12 characters pass.
                        if (mobile.length() < 11) {
                            ToastUtil.TextToast("请输入正取手机号码");
                            return;
                        }

                        // The map is built only in the success callback, so a failed lookup
                        // submits nothing and just shows the error.
                        new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                            @Override
                            public void onSuccess(LocationBean location) {
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", UserBiz.getUserId());
                                // Coordinates are turned into text by string concatenation.
                                map.put("latitude", "" + location.getLatitude());
                                map.put("longitude", "" + location.getLongitude());
                                // Province, city and area come from the picker fields, not from
                                // cityTv's combined text.
                                map.put("province", mProvince);
                                map.put("city", mCity);
                                map.put("area", mArea);
                                map.put("mobile", mobile);
                                map.put("house_name", community);
                                // type is always sent as "0" from this dialog.
                                map.put("type", "0");

                                // This is the listener stored in the field, so setOnSubmitListener
                                // changes who receives this map.
                                if (FreeBookingDialog.this.onSubmitListener != null) {
                                    FreeBookingDialog.this.onSubmitListener.onSubmit(map);
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.error(msg);
                            }
                        });
                    }
                });

        mFreeBookingDialog.findViewById(R.id.dialog_free_booking_close_ibtn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFreeBookingDialog.dismiss();
                    }
                });

        PickViewUtils.initAddressPicker(new PickViewUtils.OnAddressSelectCallBack() {
            @Override
            public void onAddressSelect(String province, String city, String area) {
                // The shown text joins city and area with no separator, e.g. city "A" and area "B"
                // display as "AB".
                cityTv.setText(city + area);
                mProvince = province;
                mCity = city;
                mArea = area;
                // Same enable rule as the TextWatcher, needed because setting cityTv's text
                // triggers no watcher.
                if (CheckUtil.isNotEmpty(cityTv.getText().toString()) &&
                        CheckUtil.isNotEmpty(mobileTv.getText().toString()) &&
                        CheckUtil.isNotEmpty(communityTv.getText().toString())) {
                    mFreeBookingDialog.findViewById(R.id.dialog_free_booking_submit_btn).setEnabled(true);
                } else {
                    mFreeBookingDialog.findViewById(R.id.dialog_free_booking_submit_btn).setEnabled(false);
                }
            }
        }, mContext);

        return this;
    }

    public void dismissDialog() {
        // Does nothing if showFreeBookingDialog has not yet created the dialog.
        if (mFreeBookingDialog != null) {
            mFreeBookingDialog.dismiss();
        }
    }

    public void setOnSubmitListener(OnSubmitListener mOnSubmitListener) {
        this.onSubmitListener = mOnSubmitListener;
    }

    /**
     * Receives the assembled parameter map after validation and a successful location lookup.
     */
    public interface OnSubmitListener {
        void onSubmit(Map<String, String> map);
    }
}
