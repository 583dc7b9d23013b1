/*
 * Lets the user pick a housing-fund loan rate from entries carried in a parcelable bean, or type a
 * custom rate, and returns the chosen value and display name as an activity result. initView reads
 * the current rate value and the bean from the extras, attaches the text watcher, then fills the
 * list from the bean's fund rate entries, checking any whose value equals the current rate. A list
 * tap returns that entry's value and name. The confirm button turns a typed whole number into a
 * two-decimal rate named "自定义". Both paths finish the screen after setting the result.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.rv.RvUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：计算器--公积金利率
 */
@BindLayoutRes(R.layout.act_house_loan_calculator_funds)
public class HouseLoanCalculatorFundsActivity extends BaseActivity {

    @BindView(R.id.input_first_price_et)
    EditText mInputRateEdit;
    @BindView(R.id.select_frist_confirm_tv)
    TextView selectRateConfirmTv;
    @BindView(R.id.first_rate_rv)
    RecyclerView mRateRv;
    /**
     * Holds the current rate value on entry, which decides the checked row, and is then replaced
     * by whichever value gets returned.
     */
    String f_rate_vlaue;
    String f_rate_name;
    private CommonAdapter<HouseLoanCalculatorBean.ListBean.FundLoanrateBean> mCommonAdapter;
    /**
     * Holds the bean's own entry objects, so the check flags set here also change the bean's
     * entries.
     */
    private List<HouseLoanCalculatorBean.ListBean.FundLoanrateBean> mList;
    /**
     * Stays null without extras, which leaves the list empty.
     */
    HouseLoanCalculatorBean bundleBean;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            f_rate_vlaue = bundle.getString("funds_rate_value");
            bundleBean = bundle.getParcelable("rate_bean");
        }
        setTitleBar("公积金利率");
        initEditListener();
        initRv();
    }

    @Override
    public void requestData() {

    }
    /**
     * 获取输入字符串状态变化事件.
     */
    public void initEditListener() {
        mInputRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the down-payment screen: the confirm button is enabled and fully
                // coloured only while the field holds any text.
                selectRateConfirmTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.theme_color : R.color.transparent_theme_color));
                selectRateConfirmTv.setEnabled(s.length() > 0);
            }
        });
    }
    private void initRv() {
        mList = new ArrayList<>();
        // With no bean, only the custom rate field can produce a result.
        if (bundleBean != null) {
            for (int i = 0; i < bundleBean.getList().getFund_loanrate().size(); i++) {
                HouseLoanCalculatorBean.ListBean.FundLoanrateBean rateBean=bundleBean.getList().getFund_loanrate().get(i);
                // Every entry's flag is rewritten, so a flag carried in the parcel cannot survive.
                // Entries are checked by string equality, and none is checked when no value
                // matches.
                if (f_rate_vlaue.equals(rateBean.getValue())) {
                    rateBean.setCheck_status(true);
                } else {
                    rateBean.setCheck_status(false);
                }
                mList.add(rateBean);
            }
        }
        mCommonAdapter = new CommonAdapter<HouseLoanCalculatorBean.ListBean.FundLoanrateBean>(this, mList, R.layout.item_rv_selcet_rate) {
            @Override
            public void convert(ViewHolder holder, HouseLoanCalculatorBean.ListBean.FundLoanrateBean item, int position) {
                TextView titleTv = holder.getView(R.id.item_selcet_rate_tv);
                // Rows show the entry's name; its value is only returned on tap.
                titleTv.setText(item.getName());
                if (item.isCheck_status()) {
                    titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.setVisible(R.id.item_selcet_rate_arrow_iv, true);
                } else {
                    titleTv.setTypeface(Typeface.DEFAULT);
                    holder.setVisible(R.id.item_selcet_rate_arrow_iv, false);
                }
            }
        };

        mRateRv.setLayoutManager(new LinearLayoutManager(this));
        mRateRv.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mRateRv);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Keeps a single selection: only the tapped row stays checked.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setCheck_status(true);
                    } else {
                        mList.get(i).setCheck_status(false);
                    }
                }
                mCommonAdapter.notifyDataSetChanged();
                // Clearing the field discards any custom text and, through the watcher, disables
                // the confirm button.
                mInputRateEdit.setText("");
                f_rate_vlaue = mList.get(position).getValue();
                f_rate_name = mList.get(position).getName();
                Log.e("onItemClick", "f_rate_vlaue: " + f_rate_vlaue + "-f_rate_name: " + f_rate_name );


                Intent intent = new Intent();
                intent.putExtra("f_rate_vlaue", f_rate_vlaue);
                intent.putExtra("f_rate_name", f_rate_name );
                // The result carries the bean's value and name strings.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    @OnClick(R.id.select_frist_confirm_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_frist_confirm_tv:
                int ratas;
                try {
                    // The rate must be typed as a whole number. Decimal, empty or out-of-range
                    // input throws, shows a toast and sets no result.
                    ratas = Integer.parseInt(mInputRateEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入正确的利率");
                    break;
                }
                // Both zero and negative entries are rejected.
                if (ratas <= 0) {
                    showToast("利率不能小于0");
                    break;
                }
                DecimalFormat df = new DecimalFormat("0.00");
                // Divides by 100 as a float and formats with two decimals: 325 gives 3.25, which
                // becomes "3.25", and 5 gives "0.05".
                String sumRate = df.format(ratas / 100f);
                Log.e("onViewClicked+sumRate", "ratas" + ratas + "-sumRate:" + sumRate);
                // A typed rate always returns this fixed name together with the formatted value
                // string.
                f_rate_name="自定义";
                f_rate_vlaue=sumRate;
                Intent intent = new Intent();
                intent.putExtra("f_rate_vlaue", f_rate_vlaue);
                intent.putExtra("f_rate_name", f_rate_name );
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
