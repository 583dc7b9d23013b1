/*
 * Shows the result of a house-loan calculation. It takes prices, loan amounts, rates and terms
 * from the extras and sends them with a repayment type to the presenter. When
 * HouseLoanCalculatorDataSuc is called back, it fills a pie chart, a monthly payment label and a
 * key/value list. The two checkable rows switch type between "1" and "2" and request again, so the
 * same callback redraws everything for the new type. isFirst is shared between callbacks to decide
 * when the chart must be invalidated.
 */
package com.torvelio.yijiawang.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.function.WebViewActivity;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorDataAaginBean;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorDataBean;
import com.torvelio.yijiawang.ui.home.mvp.HouseLoanCalculatorDataPresenter;
import com.torvelio.yijiawang.ui.home.mvp.HouseLoanCalculatorDataView;
import com.torvelio.yijiawang.widget.CheckableLinearLayout;
import com.torvelio.yijiawang.widget.xppiechart.Bean.CakeValue;
import com.torvelio.yijiawang.widget.xppiechart.view.CakeSurfaceView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.rv.RvUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 房贷计算器-计算结果
 */
@BindLayoutRes(R.layout.act_house_loan_calculator_data)
public class HouseLoanCalculatorDataActivity extends BaseActivity<HouseLoanCalculatorDataPresenter> implements HouseLoanCalculatorDataView {


	@BindView(R.id.caculator_data_rv)
	RecyclerView mCaculatorDataRv;

	private CommonAdapter<HouseLoanCalculatorDataAaginBean> mCommonAdapter;

	private List<HouseLoanCalculatorDataAaginBean> mDataAaginBeans;

	@BindView(R.id.caculator_data_interest_liner)
	CheckableLinearLayout			 interestLiner;
	@BindView(R.id.caculator_data_interest_cb)
	CheckBox						 interestCh;
	@BindView(R.id.caculator_data_principal_liner)
	CheckableLinearLayout			 principalLiner;
	@BindView(R.id.caculator_data_principal_cb)
	CheckBox						 principalCh;
	@BindView(R.id.assets_pie_chart)
	CakeSurfaceView pieChart;
	@BindView(R.id.caculator_data_moth_money_tv)
	TextView mothMoneyTv;
	@BindView(R.id.caculator_data_moth_tv)
	TextView mothTv;

	/**
	 * True until the first successful result has been shown.
	 */
	boolean isFirst = true;

	String all_price;
	String first_price;
	int    first_num;
	String principal;
	String business_loan;
	String fund_loan;
	String business_loan_rate;
	String fund_loanrate;
	String business_month_number;
	String fund_month_number;


	/**
	 * Repayment type sent with the request: "1" while the interest row is selected, "2" while the
	 * principal row is.
	 */
	String type;

	@Override
	public HouseLoanCalculatorDataPresenter initPresenter() {
		return new HouseLoanCalculatorDataPresenter(this);
	}

	@Override
	public void initView() {

		setTitleBar("房贷计算器");
		title_bar_right_img.setVisibility(View.VISIBLE);
		title_bar_right_img.setImageResource(R.mipmap.secondary_calculator_instructions);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			all_price = bundle.getString("all_price");
			first_price = bundle.getString("first_price");
			first_num = bundle.getInt("first_num");

			principal = bundle.getString("principal");
			business_loan = bundle.getString("business_loan");
			fund_loan = bundle.getString("fund_loan");
			business_loan_rate = bundle.getString("business_loan_rate");
			fund_loanrate = bundle.getString("fund_loanrate");
			business_month_number = bundle.getString("business_month_number");
			fund_month_number = bundle.getString("fund_month_number");

			// Type starts as "1" only when extras exist; with no extras it stays null and is sent
			// that way.
			type = "1";
		}


		initBasicRv();
	}

	@Override
	public void requestData() {

		// Every call sends all seven loan fields unchanged, so only type differs between the first
		// request and those made by the toggles.
		Map<String, String> map = new HashMap<>();
		map.put("principal", principal);
		map.put("business_loan", business_loan);
		map.put("fund_loan", fund_loan);
		map.put("business_loan_rate", business_loan_rate);
		map.put("fund_loanrate", fund_loanrate);
		map.put("business_month_number", business_month_number);
		map.put("fund_month_number", fund_month_number);
		map.put("type", type);
		getPresenter().getLoanCalculaorSum(map);
	}

	private void initBasicRv() {
		mDataAaginBeans = new ArrayList<>();
		mCommonAdapter = new CommonAdapter<HouseLoanCalculatorDataAaginBean>(HouseLoanCalculatorDataActivity.this, mDataAaginBeans, R.layout.act_hous_loan_calculator_data_item) {
			@Override
			public void convert(ViewHolder holder, HouseLoanCalculatorDataAaginBean item, int position) {
				holder.setText(R.id.basics_item_key_tv, item.getKey());
				// Empty values show a placeholder text instead of a blank cell.
				if (CheckUtil.isNotEmpty(item.getValue())) {
					holder.setText(R.id.basics_item_value_tv, item.getValue());
				} else {
					holder.setText(R.id.basics_item_value_tv, "暂无");
				}
			}
		};
		mCaculatorDataRv.setLayoutManager(new LinearLayoutManager(HouseLoanCalculatorDataActivity.this));
		mCaculatorDataRv.setAdapter(mCommonAdapter);
		RvUtil.solveNestQuestion(mCaculatorDataRv);
	}

	@Override
	public void HouseLoanCalculatorDataSuc(HouseLoanCalculatorDataBean bean) {

		List<CakeValue> itemBeanList = new ArrayList<>();
		// Down payment and loan total come from the extras as strings and are parsed here;
		// interest comes from the response.
		itemBeanList.add(new CakeValue("首付", Double.valueOf(first_price), "#FFB040"));
		itemBeanList.add(new CakeValue("贷款总额", Double.valueOf(principal), "#00A0E9"));
		// Interest is multiplied by 10000.0 before charting; for example 12.5 becomes 125000.0.
		itemBeanList.add(new CakeValue("利息总计", bean.getData_value().getInterest() * 10000.0, "#FF6E5F"));

		pieChart.setData(itemBeanList);

		// invalidate is skipped on the first result and called on each later one, after the data
		// has been replaced.
		if (!isFirst) {
			pieChart.invalidate();
		}

		mothMoneyTv.setText("¥" + bean.getData_value().getMonth());

		isFirst = false;

		// The list is rebuilt from scratch: first a down payment row from first_num with a 万
		// suffix, then one row per entry of the result map in its key-set order.
		mDataAaginBeans.clear();
		mDataAaginBeans.add(new HouseLoanCalculatorDataAaginBean("首付", first_num + "万"));
		//循环map
		for (String names : bean.getResult().keySet()) {
			String value = bean.getResult().get(names);
			mDataAaginBeans.add(new HouseLoanCalculatorDataAaginBean(names, value));
		}
		mCommonAdapter.notifyDataSetChanged();
	}

	@Override
	public void showErrorMsg(String msg) {
		showToastErr(msg);
	}

	@OnClick({R.id.title_bar_right_img, R.id.again_sum_tv, R.id.caculator_data_interest_liner, R.id.caculator_data_principal_liner})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.again_sum_tv:
				// Closes this screen; nothing is passed back.
				finish();
				break;


			case R.id.title_bar_right_img:
				Bundle bundle = new Bundle();
				// The help page opens in WebViewActivity with a title and an address in the
				// bundle.
				bundle.putString("title", "帮助");
				bundle.putString("url", "http://help.example/app.php?m=App&c=Setting&a=agreements&type=5");
				gotoActivity(WebViewActivity.class, bundle);
				break;

			case R.id.caculator_data_interest_liner:
				// Acts only when the other row is selected, so tapping the row already chosen
				// sends no request.
				if (principalLiner.isChecked()) {
					interestLiner.setChecked(true);
					principalLiner.setChecked(false);
					type = "1";
					mothTv.setText("月供");
					requestData();
				}
				break;

			case R.id.caculator_data_principal_liner:
				// Mirror of the interest case: switches to type "2", relabels the amount as the
				// first month's payment and requests again.
				if (interestLiner.isChecked()) {
					interestLiner.setChecked(false);
					principalLiner.setChecked(true);
					type = "2";
					mothTv.setText("首月月供");
					requestData();
				}
				break;

		}
	}


}
