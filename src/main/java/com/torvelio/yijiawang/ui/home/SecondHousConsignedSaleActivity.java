/*
 * Form screen for offering a second-hand home for sale. The user types the estate, building, unit,
 * room, area, price and a name, and picks house type, floor and decoration from one shared options
 * picker. Picker data lives in three reusable lists that each tap refills for its mode, and
 * selectPrickerView rebinds the picker only when the mode changes. Decoration choices and the
 * sale-instructions URL come from the presenter; the reply callback opens the picker or the
 * dialog. Submitting validates the fields in order, builds a string map for the presenter and
 * closes the screen on success.
 */
package com.torvelio.yijiawang.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleWebBean;
import com.torvelio.yijiawang.ui.home.mvp.SecondHousConsignedSalePresenter;
import com.torvelio.yijiawang.ui.home.mvp.SecondHousConsignedSaleView;
import com.torvelio.yijiawang.util.UserBiz;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.ad.NoAdWebViewClient;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.CustomWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * name：二手房委托出售
 */
@BindLayoutRes(R.layout.act_second_hous_consigned_sale)
public class SecondHousConsignedSaleActivity extends BaseActivity<SecondHousConsignedSalePresenter> implements SecondHousConsignedSaleView {
    @BindView(R.id.consigned_sale_quarters_et)
    EditText quartersEt;
    @BindView(R.id.consigned_sale_number_et)
    EditText numberEt;
    @BindView(R.id.consigned_sale_unit_et)
    EditText unitEt;
    @BindView(R.id.consigned_sale_room_et)
    EditText roomEt;
    @BindView(R.id.consigned_sale_house_type_tv)
    TextView houseTypeTv;
    @BindView(R.id.consigned_sale_acreage_et)
    EditText acreageEt;
    @BindView(R.id.consigned_sale_floor_tv)
    TextView floorTv;
    @BindView(R.id.consigned_sale_renovation_tv)
    TextView renovationTv;
    @BindView(R.id.consigned_sale_price_et)
    EditText priceEt;
    @BindView(R.id.consigned_sale_call_et)
    EditText callEt;

    /**
     * Built on first use and then reused for all three modes.
     */
    private OptionsPickerView pvOptions;
    /**
     * Wheel data shared by every mode; options2Items and options3Items stay empty when a mode uses
     * fewer wheels.
     */
    List<String> options1Items;
    List<String> options2Items;
    List<String> options3Items;
    /**
     * Decoration names from the last screen-data reply, copied into options1Items whenever the
     * decoration picker is set up.
     */
    List<String> decorateList;
    /**
     * Room-count part of the chosen layout, for example "3室", sent as house_type.
     */
    String houseType;
    /**
     * 1-based floor and total floor count chosen in the picker; picking wheel indexes 4 and 9
     * gives floor 5 of 10.
     */
    int floor;
    int all_floor;
    /**
     * Instructions URL from the server, reused on later taps once it is non-empty.
     */
    String salseUrl;
    @Override
    public SecondHousConsignedSalePresenter initPresenter() {
        return new SecondHousConsignedSalePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("委托出售");
        //选择器
        options1Items = new ArrayList<String>();
        options2Items = new ArrayList<String>();
        options3Items = new ArrayList<String>();
        // The decor view is painted white and watched for layout changes, so that the content can
        // be padded clear of the soft keyboard.
        View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        decorView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

    }

    /**
     * Pads the bottom of the content view by the part of the screen that the visible window frame
     * no longer reaches. For example, with a 1920-pixel screen and a frame bottom of 1100, 820
     * pixels of padding keep the form above the keyboard. A difference of 0 removes the padding.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //计算被遮住的部分高度
                int heightDifference = screenHeight - r.bottom;
                //对根view进行视图高度进行重新设置
                if (heightDifference != 0) {
                    // Padding is set only when it differs, since a changed padding can start
                    // another layout pass and fire this listener again.
                    if (contentView.getPaddingBottom() != heightDifference) {
                        contentView.setPadding(0, 0, 0, heightDifference);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * shownPickerMode is the mode the picker is configured for (-1 before first use). select_int is the
     * mode being requested: 0 house type, 1 floor, 2 decoration.
     */
    int shownPickerMode = -1;
    /**
     * Becomes true once decoration data has arrived; until then a decoration tap asks the
     * presenter instead of opening the picker.
     */
    boolean isGetScreen = false;
    int select_int = 0;

    @Override
    public void requestData() {

    }

    @Override
    public void HouseScreenSuc(HouseScreenBean bean) {
        isGetScreen = true;
        decorateList = new ArrayList<>();
        if (CheckUtil.isListNotEmpty(bean.getDecorate())) {
            decorateList.addAll(bean.getDecorate());
        }
        // The lists may still hold another mode's rows or an earlier reply, so they are cleared
        // here and this append does not duplicate.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        options1Items.addAll(decorateList);
        // Opens the decoration picker at once, so the tap that requested the data ends with the
        // picker showing.
        select_int = 2;
        selectPrickerView();
    }

    @Override
    public void SecondHousConsignedSaleSuc(SecondHousConsignedSaleBean bean) {
        ToastUtil.success("提交成功，请等待平台审核");
        finish();
    }

    @Override
    public void SecondHousConsignedSaleWebSuc(SecondHousConsignedSaleWebBean bean) {
        // The URL is stored even when empty. The dialog method then only shows a toast, and the
        // next tap requests the URL again.
        salseUrl = bean.getSalse();
        showInstructionsDialog(salseUrl);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }

    /**
     * 给View添加事件
     *
     * @param view
     */
    @OnClick({R.id.consigned_sale_floor_tv,
            R.id.consigned_sale_house_type_tv,
            R.id.consigned_sale_instructions_tv,
            R.id.consigned_sale_renovation_tv,
            R.id.consigned_sale_sure_tv,
    })
    public void onViewClicked(View view) {
        // Picker taps refill the shared lists only when the picker was last set up for another
        // mode, because selectPrickerView rebinds its data only on a mode change.
        switch (view.getId()) {
            //楼层
            case R.id.consigned_sale_floor_tv:
                if (shownPickerMode != 1) {
                    options1Items.clear();
                    options2Items.clear();
                    options3Items.clear();
                    // Both wheels list 1 to 99, so wheel index i stands for floor i + 1.
                    for (int i = 1; i < 100; i++) {
                        options1Items.add(i + "层");
                    }
                    for (int i = 1; i < 100; i++) {
                        options2Items.add("共" + i + "层");
                    }
                }
                select_int = 1;
                selectPrickerView();
                break;
            //户型
            case R.id.consigned_sale_house_type_tv:
                if (shownPickerMode != 0) {
                    options1Items.clear();
                    options2Items.clear();
                    options3Items.clear();
                    // Bedrooms run from 1 to 15, while living rooms and bathrooms start at 0, so
                    // index 0 on the last two wheels means none.
                    for (int i = 1; i < 16; i++) {
                        options1Items.add(i + "室");
                    }
                    for (int i = 0; i < 16; i++) {
                        options2Items.add(i + "厅");
                    }
                    for (int i = 0; i < 16; i++) {
                        options3Items.add(i + "卫");
                    }
                }
                select_int = 0;
                selectPrickerView();
                break;
            //提交
            case R.id.consigned_sale_sure_tv:
                // Checks run in screen order and stop at the first empty field, each with its own
                // toast; unit and room are optional.
                if (CheckUtil.isEmpty(getQuartersEt())) {
                    showToast("请输入小区名称");
                    return;
                }
                if (CheckUtil.isEmpty(getNumberEt())) {
                    showToast("请填写栋(号)");
                    return;
                }
                if (CheckUtil.isEmpty(getHouseTypeTv())) {
                    showToast("请选择您的户型");
                    return;
                }
                if (CheckUtil.isEmpty(getAcreageEt())) {
                    showToast("请输入你的房屋面积");
                    return;
                }
                if (CheckUtil.isEmpty(getFloorTv())) {
                    showToast("请选择您的楼层");
                    return;
                }
                if (CheckUtil.isEmpty(getRenovationTv())) {
                    showToast("请选择房屋装修");
                    return;
                }
                if (CheckUtil.isEmpty(getPriceEt())) {
                    showToast("请输入你的售价");
                    return;
                }
                if (CheckUtil.isEmpty(getCallEt())) {
                    showToast("请输入你的称呼");
                    return;
                }
                //请求接口
                Map<String, String> map = new HashMap<>();
                // The user id is sent only for a logged-in user; guests submit without it.
                if (UserBiz.getLoginState()) {
                    map.put("user_id", UserBiz.getUserId());
                }
                map.put("house_name", getQuartersEt());
                // 地址
                StringBuilder address = new StringBuilder();
                if (CheckUtil.isNotEmpty(getNumberEt())) {
                    address.append(getNumberEt() + "栋");
                }
                if (CheckUtil.isNotEmpty(getUnitEt())) {
                    address.append(getUnitEt() + "单元");
                }
                if (CheckUtil.isNotEmpty(getRoomEt())) {
                    address.append(getRoomEt() + "室");
                }
                map.put("address", address.toString());
                //建筑面积
                map.put("acreage", getAcreageEt());
                // houseType, floor and all_floor are set only by the picker, alongside the texts
                // checked above, so here they hold the last confirmed pick.
                map.put("house_type", houseType);
                map.put("house_type_info", getHouseTypeTv());
                //楼层
                map.put("floor", floor + "");
                map.put("all_floor", all_floor + "");
                //装修类型
                map.put("decora", getRenovationTv());
                //称呼
                map.put("user_name", getCallEt());
                //售价
                map.put("price", getPriceEt());
                getPresenter().getHouseConsignedSale(map);
                break;
            //操作须知
            case R.id.consigned_sale_instructions_tv:
                if (CheckUtil.isNotEmpty(salseUrl)) {
                    showInstructionsDialog(salseUrl);
                } else {
                    getPresenter().getHouseConsignedSaleWeb();
                }

                break;
            //装修
            case R.id.consigned_sale_renovation_tv:
                if (isGetScreen) {
                    // 列表已是装修类型时不再重复添加
                    if (shownPickerMode != 2) {
                        options1Items.clear();
                        options2Items.clear();
                        options3Items.clear();
                        options1Items.addAll(decorateList);
                    }
                    select_int = 2;
                    selectPrickerView();
                } else {
                    getPresenter().getHouseScreen();
                }
                break;
        }
    }

    private void selectPrickerView() {
        //选择器
        // 弹出选择器
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // select_int still names the mode of the picker on screen, because it is set
                    // just before each show.
                    switch (select_int) {
                        //户型
                        case 0:
                            // Joins the three wheel texts; for example, indexes 2, 1 and 1 give
                            // "3室1厅1卫".
                            houseTypeTv.setText(options1Items.get(options1)
                                    + options2Items.get(options2)
                                    + options3Items.get(options3));
                            houseType = options1Items.get(options1);
                            break;
                        //楼层
                        case 1:
                            // Both indexes have the same offset, so comparing them compares
                            // floors. Picking 6层 with 共5层 is rejected and leaves the previous
                            // floor in place.
                            if (options1 > options2) {
                                showToast("所选楼层不能超出总楼层");
                            } else {
                                floorTv.setText(options1Items.get(options1) + options2Items.get(options2));
                                floor = options1 + 1;
                                all_floor = options2 + 1;
                            }
                            break;
                        //装修类型
                        case 2:
                            renovationTv.setText(options1Items.get(options1));
                            break;
                    }

                }
            })
                    .setDividerColor(Color.parseColor("#00ACABAC"))
                    .setTitleBgColor(mContext.getResources().getColor(R.color.default_bg_color)) //标题背景颜色
                    .setTitleColor(mContext.getResources().getColor(R.color.light_black)) //标题文字颜色
                    .setCancelColor(mContext.getResources().getColor(R.color.gray1)) //取消按钮文字颜色
                    .setSubmitColor(mContext.getResources().getColor(R.color.theme_color)) //确定按钮文字颜色
                    .setDividerColor(mContext.getResources().getColor(R.color.theme_color)) //设置分割线的颜色
                    .setTextColorCenter(mContext.getResources().getColor(R.color.light_black)) //设置选中项的颜色
                    .setSelectOptions(13, 0, 6)  //设置默认选中项
                    //在这里设置字号
                    .setTitleSize(18)
                    .setContentTextSize(18)
                    .setSubCalSize(16)

                    .isDialog(true)//是否显示为对话框样式
                    .setOutSideCancelable(true)
                    .build();
        }
        // Title, default selection and wheel data are rebound only on a mode change, so reopening
        // the same picker keeps its last data and title.
        if (shownPickerMode != select_int) {
            switch (select_int) {
                //户型
                case 0:
                    // 三级选择器
                    pvOptions.setTitleText("请选择户型");
                    pvOptions.setSelectOptions(0, 0, 0);
                    pvOptions.setNPicker(options1Items, options2Items, options3Items);
                    break;
                //楼层
                case 1:
                    pvOptions.setTitleText("请选择楼层");
                    pvOptions.setSelectOptions(0, 0);
                    pvOptions.setNPicker(options1Items, options2Items, null);
                    break;
                //装修类型
                case 2:
                    pvOptions.setTitleText("请选择装修");
                    pvOptions.setSelectOptions(0);
                    pvOptions.setNPicker(options1Items, null, null);
                    break;
            }
        }
        // Recorded after rebinding, so that the click handler and the next call can tell which
        // data the picker holds.
        shownPickerMode = select_int;
        pvOptions.show();
    }

    /**
     * 出售须知的对话框
     */
    private void showInstructionsDialog(final String instructionsUrl) {
        // An empty URL only shows a toast; otherwise each call inflates a fresh layout into a new
        // dialog.
        if (CheckUtil.isEmpty(instructionsUrl)) {
            showToast("暂无出售须知");
        } else {
            View view = getLayoutInflater().inflate(
                    R.layout.dialog_slae_instructions_layout, null);
            final Dialog mDialog = new Dialog(this, R.style.ShareDialog);
            mDialog.setContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The window attributes are adjusted only when the dialog has a window; the dialog
            // spans the full width and wraps its height.
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.main_menu_animstyle);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.x = 0;
                wl.y = getWindowManager().getDefaultDisplay().getHeight();
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mDialog.onWindowAttributesChanged(wl);
            }
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
            Button cancelBtn = view.findViewById(R.id.dialog_cancel);
            // Both the cancel button and a touch outside close the dialog.
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            // The web view runs JavaScript and loads the given URL; its client receives a fixed
            // site address.
            CustomWebView mWebView = view.findViewById(R.id.sale_instruction_webview);
            mWebView.setJsEnabled(true);
            mWebView.loadUrl(instructionsUrl);
            mWebView.setWebViewClient(new NoAdWebViewClient(this, "http://house-portal.example/"));
        }
    }


    /**
     * Each getter returns the trimmed text, so input of only spaces becomes an empty string before
     * the submit checks.
     */
    private String getQuartersEt() {
        return quartersEt.getText().toString().trim();
    }

    private String getNumberEt() {
        return numberEt.getText().toString().trim();
    }

    private String getUnitEt() {
        return unitEt.getText().toString().trim();
    }

    private String getRoomEt() {
        return roomEt.getText().toString().trim();
    }

    private String getHouseTypeTv() {
        return houseTypeTv.getText().toString().trim();
    }

    private String getAcreageEt() {
        return acreageEt.getText().toString().trim();
    }

    private String getFloorTv() {
        return floorTv.getText().toString().trim();
    }

    private String getRenovationTv() {
        return renovationTv.getText().toString().trim();
    }

    private String getPriceEt() {
        return priceEt.getText().toString().trim();
    }

    private String getCallEt() {
        return callEt.getText().toString().trim();
    }
}
