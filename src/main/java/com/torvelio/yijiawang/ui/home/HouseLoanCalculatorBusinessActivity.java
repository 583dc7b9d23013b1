/*
 * Lets the user pick a commercial-loan rate from a list passed in by the caller, or type a custom
 * one, and hands the choice back as an activity result. initView reads the current rate value and
 * the rate bean from the extras before initRv runs, so the row whose value matches can be drawn
 * bold with its arrow. A row click and the confirm button both put b_rate_vlaue and b_rate_name
 * into a RESULT_OK intent under the same keys and finish. The caller therefore reads one pair of
 * extras whichever path was taken.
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
 * @Description 商贷利率选择与自定义输入
 */
@BindLayoutRes(R.layout.act_house_loan_calculator_business)
public class HouseLoanCalculatorBusinessActivity extends BaseActivity {


	@BindView(R.id.input_first_price_et)
	EditText mInputRateEdit;
	@BindView(R.id.select_frist_confirm_tv)
	TextView selectRateConfirmTv;
	@BindView(R.id.first_rate_rv)
	RecyclerView mRateRv;

	private CommonAdapter<HouseLoanCalculatorBean.ListBean.BusinessLoanRateBean> mCommonAdapter;

	private List<HouseLoanCalculatorBean.ListBean.BusinessLoanRateBean> mList;

	/**
	 * Seeded from the business_rate_value extra, then replaced by the picked row or the custom
	 * input before the result is returned.
	 */
	String b_rate_vlaue;
	String b_rate_name;
	HouseLoanCalculatorBean bundleBean;

	@Override
	public BasePresenter initPresenter() {
		return null;
	}

	@Override
	public void initView() {

		// Extras are optional; without them the list stays empty and no row is marked.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			b_rate_vlaue = bundle.getString("business_rate_value");
			bundleBean = bundle.getParcelable("rate_bean");
		}

		setTitleBar("商贷利率");

		initEditListener();

		// initRv must run after the extras are read, because it matches rows against b_rate_vlaue
		// and bundleBean.
		initRv();

	}

	@Override
	public void requestData() {

	}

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
				// Confirm is tinted and enabled only while the field holds at least one character;
				// the contents are validated later in onViewClicked.
				selectRateConfirmTv.setTextColor(getResources().getColor(s.length() > 0 ? R.color.theme_color : R.color.transparent_theme_color));
				selectRateConfirmTv.setEnabled(s.length() > 0 ? true : false);
			}
		});
	}

	private void initRv() {
		mList = new ArrayList<>();
		HouseLoanCalculatorBean.ListBean.BusinessLoanRateBean businessLoanRateBean;
		if (bundleBean != null) {
			// Each row's check_status is reset here, so only a row whose value equals the incoming
			// value is marked; with a null incoming value, no row is.
			for (int i = 0; i < bundleBean.getList().getBusiness_loan_rate().size(); i++) {
				businessLoanRateBean = bundleBean.getList().getBusiness_loan_rate().get(i);
				if (b_rate_vlaue != null && b_rate_vlaue.equals(businessLoanRateBean.getValue())) {
					businessLoanRateBean.setCheck_status(true);
				} else {
					businessLoanRateBean.setCheck_status(false);
				}
				mList.add(businessLoanRateBean);
			}
		}
		mCommonAdapter = new CommonAdapter<HouseLoanCalculatorBean.ListBean.BusinessLoanRateBean>(HouseLoanCalculatorBusinessActivity.this, mList, R.layout.item_rv_selcet_rate) {
			@Override
			public void convert(ViewHolder holder, HouseLoanCalculatorBean.ListBean.BusinessLoanRateBean
					item, int position) {
				TextView titleTv = holder.getView(R.id.item_selcet_rate_tv);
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
		mRateRv.setLayoutManager(new LinearLayoutManager(HouseLoanCalculatorBusinessActivity.this));
		mRateRv.setAdapter(mCommonAdapter);
		RvUtil.solveNestQuestion(mRateRv);
		mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {

				// Single selection: the clicked row is marked and every other row is cleared, then
				// the adapter redraws.
				for (int i = 0; i < mList.size(); i++) {
					if (i == position) {
						mList.get(i).setCheck_status(true);
					} else {
						mList.get(i).setCheck_status(false);
					}
				}

				mCommonAdapter.notifyDataSetChanged();
				// Clearing the field drops any half-typed custom rate, and the watcher then
				// disables the confirm button.
				mInputRateEdit.setText("");
				b_rate_vlaue = mList.get(position).getValue();
				b_rate_name = mList.get(position).getName();
				Log.e("onItemClick", "b_rate_vlaue: " + b_rate_vlaue + "-b_rate_name: " + b_rate_name);
				Intent intent = new Intent();
				intent.putExtra("b_rate_vlaue", b_rate_vlaue);
				intent.putExtra("b_rate_name", b_rate_name);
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
					// Only whole numbers parse; text such as 4.9 or an empty field lands in the
					// catch, shows a toast and breaks without returning a result.
					ratas = Integer.parseInt(mInputRateEdit.getText().toString().trim());
				} catch (NumberFormatException e) {
					showToast("请输入正确的利率");
					break;
				}
				if (ratas <= 0) {
					showToast("利率不能小于0");
				} else {
					DecimalFormat df = new DecimalFormat("0.00");
					// Input is read in hundredths and formatted with two decimals: 490 gives 4.90
					// and 5 gives 0.05.
					String sumRate = df.format(((float)ratas) / 100);
					Log.e("onViewClicked+sumRate", "ratas" + ratas + "-sumRate:" + sumRate);
					// Custom entries carry a fixed name instead of a label from the list.
					b_rate_name = "自定义";
					b_rate_vlaue = sumRate;
					Intent intent = new Intent();
					intent.putExtra("b_rate_vlaue", b_rate_vlaue);
					intent.putExtra("b_rate_name", b_rate_name);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
		}
	}
}
