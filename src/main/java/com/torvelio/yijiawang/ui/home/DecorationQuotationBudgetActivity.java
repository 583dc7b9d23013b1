/*
 * Collects a home's city, community name, floor area, room counts and phone number, requests a
 * renovation cost estimate, and swaps the form for a result panel. The address picker fills the
 * province, city and area fields. The submit button validates the form, checks login, gets a
 * location fix and hands a parameter map to the presenter. The presenter's success callback feeds
 * initResult, which hides the form and inflates the result stub. The same button, relabelled for a
 * new quote, restores and resets the form, so its label text is the switch between these two
 * states.
 */
package com.torvelio.yijiawang.ui.home;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.DecorationQuotationBudgetBean;
import com.torvelio.yijiawang.ui.home.mvp.DecorationQuotationBudgetPresenter;
import com.torvelio.yijiawang.ui.home.mvp.DecorationQuotationBudgetView;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.map.LocationBean;
import com.torvelio.yijiawang.util.map.LocationUtil;
import com.torvelio.yijiawang.util.picker.PickViewUtils;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 装修报价预算
 */
@BindLayoutRes(R.layout.act_decoration_quotation_budget)
public class DecorationQuotationBudgetActivity extends BaseActivity<DecorationQuotationBudgetPresenter> implements DecorationQuotationBudgetView {

    @BindView(R.id.budget_community_et)
    EditText mCommunityEt;
    @BindView(R.id.budget_city_tv)
    TextView mCityTv;
    @BindView(R.id.budget_home_area_et)
    EditText mHomeAreaEt;
    @BindView(R.id.budget_room_num_tv)
    TextView mRoomNumTv;
    @BindView(R.id.budget_hall_num_tv)
    TextView mHallNumTv;
    @BindView(R.id.budget_toilet_num_tv)
    TextView mToiletNumTv;
    @BindView(R.id.budget_balcony_num_tv)
    TextView mBalconyNumTv;
    @BindView(R.id.budget_mobile_et)
    EditText mMobileEt;
    @BindView(R.id.budget_submit_btn)
    TextView mBottomBtn;

    /**
     * Set only by the address picker callback and sent unchanged in the request; null until a city
     * has been picked. initReSubmitView clears the city label but not these three fields.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Filled as strings from the location fix inside each submission, just before the request map
     * is built.
     */
    private String mLat;
    private String mLng;

    /**
     * Views inside the result ViewStub; they stay null until the stub is inflated and
     * initResultView looks them up, after which they are reused.
     */
    private TextView mResultTotalPriceTv;
    private TextView mResultTypeTv;
    private TextView mResultHouseInfoTv;
    private TextView mResultArtificialPriceTv;
    private TextView mResultMaterialPriceTv;


    @BindView(R.id.budget_tips_tv)
    TextView mTipsTv;
    @BindView(R.id.budget_title_tv)
    TextView mTitleTv;
    /**
     * A ViewStub can be inflated only once, which is why initResult wraps inflate() in a try
     * block.
     */
    @BindView(R.id.budget_result_layout)
    ViewStub mResultLayout;
    @BindView(R.id.budget_edit_layout)
    LinearLayout mEditLayout;

    @Override
    public DecorationQuotationBudgetPresenter initPresenter() {
        return new DecorationQuotationBudgetPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("装修报价预算");

        // The picker has to be prepared here because tapping the city label only shows it; the
        // label text it sets is what checkData checks.
        initCityPickView();
    }

    @Override
    public void requestData() {
        // Nothing is fetched on open; the base class only adjusts the layout for the soft
        // keyboard.
        super.softKeyboardAdaptive();
    }

    @Override
    public void DecorationQuotationBudgetSuc(DecorationQuotationBudgetBean bean) {
        // A null response leaves the form on screen unchanged.
        if (bean != null) {
            initResult(bean.getOffer());
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    @OnClick({R.id.budget_city_tv,
            R.id.budget_room_add_tv,
            R.id.budget_room_reduce_tv,
            R.id.budget_hall_add_tv,
            R.id.budget_balcony_add_tv,
            R.id.budget_hall_reduce_tv,
            R.id.budget_toilet_add_tv,
            R.id.budget_toilet_reduce_tv,
            R.id.budget_balcony_reduce_tv,
            R.id.budget_submit_btn})
    public void onViewClicked(View view) {
        // All four count rows share addNum and reduceNum, each passing its own count TextView.
        switch (view.getId()) {
            case R.id.budget_city_tv:
                PickViewUtils.ShowAddressPickerView();
                hideKeyboard();
                break;
            case R.id.budget_room_add_tv:
                addNum(mRoomNumTv);
                break;
            case R.id.budget_room_reduce_tv:
                reduceNum(mRoomNumTv);
                break;
            case R.id.budget_hall_add_tv:
                addNum(mHallNumTv);
                break;
            case R.id.budget_hall_reduce_tv:
                reduceNum(mHallNumTv);
                break;
            case R.id.budget_toilet_add_tv:
                addNum(mToiletNumTv);
                break;
            case R.id.budget_toilet_reduce_tv:
                reduceNum(mToiletNumTv);
                break;
            case R.id.budget_balcony_add_tv:
                addNum(mBalconyNumTv);
                break;
            case R.id.budget_balcony_reduce_tv:
                reduceNum(mBalconyNumTv);
                break;
            case R.id.budget_submit_btn:
                // The button label selects the mode. With the submit label the form is validated
                // and sent; with any other label, such as the re-quote label set by initResult,
                // the form is reset instead.
                if ("免费获取报价明细".equals(mBottomBtn.getText().toString())) {
                    if (checkData()) {
                        // The location is requested only after checkData passes. The map is built
                        // inside onSuccess so latitude and longitude are known when the presenter
                        // is called.
                        new LocationUtil(this, new LocationUtil.OnLocationListener() {
                            @Override
                            public void onSuccess(LocationBean location) {
                                mLat = location.getLatitude() + "";
                                mLng = location.getLongitude() + "";
                                Map<String, String> map = new HashMap<>();
                                map.put("user_id", UserBiz.getUserId());
                                map.put("latitude", mLat);
                                map.put("longitude", mLng);
                                map.put("province", mProvince);
                                map.put("city", mCity);
                                map.put("area", mArea);
                                map.put("mobile", mMobileEt.getText().toString().trim());
                                map.put("house_name", mCommunityEt.getText().toString().trim());
                                map.put("house_acreage", mHomeAreaEt.getText().toString().trim());
                                String roomNum = mRoomNumTv.getText().toString();
                                String hallNum = mHallNumTv.getText().toString();
                                String toiletNum = mToiletNumTv.getText().toString();
                                String balconyNum = mBalconyNumTv.getText().toString();
                                // For example, counts 3, 2, 1 and 1 give "3室2厅1卫1阳台".
                                String houseType = roomNum + "室" + hallNum + "厅" + toiletNum + "卫" + balconyNum + "阳台";
                                map.put("house_type", houseType);
                                map.put("type", "1");
                                getPresenter().getOrdered(map);
                            }

                            @Override
                            public void onError(String msg) {
                                // A failed location fix dismisses the base class loading dialog
                                // and shows the error, and nothing is sent.
                                dismissLoadingDialog();
                                ToastUtil.error(msg);
                            }
                        });
                    }
                } else {
                    initReSubmitView();
                }
                break;
        }
    }

    /**
     * Text that does not parse counts as 0, and the finally block still increments it, so
     * unreadable text becomes "1". There is no upper limit.
     */
    private void addNum(TextView textView) {
        if (textView != null) {
            int number = 0;
            try {
                number = Integer.parseInt(textView.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                number++;
                textView.setText("" + number);
            }
        }
    }

    /**
     * The count never goes below zero: "2" becomes "1", "0" stays "0", and unreadable text is
     * reset to "0".
     */
    private void reduceNum(TextView textView) {
        if (textView != null) {
            int number = 0;
            try {
                number = Integer.parseInt(textView.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                if (number > 0) {
                    number--;
                    textView.setText("" + number);
                } else {
                    textView.setText("0");
                }
            }
        }
    }

    // ============================  初始化拿到城市成功 ============================

    private void initCityPickView() {
        // All three address parts are stored, but only the area name is shown on the city label.
        PickViewUtils.initAddressPicker(new PickViewUtils.OnAddressSelectCallBack() {
            @Override
            public void onAddressSelect(String province, String city, String area) {
                mProvince = province;
                mCity = city;
                mArea = area;
                mCityTv.setText("" + area);
            }
        }, this);
    }

    // ============================  结果显示相关的 View ============================

    private void initResultView() {
        // These ids belong to the stub's layout, so findViewById finds them only after the stub
        // has been inflated.
        mResultTotalPriceTv = findViewById(R.id.budget_result_totle_price_tv);
        mResultTypeTv = findViewById(R.id.budget_result_type_tv);
        mResultHouseInfoTv = findViewById(R.id.budget_result_house_info_tv);
        mResultArtificialPriceTv = findViewById(R.id.budget_result_artificial_price_tv);
        mResultMaterialPriceTv = findViewById(R.id.budget_result_material_price_tv);
    }

    /**
     * Switches the screen to result mode: it hides the form and tips, changes the title, relabels
     * the button so the next tap resets the form, then fills the price and house fields from the
     * offer.
     */
    private void initResult(DecorationQuotationBudgetBean.OfferBean bean) {
        // 隐藏输入信息
        mEditLayout.setVisibility(View.GONE);
        mTipsTv.setVisibility(View.GONE);
        mTitleTv.setText("预估报价");
        mBottomBtn.setText("重新报价");

        // 首次加载数据
        try {
            // The first call inflates the stub. Later calls throw because the stub has already
            // been replaced, and the catch block makes the result shown again through the stub,
            // which passes visibility on to the inflated view.
            mResultLayout.inflate();
        } catch (Exception e) {
            e.printStackTrace();
            mResultLayout.setVisibility(View.VISIBLE);
            // 如果有异常，再初始化一次
        } finally {
            // The lookup runs once, after the first inflation; later results reuse the cached
            // views.
            if (mResultTotalPriceTv == null || mResultTypeTv == null || mResultHouseInfoTv == null
                    || mResultArtificialPriceTv == null || mResultMaterialPriceTv == null) {
                initResultView();
            }
            mResultTotalPriceTv.setText(bean.getAll_cost());
            mResultHouseInfoTv.setText(bean.getHouse_info());
            mResultArtificialPriceTv.setText(bean.getLabour_cost());
            mResultMaterialPriceTv.setText(bean.getMaterial_cost());
        }

    }

    /**
     * 重新报价，二次提交
     */
    private void initReSubmitView() {
        // Reverses initResult. The form, tips, title and submit label come back, so the next
        // button tap submits again.
        mEditLayout.setVisibility(View.VISIBLE);
        mTipsTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("我家的户型");
        mBottomBtn.setText("免费获取报价明细");

        // After inflation, setting the stub's visibility hides the inflated result layout.
        mResultLayout.setVisibility(View.GONE);

        // reset data
        mCityTv.setText("");
        mCommunityEt.setText("");
        mHomeAreaEt.setText("");
        // Each room count starts again at 1, not 0.
        mRoomNumTv.setText("1");
        mHallNumTv.setText("1");
        mToiletNumTv.setText("1");
        mBalconyNumTv.setText("1");
        mMobileEt.setText("");
    }

    /**
     * Fields are checked in order, and only the first failure is shown. It returns true only when
     * every field passes and the user is logged in. If not logged in, it opens the login screen
     * and returns false, so the user has to tap submit again after logging in.
     */
    private boolean checkData() {
        String community = mCommunityEt.getText().toString().trim();
        String city = mCityTv.getText().toString().trim();
        String homeArea = mHomeAreaEt.getText().toString().trim();
        String mobile = mMobileEt.getText().toString().trim();
        if (CheckUtil.isEmpty(community)) {
            showToast("请输入您所在的小区名称");
        } else if (CheckUtil.isEmpty(city)) {
            showToast("请选择您所在的城市");
        } else if (CheckUtil.isEmpty(homeArea)) {
            showToast("请输入面积");
        } else if (CheckUtil.isEmpty(mobile)) {
            showToast("请输入手机号码");
        } else if (mobile.length() < 11) {
            showToast("请输入正确的手机号码");
        } else {
            if (UserBiz.getLoginState()) {
                return true;
            } else {
                gotoActivity(LoginActivity.class);
            }
        }
        return false;
    }
}
