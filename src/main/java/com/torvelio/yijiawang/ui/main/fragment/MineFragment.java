/*
 * Shows the "mine" tab: a header with avatar, nickname and real-name status, a six-item option
 * list and a grid of shortcuts, each opening a screen or, for a logged-out user, the login screen.
 * Data goes from requestData to MinePresenter.getUserInfo, and the result comes back through
 * MineSuc or showErrorMsg. Both of these end the pull-to-refresh and set mRequestSuccess, which
 * setUserVisibleHint reads to decide whether to retry when the tab becomes visible. EventBus login
 * and logout events reload or reset the header. mAuthenticationStatus, filled from the server
 * reply, decides which authentication screen the header label opens.
 */
package com.torvelio.yijiawang.ui.main.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.app.ConstantApp;
import com.torvelio.yijiawang.ui.home.MessageActivity;
import com.torvelio.yijiawang.ui.home.bean.ShareBean;
import com.torvelio.yijiawang.ui.login.LoginActivity;
import com.torvelio.yijiawang.ui.main.bean.UserInfoBean;
import com.torvelio.yijiawang.ui.main.fragment.bean.MineBean;
import com.torvelio.yijiawang.ui.main.fragment.mvp.MinePresenter;
import com.torvelio.yijiawang.ui.main.fragment.mvp.MineView;
import com.torvelio.yijiawang.ui.mine.AuthenticationActivity;
import com.torvelio.yijiawang.ui.mine.AuthenticationStatusActivity;
import com.torvelio.yijiawang.ui.mine.FeedBackActivity;
import com.torvelio.yijiawang.ui.mine.MyAppointmentActivity;
import com.torvelio.yijiawang.ui.mine.MyCollectionActivity;
import com.torvelio.yijiawang.ui.mine.MyQuantityRoomActivity;
import com.torvelio.yijiawang.ui.mine.MyTracksActivity;
import com.torvelio.yijiawang.ui.mine.MyYesOwnerActivity;
import com.torvelio.yijiawang.ui.mine.PersonDataActivity;
import com.torvelio.yijiawang.ui.mine.RealNameAuthenticationActivity;
import com.torvelio.yijiawang.ui.mine.SettingActivity;
import com.torvelio.yijiawang.util.CallPhoneUtil;
import com.torvelio.yijiawang.util.UmenShareUtils;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.event.ExitLoginEvent;
import com.torvelio.yijiawang.util.event.LoginSucEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 描述：我的
 */
@BindEventBus
@BindLayoutRes(R.layout.frg_mine)
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.frg_mine_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.frg_mine_option_rv)
    RecyclerView mOptionRv;
    @BindView(R.id.frg_mine_head_bg)
    ImageView mHeadLayoutBgIv;
    @BindView(R.id.frg_mine_avatar)
    CircleImageView mAvatarIv;
    @BindView(R.id.frg_mine_nickname)
    TextView mNickname;
    @BindView(R.id.frg_mine_authentication)
    TextView mAuthentication;
    @BindView(R.id.frg_mine_userdata_layout)
    LinearLayout mHeadLayout;
    //顶部下拉刷新容器
    @BindView(R.id.mPullRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.frg_mine_gridlayout)
    LinearLayout mGridlayout;
    /**
     * Built once in initOptionRv from mOptionTitle and mOptionIcon, paired by index, so list
     * position equals array index and the click switch depends on that order.
     */
    private List<MineBean> mList;
    private CommonAdapter<MineBean> mCommonAdapter;
    /**
     * Both arrays must keep the same order, and mOptionIcon must be at least as long as
     * mOptionTitle. initOptionRv reads both with the same index, and onItemClick routes by
     * position 0 to 5, so changing one without the other or the switch mislabels or misroutes
     * items.
     */
    private String[] mOptionTitle = {"我的收藏", "消息中心", "我的足迹", "意见反馈", "客服中心", "推荐给好友"}; //item 名称
    private int[] mOptionIcon = {R.mipmap.my_collection, R.mipmap.my_message, R.mipmap.my_footprint, R.mipmap.my_opinion, R.mipmap.my_service, R.mipmap.my_reference}; //item 图标

    /**
     * Created lazily by initShare on the first share request, then reused by every later shareTo
     * call.
     */
    private UmenShareUtils umenShareUtils;
    /**
     * Replaced with a new dialog each time initShareDialog runs; the button listeners dismiss
     * whichever dialog this field holds when they fire.
     */
    private Dialog mShareDialog;

    /**
     * Assigned only in MineSuc (parsed from the server) and cleanUserInfo (reset to 3);
     * onViewClicked reads it to choose the authentication screen.
     */
    private int mAuthenticationStatus = 3;//定义实名认证状态，0认证中，1已认证，2认证失败，3未实名认证
    /**
     * Set true by MineSuc and false by showErrorMsg; while it is false and the user is logged in,
     * setUserVisibleHint requests again.
     */
    private boolean mRequestSuccess;//记录是否请求数据完成

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initHeadViewMeasure();
        initOptionRv();
    }

    private void initRefreshLayout() {
        // Load-more is disabled, so only the pull gesture reaches requestData.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData();
            }
        });
    }

    @Override
    public void requestData() {

        // A logged-out user has nothing to fetch, so the refresh is closed as a success after a
        // 400 ms delay. For a logged-in user the refresh stays open until MineSuc or showErrorMsg
        // finishes it.
        if (UserBiz.getLoginState()) {
            getPresenter().getUserInfo(UserBiz.getUserId());
        } else {
            mRefreshLayout.finishRefresh(400, true);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
        // Closes the refresh at once as failed and clears mRequestSuccess, so the request is
        // retried the next time the tab becomes visible.
        mRefreshLayout.finishRefresh(0, false);
        mRequestSuccess = false;
    }

    /**
     * 按屏幕宽度比例适配头部布局高度【1.8 2.84 2.78】
     */
    private void initHeadViewMeasure() {
        //【1.8】适配Head 顶部大图
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mHeadLayoutBgIv.getLayoutParams();
        // Header image height is screen width divided by 1.8; a 1080 px wide screen gives
        // (int)(1080 / 1.8) = 600 px.
        params.height = (int) (DensityUtil.getMobileWidth(getActivity()) / 1.8f);
        mHeadLayoutBgIv.setLayoutParams(params);
        // The later sizes use the image's laid-out height and mGridlayout's measured height, which
        // exist only after a layout pass, so they are computed in a global layout listener.
        mHeadLayoutBgIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the resizing runs a single time; otherwise every later layout,
                // including those caused by the setLayoutParams calls below, would run it again.
                mHeadLayoutBgIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //【2.84】适配 个人信息头像
                int avatarHight = (int) (mHeadLayoutBgIv.getHeight() / 2.84f);
                LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams) mAvatarIv.getLayoutParams();
                avatarParams.height = avatarHight;
                avatarParams.width = avatarHight;
                mAvatarIv.setLayoutParams(avatarParams);

                //【2.84】适配 用户名与个人信息一级容器距离顶部距离
                FrameLayout.LayoutParams headLayoutParams = (FrameLayout.LayoutParams) mHeadLayout.getLayoutParams();
                headLayoutParams.setMargins(0, avatarHight, 0, 0);
                mHeadLayout.setLayoutParams(headLayoutParams);

                //【2.78】适配 宫格容器距离顶部距离
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mGridlayout.getLayoutParams();
                // Grid top margin is the image height minus the grid height divided by 2.78, so
                // the grid overlaps the image's lower edge. For example, a 600 px image and a 278
                // px grid give 600 - 100 = 500 px.
                params.setMargins(0, mHeadLayoutBgIv.getHeight() - (int) (mGridlayout.getHeight() / 2.78f), 0, 0);
                mGridlayout.setLayoutParams(params);

            }
        });
    }

    /**
     * 初始化item
     */
    private void initOptionRv() {
        mList = new ArrayList<>();
        // Pairs each title with the icon at the same index.
        for (int i = 0; i < mOptionTitle.length; i++) {
            mList.add(new MineBean(mOptionTitle[i], mOptionIcon[i]));
        }
        mCommonAdapter = new CommonAdapter<MineBean>(getActivity(), mList, R.layout.frg_mine_option_item) {
            @Override
            public void convert(ViewHolder holder, MineBean item, int position) {
                holder.setText(R.id.mine_option_item_title, item.getTitle());
                holder.setImageResource(R.id.mine_option_item_icon, item.getIcon());
            }
        };
        mOptionRv.setAdapter(mCommonAdapter);
        RvUtil.solveNestQuestion(mOptionRv);

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Positions match mOptionTitle indexes. Items 0 to 3 need login and otherwise open
                // LoginActivity; customer service (4) and recommend (5) work while logged out.
                switch (position) {
                    case 0://我的收藏
                        if (UserBiz.getLoginState()) {
                            gotoActivity(MyCollectionActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 1://消息中心
                        if (UserBiz.getLoginState()) {
                            gotoActivity(MessageActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 2://我的足迹
                        if (UserBiz.getLoginState()) {
                            gotoActivity(MyTracksActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 3://意见反馈
                        if (UserBiz.getLoginState()) {
                            gotoActivity(FeedBackActivity.class);
                        } else {
                            gotoActivity(LoginActivity.class);
                        }
                        break;
                    case 4://客服中心
                        // Dials ConstantApp.CustomerServiceTel, which MineSuc overwrites with the
                        // server's tel on each success; before that it holds ConstantApp's initial
                        // value.
                        CallPhoneUtil.call(getActivity(), ConstantApp.CustomerServiceTel);
                        break;
                    case 5://推荐给好友
                        // The shared text and link come from the fixed values in shareTo.
                        initShareDialog(new ShareBean());
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 分享弹窗
     */
    private void initShareDialog(ShareBean bean) {
        // Makes sure the share helper exists before any dialog button calls shareTo.
        if (umenShareUtils == null) {
            initShare();
        }
        // A fresh layout and dialog are built on every call, so the listeners below always bind to
        // the dialog now stored in mShareDialog.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_share, null);

        mShareDialog = new Dialog(getActivity(), R.style.ShareDialog);
        mShareDialog.setContentView(view, new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mShareDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // y is set to the full display height in pixels and width to match the parent, so the
            // dialog spans the screen width toward the bottom; its exact placement also depends on
            // the ShareDialog style.
            wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mShareDialog.onWindowAttributesChanged(wl);
        }
        // 设置点击外围解散
        mShareDialog.setCanceledOnTouchOutside(true);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        LinearLayout home_ll_vx_friend = view.findViewById(R.id.home_ll_vx_friend);
        LinearLayout home_ll_vx_friendCircle = view.findViewById(R.id.home_ll_vx_friendCircle);
        LinearLayout home_ll_qq_friend = view.findViewById(R.id.home_ll_qq_friend);
        LinearLayout home_ll_qq_zone = view.findViewById(R.id.home_ll_qq_zone);

        // Each platform button shares to its platform first and then dismisses the dialog; cancel
        // only dismisses.
        home_ll_qq_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QQ);
                mShareDialog.dismiss();
            }
        });
        home_ll_qq_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QZONE);
                mShareDialog.dismiss();
            }
        });
        home_ll_vx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN);
                mShareDialog.dismiss();
            }
        });

        home_ll_vx_friendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                mShareDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        mShareDialog.show();
    }

    /**
     * Header and grid clicks. A logged-out user is always sent to LoginActivity; logged in, each
     * id opens its screen, and the authentication label also branches on mAuthenticationStatus.
     */
    @OnClick({R.id.frg_mine_setting, R.id.frg_mine_userdata_layout, R.id.frg_mine_authentication, R.id.frg_mine_grid_owner, R.id.frg_mine_grid_my_measuring_room, R.id.frg_mine_grid_my_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_mine_setting://设置
                if (UserBiz.getLoginState()) {
                    gotoActivity(SettingActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.frg_mine_userdata_layout://个人信息
                if (UserBiz.getLoginState()) {
                    gotoActivity(PersonDataActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.frg_mine_authentication://实名认证
                if (UserBiz.getLoginState()) {
                    // Statuses 0 and 2 open the same status screen with different bundle keys, 1
                    // opens the authenticated screen, and 3 or any other value opens the real-name
                    // form.
                    switch (mAuthenticationStatus) {
                        case 0://认证中
                            gotoActivity(AuthenticationStatusActivity.class, AuthenticationStatusActivity.getBundle("status_img"));
                            break;
                        case 1://已实名认证
                            gotoActivity(AuthenticationActivity.class);
                            break;
                        case 2://认证失败
                            gotoActivity(AuthenticationStatusActivity.class, AuthenticationStatusActivity.getBundle("status_failure"));
                            break;
                        case 3://未实名认证
                            gotoActivity(RealNameAuthenticationActivity.class);
                            break;
                        default://未实名认证
                            gotoActivity(RealNameAuthenticationActivity.class);
                            break;
                    }
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.frg_mine_grid_owner://我的业主
                if (UserBiz.getLoginState()) {
                    gotoActivity(MyYesOwnerActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.frg_mine_grid_my_measuring_room://我的量房单
                if (UserBiz.getLoginState()) {
                    gotoActivity(MyQuantityRoomActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.frg_mine_grid_my_appointment://我的看房
                if (UserBiz.getLoginState()) {
                    gotoActivity(MyAppointmentActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void MineSuc(UserInfoBean bean) {

        // Marked successful before the reply is parsed, so even a reply without info stops
        // setUserVisibleHint from requesting again.
        mRequestSuccess = true;

        // When info is missing, the cached user fields and header views stay as they were, but the
        // service number and refresh are still updated below.
        if (bean.getInfo() != null) {
            UserInfoBean.InfoBean infoBean = bean.getInfo();
            // Copies each profile field into UserBiz before the views are updated.
            UserBiz.updateAvatar(infoBean.getAvatar());
            UserBiz.updateBirthday(infoBean.getBirthday());
            UserBiz.updateNickname(infoBean.getNickname());
            UserBiz.updateSex(infoBean.getSex());
            UserBiz.updateMobile(infoBean.getMobile());
            UserBiz.updateLoginPwdStatus(infoBean.getPass_status());
            UserBiz.updateApproveStatus(infoBean.getApprove_status());

            GlideUtil.loadImg(getActivity(), infoBean.getAvatar(), mAvatarIv, R.mipmap.information_head);
            mNickname.setText(infoBean.getNickname());

            // approve_status arrives as a string. The parsed number sets both the label below and
            // the field that onViewClicked reads later, so the label and the click target stay in
            // step.
            mAuthenticationStatus = Integer.parseInt(infoBean.getApprove_status());
            String realNameStatusStr;
            switch (mAuthenticationStatus) {
                case 0://认证中
                    realNameStatusStr = "认证中";
                    break;
                case 1://已实名认证
                    realNameStatusStr = "已实名认证";
                    break;
                case 2://认证失败
                    realNameStatusStr = "认证失败";
                    break;
                case 3://未实名认证
                    realNameStatusStr = "未实名认证";
                    break;
                default:
                    realNameStatusStr = "未实名认证";
                    break;
            }
            mAuthentication.setText(realNameStatusStr + "");
        }

        // Overwritten on every successful reply, whether or not info was present.
        ConstantApp.CustomerServiceTel = bean.getTel();

        // Closes the refresh at once as a success.
        mRefreshLayout.finishRefresh(0, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(LoginSucEvent bean) {
        requestData();
    }

    /**
     * Resets the header texts on logout. mAuthenticationStatus goes back to 3 to match the label;
     * mRequestSuccess is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cleanUserInfo(ExitLoginEvent bean) {
        GlideUtil.loadImg(getActivity(), "", mAvatarIv, R.mipmap.information_head);
        mNickname.setText("点击登录");
        mAuthentication.setText("未实名认证");
        mAuthenticationStatus = 3;
    }

    private void initShare() {
        // Registers a listener whose start, result, error and cancel callbacks do nothing.
        umenShareUtils = new UmenShareUtils(getActivity());
        umenShareUtils.setOnShareListener(new UmenShareUtils.OnShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }

    private void shareTo(SHARE_MEDIA share_media) {
        // Shares the launcher icon as a local image with a fixed title, description and download
        // link to the chosen platform; umenShareUtils must already exist, which initShareDialog
        // ensures.
        umenShareUtils.shareWithLocalImage(share_media, R.mipmap.ic_launcher, "翌家网", "找不到房子信息，下载益家网APP。", "http://app.example/download/index.html");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //可见时关闭加载弹窗，未请求成功则重新请求
            dismissLoadingDialog();
            if (UserBiz.getLoginState() && !mRequestSuccess) {
                requestData();
            }
        }
    }
}
