/*
 * Shows one listed house's details with a colored status banner, for the id passed in the
 * launching intent. initView reads "id" from the extras, or shows a toast and finishes when there
 * are no extras. requestData sends mId to the presenter. The presenter then calls
 * MyYesOwnerDetailsSuc with the record, or showErrorMsg with a message.
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.bean.MyYesOwnerDetailsBean;
import com.torvelio.yijiawang.ui.mine.mvp.MyYesOwnerDetailsPresenter;
import com.torvelio.yijiawang.ui.mine.mvp.MyYesOwnerDetailsView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

@BindLayoutRes(R.layout.act_my_yes_owner_details)
public class MyYesOwnerDetailsActivity extends BaseActivity<MyYesOwnerDetailsPresenter> implements MyYesOwnerDetailsView {
    @BindView(R.id.consigned_sale_staus_tv)
    TextView stausTv;
    @BindView(R.id.consigned_sale_quarters_et)
    TextView quartersEt;
    @BindView(R.id.consigned_sale_number_et)
    TextView numberEt;
    @BindView(R.id.consigned_sale_unit_et)
    TextView unitEt;
    @BindView(R.id.consigned_sale_room_et)
    TextView roomEt;
    @BindView(R.id.consigned_sale_house_type_tv)
    TextView houseTypeTv;
    @BindView(R.id.consigned_sale_acreage_et)
    TextView acreageEt;
    @BindView(R.id.consigned_sale_floor_tv)
    TextView floorTv;
    @BindView(R.id.consigned_sale_renovation_tv)
    TextView renovationTv;
    @BindView(R.id.consigned_sale_price_et)
    TextView priceEt;
    @BindView(R.id.consigned_sale_call_et)
    TextView callEt;
    @BindView(R.id.consigned_sale_out_remarks_tv)
    TextView remarksEt;

    /**
     * Set only in initView. It stays null when the extras lack an "id" key, and requestData then
     * sends that null to the presenter.
     */
    String mId;

    @Override
    public MyYesOwnerDetailsPresenter initPresenter() {
        return new MyYesOwnerDetailsPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
            setTitleBar("委托出售");
        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }
    }

    @Override
    public void requestData() {
        getPresenter().getMyYesOwnerDetails(mId);
    }

    @Override
    public void MyYesOwnerDetailsSuc(MyYesOwnerDetailsBean bean) {
        MyYesOwnerDetailsBean.ListBean listBean = bean.getList();
        // Banner rules: status "0" means under review and "2" means review failed. Status "1"
        // depends on house_status: "4" means stopped, "1" means on sale, "3" means sold. Any other
        // combination keeps the layout's banner text and color. Status "1" with house_status "2"
        // changes nothing, unlike the list screen, which shows it as sold.
        if ("0".equals(listBean.getStatus())){
            stausTv.setText("委托出售审核中");
            stausTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_theme_owner_color));
        }else if ("1".equals(listBean.getStatus())){
            if ("4".equals(listBean.getHouse_status())){
                stausTv.setText("委托出售已停止出售");
                stausTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_organ_owner_color));
            }else if ("1".equals(listBean.getHouse_status())){
                // The remarks view is made visible only for a house on sale. This method never
                // hides it again.
                remarksEt.setVisibility(View.VISIBLE);
                stausTv.setText("委托出售在售中");
                stausTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_green_owner_color));
            }else if ("3".equals(listBean.getHouse_status())){
                stausTv.setText("委托出售已售出");
                stausTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray_owner_color));
            }

        }else if ("2".equals(listBean.getStatus())){
            stausTv.setText("委托出售审核失败");
            stausTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray_owner_color));
        }
        quartersEt.setText(listBean.getHouse_name());
        numberEt.setText(listBean.getAddress());
        houseTypeTv.setText(listBean.getHouse_type_info());
        // Units are added here: acreage "89" gives "89㎡", floor "5" gives "第5层", and price "120"
        // gives "120万元".
        acreageEt.setText(listBean.getAcreage() + "㎡");
        floorTv.setText("第" + listBean.getFloor() + "层");
        renovationTv.setText(listBean.getDecora());
        priceEt.setText(listBean.getPrice() + "万元");
        callEt.setText(listBean.getUser_name());
    }

    @Override
    public void showErrorMsg(String msg) {
        // A failure shows only a toast; the fields keep their earlier or layout values.
        showToastErr(msg);
    }
}
