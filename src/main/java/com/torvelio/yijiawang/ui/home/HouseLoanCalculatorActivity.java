/*
 * Splits a house total price, entered in 万 (ten thousand), into a down payment and a loan, and
 * divides the loan into a commercial part and a housing-fund part, each with a term in years.
 * requestData asks the presenter for rate lists, and HouseLoanCalculatorSuc shows their latest
 * benchmark entries. Text edits, picker selections and the results of three sub-screens (request
 * codes 13, 14 and 15) all update shared amount fields. The calculate button sends those fields to
 * the result screen, with most amounts multiplied by 10000 and terms turned into months.
 */
package com.torvelio.yijiawang.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.HouseLoanCalculatorBean;
import com.torvelio.yijiawang.ui.home.mvp.HouseLoanCalculatorPresenter;
import com.torvelio.yijiawang.ui.home.mvp.HouseLoanCalculatorView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title:房贷计算器activity</p>
 * </p>
 */
@BindLayoutRes(R.layout.act_house_loan_calculator)
public class HouseLoanCalculatorActivity extends BaseActivity<HouseLoanCalculatorPresenter> implements HouseLoanCalculatorView {

  @BindView(R.id.all_price_et)
  EditText allPriceEt;
  @BindView(R.id.house_loan_frsit_tv)
  TextView frsitTv;
  @BindView(R.id.house_loan_business_tv)
  TextView businessTv;
  @BindView(R.id.house_loan_business_rate_tv)
  TextView businessRateTv;
  @BindView(R.id.house_loan_fund_rate_tv)
  TextView fundRateTv;
  @BindView(R.id.house_loan_fund_tv)
  TextView fundTv;

  @BindView(R.id.house_loan_all_price_tv)
  TextView loanAllPrice_tv;
  private OptionsPickerView pvOptions;
  /**
   * Down-payment ratio as a fraction, e.g. 0.25 for 25%. A value of zero or less means no ratio is
   * set: the text watcher then uses 0.25, and the down-payment result treats it as a custom
   * amount.
   */
  double slect_rate = 0.00;
  /**
   * Amounts are whole 万. The year fields hold picker indices, so the default 29 stands for a
   * 30-year term, which is shown and sent as index plus one.
   */
  int all_price = 0, first_price = 0, loan_price = 0, busine_price = 0, busine_year = 29;
  String business_rate_value = "",business_rate_name="";
  int fund_price = 0, fund_year = 29;
  String fund_rate_value = "",fund_rate_name="";

  /**
   * Set whenever loan_price may have changed, so the next picker opening rebuilds the amount list
   * to run from 0 to loan_price.
   */
  boolean isChangeAllPrice = false;
  /**
   * Which loan the shared picker edits: 0 for the commercial loan, 1 for the fund loan. It is read
   * both when titling the picker and when a selection arrives.
   */
  int select_int = 0;
  /**
   * Amount column of the picker. Entry i reads "i万", so a selected index equals the amount in 万.
   */
  List<String> options1Items;
  /**
   * Term column with 30 entries, where index i means i+1 years.
   */
  List<String> options2Items;
  /**
   * Stays null until the rates load; both rate buttons refuse to open their screens without it.
   */
  HouseLoanCalculatorBean bundleBean;//从请求中获取的房贷信息


  @Override
  public HouseLoanCalculatorPresenter initPresenter() {
    return new HouseLoanCalculatorPresenter(this);
  }

  @Override
  public void initView() {
    setTitleBar("房贷计算器");
    initEditListener();
    options1Items = new ArrayList<>();
    options2Items = new ArrayList<>();
    // Holds a single zero entry until a total is known and selectPrickerView rebuilds the list.
    options1Items.add("0万");
    for (int i = 1; i < 31; i++) {
      options2Items.add("年限" + i + "年");
    }
  }


  public void initEditListener() {
    allPriceEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        isChangeAllPrice = true;
        if (s != null && s.length() > 0) {
          // The trimmed text is parsed as the total in 万.
          all_price = Integer.parseInt(s.toString().trim());
          if (slect_rate <= 0) {
            slect_rate = 0.25;
          }
          // The down payment rounds up to a whole 万. A total of 101 at 0.25 gives 25.25, which
          // becomes 26 and leaves a loan of 75.
          first_price = BigDecimal.valueOf(slect_rate).multiply(BigDecimal.valueOf(all_price))
                  .setScale(0, RoundingMode.CEILING).intValue();
          frsitTv.setText("(" + (int) (slect_rate * 100) + "%)" + first_price + "万");
          loan_price = all_price - first_price;
          loanAllPrice_tv.setText("贷款总额" + loan_price + "万");
          // If the fund loan already chosen no longer fits the new loan, it is dropped and the
          // whole loan goes to the commercial part. Otherwise the commercial part takes whatever
          // the fund loan leaves.
          if (loan_price < fund_price) {
            fund_price = 0;
            busine_price = loan_price - fund_price;
            businessTv.setText(busine_price + "万 " + (busine_year + 1) + "年");
            fundTv.setText("");
          } else {
            busine_price = loan_price - fund_price;
            // A fund loan that covers the entire loan leaves nothing commercial, so that label is
            // blanked.
            if (busine_price <= 0) {
              businessTv.setText("");
            } else {
              businessTv.setText(busine_price + "万 " + (busine_year + 1) + "年");
            }
          }

        } else {
          // Clearing the field resets every amount and the ratio, so the next entry starts again
          // from the 25% default.
          all_price = 0;
          slect_rate = 0;
          first_price = 0;
          loan_price = 0;
          busine_price = 0;
          fund_price = 0;
          loanAllPrice_tv.setText("贷款总额" + loan_price + "万");
          frsitTv.setText("");
          businessTv.setText("");
          fundTv.setText("");
        }
      }
    });

  }

  @Override
  public void requestData() {
    // The presenter replies through HouseLoanCalculatorSuc or showErrorMsg.
    getPresenter().getLoanCalculaorRate();
  }

  @OnClick({R.id.house_loan_frsit_tv, R.id.house_loan_business_tv, R.id.house_loan_business_rate_tv, R.id.house_loan_fund_rate_tv,
          R.id.house_loan_fund_tv, R.id.house_loan_calculation_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.house_loan_frsit_tv:
        // These checks keep the down-payment screen from opening without a positive total.
        if (CheckUtil.isEmpty(allPriceEt.getText().toString().trim())) {
          showToast("请输入总价");
          return;
        }
        if (Integer.parseInt(allPriceEt.getText().toString().trim()) <= 0) {
          showToast("总价要大于0");
          return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("first_price", first_price);
        bundle.putDouble("slect_rate", slect_rate);
        bundle.putInt("all_price", Integer.parseInt(allPriceEt.getText().toString().trim()));
        // Request code 13 brings the chosen ratio and down payment back into onActivityResult.
        gotoActivity(HouseLoanCalculatorFirstActivity.class, bundle, 13);
        break;
      case R.id.house_loan_business_tv:
        // Mode 0 makes the shared picker edit the commercial loan.
        select_int = 0;
        selectPrickerView();
        break;
      case R.id.house_loan_business_rate_tv:
        if (bundleBean == null) {
          showToast("获取利率数据失败,请重新进入");
          return;
        }
        Bundle bundleP = new Bundle();
        bundleP.putString("business_rate_value", business_rate_value);
        bundleP.putParcelable("rate_bean", bundleBean);
        // Request code 14 returns the chosen commercial rate.
        gotoActivity(HouseLoanCalculatorBusinessActivity.class, bundleP, 14);
        break;
      case R.id.house_loan_fund_rate_tv:
        if (bundleBean == null) {
          showToast("获取利率数据失败,请重新进入");
          return;
        }
        Bundle bundleF = new Bundle();
        bundleF.putString("funds_rate_value", fund_rate_value);
        bundleF.putParcelable("rate_bean", bundleBean);
        // Request code 15 returns the chosen fund rate. The extra key here is funds_rate_value.
        gotoActivity(HouseLoanCalculatorFundsActivity.class, bundleF, 15);
        break;
      case R.id.house_loan_fund_tv:
        select_int = 1;
        selectPrickerView();
        break;
      case R.id.house_loan_calculation_tv:
        if (CheckUtil.isEmpty(allPriceEt.getText().toString().trim())) {
          showToast("请输入总价");
          return;
        }
        if (Integer.parseInt(allPriceEt.getText().toString().trim()) <= 0) {
          showToast("总价要大于0");
          return;
        }
        // A down payment equal to the total leaves nothing to borrow, so the calculation stops.
        if (loan_price <= 0) {
          showToast("贷款额度不能等于0,请重新输入");
          return;
        }
        Bundle bundleD = new Bundle();
        bundleD.putString("all_price", all_price + "");
        // Amounts other than all_price are multiplied by 10000 to turn 万 into base units. Terms
        // become months from the picker index, e.g. index 29 gives (29+1)*12 = 360.
        bundleD.putString("first_price", first_price * 10000 + "");
        bundleD.putInt("first_num", first_price);
        bundleD.putString("principal", loan_price * 10000 + "");
        bundleD.putString("business_loan", busine_price * 10000 + "");
        bundleD.putString("fund_loan", fund_price * 10000 + "");
        bundleD.putString("business_loan_rate", business_rate_value + "");
        bundleD.putString("fund_loanrate", fund_rate_value + "");
        bundleD.putString("business_month_number", (busine_year + 1) * 12 + "");
        bundleD.putString("fund_month_number", (fund_year + 1) * 12 + "");
        gotoActivity(HouseLoanCalculatorDataActivity.class, bundleD);
        break;
    }
  }

  @Override
  public void HouseLoanCalculatorSuc(HouseLoanCalculatorBean bean) {
    // Stored before the checks, so the rate screens can open even when no benchmark entry is
    // found.
    bundleBean = bean;
    if (bean.getList() != null) {
      //后台获取商贷利率
      if (CheckUtil.isListNotEmpty(bean.getList().getBusiness_loan_rate())) {
        //只将对应的最新基准利率赋值展示
        for (int i = 0; i < bean.getList().getBusiness_loan_rate().size(); i++) {
          // Only the first entry named 最新基准利率 (latest benchmark rate) is shown. If none matches,
          // the earlier value and label stay.
          if ("最新基准利率".equals(bean.getList().getBusiness_loan_rate().get(i).getName())) {
            business_rate_value = bean.getList().getBusiness_loan_rate().get(i).getValue();
            business_rate_name = bean.getList().getBusiness_loan_rate().get(i).getName();
            businessRateTv.setText(business_rate_name + "(" + business_rate_value + ")");
            break;
          }
        }
      }
      //后台获取公积金利率
      if (CheckUtil.isListNotEmpty(bean.getList().getFund_loanrate())) {
        //只将对应的最新基准利率赋值展示
        for (int i = 0; i < bean.getList().getFund_loanrate().size(); i++) {
          // The fund-rate list is scanned the same way, independently of the commercial list.
          if ("最新基准利率".equals(bean.getList().getFund_loanrate().get(i).getName())) {
            fund_rate_value = bean.getList().getFund_loanrate().get(i).getValue();
            fund_rate_name = bean.getList().getFund_loanrate().get(i).getName();
            fundRateTv.setText(fund_rate_name + "(" + fund_rate_value + ")");
            break;
          }
        }
      }
    }
  }

  @Override
  public void showErrorMsg(String msg) {
    showToastErr(msg);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled sub-screen leaves every value as it was.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 13:
          if (data != null) {
            slect_rate = data.getDoubleExtra("slect_rate", 0.00);
            first_price = data.getIntExtra("first_price", 0);
            // A ratio of zero or less signals that the down payment was entered as a custom amount
            // rather than a percentage.
            if (slect_rate <= 0) {
              frsitTv.setText("(自定义)" + first_price + "万");
            } else {
              frsitTv.setText("(" + (int) (slect_rate * 100) + "%)" + first_price + "万");
            }

            // Recomputes the loan from the returned down payment and rebalances the two parts the
            // same way the text watcher does.
            loan_price = all_price - first_price;
            //贷款总额变了,选择器的金额列表需重建
            isChangeAllPrice = true;
            loanAllPrice_tv.setText("贷款总额" + loan_price + "万");
            if (loan_price < fund_price) {
              fund_price = 0;
              busine_price = loan_price - fund_price;
              businessTv.setText(busine_price + "万 " + (busine_year + 1) + "年");
              fundTv.setText("");
            } else {
              busine_price = loan_price - fund_price;
              if (busine_price <= 0) {
                businessTv.setText("");
              } else {
                businessTv.setText(busine_price + "万 " + (busine_year + 1) + "年");
              }
            }

          }
          break;
        case 14:
          if (data != null) {
            business_rate_value = data.getStringExtra("b_rate_vlaue");
            business_rate_name = data.getStringExtra("b_rate_name");
          }
          // The label is refreshed even without data, in which case it shows the earlier rate.
          businessRateTv.setText(business_rate_name + "(" + business_rate_value + ")");
          break;
        case 15:
          if (data != null) {
            fund_rate_value = data.getStringExtra("f_rate_vlaue");
            fund_rate_name = data.getStringExtra("f_rate_name");
          }
          fundRateTv.setText(fund_rate_name + "(" + fund_rate_value + ")");
          break;
      }
    }
  }

  /**
   * Shows one options picker shared by both loans, built on first use. select_int decides which
   * loan it edits, and the other loan receives the rest of loan_price.
   */
  private void selectPrickerView() {
    //条件选择器
    if (pvOptions == null) {
      pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
          //返回的分别是三个级别的选中位置
          switch (select_int) {
            case 0:
              // Example: picking 30 from a loan of 75 sets the fund loan to 45. Its label is then
              // read at index 45, which exists because the amount list runs from 0 to loan_price.
              busine_price = options1;
              busine_year = option2;
              fund_price = loan_price-busine_price;
              businessTv.setText((options1Items.get(options1) + " " + options2Items.get(option2)));
              fundTv.setText((options1Items.get(fund_price) + " " + options2Items.get(fund_year)));
              //根据公积金进行重新赋值
              break;
            case 1:
              fund_price = options1;
              fund_year = option2;
              // Mirrors the commercial case: the commercial loan takes the remainder and keeps its
              // own term.
              busine_price = loan_price-fund_price;
              //根据商业进行重新赋值
              fundTv.setText((options1Items.get(options1) + " " + options2Items.get(option2)));
              businessTv.setText((options1Items.get(busine_price) + " " + options2Items.get(busine_year)));
              break;
          }
        }
      })
              .setDividerColor(Color.parseColor("#00ACABAC"))
              .setTitleBgColor(mContext.getResources().getColor(R.color.default_bg_color))
              .setTitleColor(mContext.getResources().getColor(R.color.light_black))
              .setCancelColor(mContext.getResources().getColor(R.color.gray1))
              .setSubmitColor(mContext.getResources().getColor(R.color.theme_color))
              .setDividerColor(mContext.getResources().getColor(R.color.theme_color))
              .setTextColorCenter(mContext.getResources().getColor(R.color.light_black))
              .setSelectOptions(13, 0, 6)
              .setTitleSize(18)
              .setContentTextSize(18)
              .setSubCalSize(16)
              .isDialog(true)
              .setOutSideCancelable(true)
              .build();

      //加载数据
      pvOptions.setNPicker(options1Items, options2Items, null);
      //设置默认选中项
      pvOptions.setSelectOptions(0, 30);

    }
    // The title is set on every opening because the same picker serves both loans.
    switch (select_int) {
      case 0:
        pvOptions.setTitleText("商业贷款金额和年限");
        break;
      case 1:
        pvOptions.setTitleText("公积金贷款金额和年限");
        break;
    }
    if (isChangeAllPrice) {
      options1Items.clear();
      // The list is cleared and refilled in place, then handed to the picker again, so the picker
      // and the listener's label lookups both see the new range.
      for (int i = 0; i < loan_price + 1; i++) {
        options1Items.add(i + "万");
      }
      pvOptions.setNPicker(options1Items, options2Items, null);
      // Reset so later openings reuse the list until the loan changes again.
      isChangeAllPrice=false;
    }
    switch (select_int) {
      case 0:
        // Preselects the edited loan's current amount and term; the amount index equals its value
        // in 万.
        pvOptions.setSelectOptions(busine_price, busine_year);
        break;
      case 1:
        pvOptions.setSelectOptions(fund_price, fund_year);
        break;
    }
    pvOptions.show();
  }
}
