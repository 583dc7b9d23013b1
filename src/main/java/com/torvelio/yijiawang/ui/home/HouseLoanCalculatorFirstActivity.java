/*
 * Offers a down-payment choice, either as a ratio from a fixed list or as a typed amount, and
 * hands that choice back to the launching screen as an activity result before finishing. initView
 * reads the previous choice and the total price from the intent extras, attaches the text watcher,
 * then builds the ratio list with the previous ratio marked as checked. A list tap turns the ratio
 * into an amount using the total price. The confirm button sends a typed amount with the ratio set
 * to 0. Both paths put the same two extras in the result and close the screen.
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
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorRateBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.rv.RvUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：计算器
 */
@BindLayoutRes(R.layout.act_house_loan_calculator_first)
public class HouseLoanCalculatorFirstActivity extends BaseActivity {

    @BindView(R.id.input_first_price_et)
    EditText mInputFirstPriceEdit;
    @BindView(R.id.select_frist_confirm_tv)
    TextView selectFristConfirmTv;
    @BindView(R.id.first_rate_rv)
    RecyclerView mFirstRateRv;

    /**
     * Owns the check flags that the adapter draws; the tap handler changes them in place and then
     * notifies the adapter.
     */
    private CommonAdapter<HouseLoanCalculatorRateBean> mCommonAdapter;
    private List<HouseLoanCalculatorRateBean> mList;
    /**
     * Ratios in list order, shown as whole percentages, so 0.25 appears as 25%.
     */
    double[] rata_data = {0.1, 0.2, 0.25, 0.35, 0.45, 0.5, 0.55, 0.65, 0.7, 0.75, 0.8};
    /**
     * 0 means no list ratio is chosen, which is what a typed amount sends back.
     */
    double slect_rate = 0;//首付比例 传递到计算器页面
    int first_price = 0;//首付金额
    /**
     * Stays 0 when there are no extras; then every typed amount fails the upper-bound check in
     * onViewClicked, and a list tap gives an amount of 0.
     */
    int all_price = 0;//总价
    int busi_price = 0;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            slect_rate = bundle.getDouble("slect_rate");
            first_price = bundle.getInt("first_price");
            all_price = bundle.getInt("all_price");
        }
        setTitleBar("首付选择");
        // The watcher is attached before initRv so that prefilling the field there fires
        // afterTextChanged and enables the confirm button.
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
        mInputFirstPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button counts whitespace as text, so it is enabled for a blank entry;
                // onViewClicked then rejects that entry because the trimmed empty string fails to
                // parse.
                selectFristConfirmTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.theme_color : R.color.transparent_theme_color));
                selectFristConfirmTv.setEnabled(s.length() > 0);
            }
        });
    }

    private void initRv() {
        // A ratio of 0 with a positive amount means the last choice was typed, so the amount is
        // restored in the field and no row is checked.
        if (slect_rate == 0 && first_price > 0) {
            mInputFirstPriceEdit.setText(first_price + "");
        }
        mList = new ArrayList<>();
        for (int i = 0; i < rata_data.length; i++) {
            HouseLoanCalculatorRateBean rateBean;
            // This is exact double equality, so a row is checked only when the passed ratio is
            // exactly one of the array values; a ratio of 0 checks none.
            if (slect_rate == rata_data[i]) {
                rateBean = new HouseLoanCalculatorRateBean(rata_data[i], true);
            } else {
                rateBean = new HouseLoanCalculatorRateBean(rata_data[i],false);
            }
            mList.add(rateBean);
        }

        mCommonAdapter = new CommonAdapter<HouseLoanCalculatorRateBean>(this, mList, R.layout.item_rv_selcet_rate) {
            @Override
            public void convert(ViewHolder holder, HouseLoanCalculatorRateBean item, int position) {
                TextView titleTv = holder.getView(R.id.item_selcet_rate_tv);
                // Scales to a percentage and truncates to int; for example, 0.25 × 100 = 25.0
                // shows as "25%".
                titleTv.setText((int) (item.getRate() * 100) + "%");
                if (item.isCheck_status()) {
                    titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.setVisible(R.id.item_selcet_rate_arrow_iv, true);
                } else {
                    titleTv.setTypeface(Typeface.DEFAULT);
                    holder.setVisible(R.id.item_selcet_rate_arrow_iv, false);
                }
            }
        };

        mFirstRateRv.setLayoutManager(new LinearLayoutManager(this));
        mFirstRateRv.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mFirstRateRv);
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Keeps a single selection: only the tapped row stays checked.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == (position)) {
                        mList.get(i).setCheck_status(true);
                    } else {
                        mList.get(i).setCheck_status(false);
                    }
                }
                mCommonAdapter.notifyDataSetChanged();
                // Clearing the field discards any typed amount and, through the watcher, disables
                // the confirm button.
                mInputFirstPriceEdit.setText("");
                slect_rate = mList.get(position).getRate();
                // The amount is ratio × total, rounded up to a whole unit. For example, 0.25 ×
                // 1000001 = 250000.25 becomes 250001. BigDecimal.valueOf(double) uses the double's
                // shortest decimal string, so 0.25 is multiplied as exactly 0.25.
                first_price = BigDecimal.valueOf(slect_rate).multiply(BigDecimal.valueOf(all_price))
                        .setScale(0, RoundingMode.CEILING).intValue();
                Log.e("onItemClick", "slect_rate: " + slect_rate + "-all_price: " + all_price + "-first_price: " + first_price);
                Intent intent = new Intent();
                intent.putExtra("slect_rate", slect_rate);
                intent.putExtra("first_price", first_price);
                // The result always carries both "slect_rate" and "first_price".
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.select_frist_confirm_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_frist_confirm_tv:
                // 0 marks a typed amount. It is set before validation, so a rejected entry leaves
                // this field at 0 while the screen stays open.
                slect_rate = 0;
                try {
                    // Only whole numbers within int range parse. Empty, decimal or oversized input
                    // throws NumberFormatException, shows a toast and leaves the switch without
                    // setting a result.
                    first_price = Integer.parseInt(mInputFirstPriceEdit.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入正确的首付金额");
                    break;
                }
                // An accepted amount is within 1..all_price inclusive, so an amount equal to the
                // total passes.
                if (first_price <= 0) {
                    showToast("首付不能为0");
                    break;
                }
                if (first_price > all_price) {
                    showToast("首付不能大于总价");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("slect_rate", slect_rate);
                intent.putExtra("first_price", first_price);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
