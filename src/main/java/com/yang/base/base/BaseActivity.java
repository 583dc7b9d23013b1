/*
 * Base for the app's screens, joining a fixed layout frame, the lifecycle hooks subclasses fill
 * in, and helpers they call. onCreate builds a vertical LinearLayout with the title bar on top and
 * a weighted FrameLayout below for the annotated layout. onPostCreate then adds edge swipe-back,
 * and onDestroy undoes the registrations. Paging and the empty view go to a PageHelper, created
 * lazily, whose request callback is requestData, so pull-to-refresh and load-more come back into
 * the subclass through that one method. ActivityLifecycleManage is told of each create and
 * destroy, and swipe-back asks it for the screen beneath.
 */
package com.yang.base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.toast.ToastUtil;
import com.yang.base.widget.dialog.LoadingDialog;
import com.yang.base.widget.slideback.callbak.OnInternalStateListener;
import com.yang.base.widget.slideback.widget.SlideBackLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen base: the content comes from @BindLayoutRes under a title bar that stays hidden until
 * setTitleBar; then ButterKnife binds, EventBus registers (@BindEventBus), and initPresenter,
 * initView and requestData run in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Context mContext;
    /**
     * Title bar views, found once in onCreate; subclasses may set them directly.
     */
    protected TextView title_bar_title;
    protected TextView title_bar_right_tv;
    protected ImageView title_bar_right_img;

    /**
     * Set once from initPresenter in onCreate; it may be null, which onDestroy allows for.
     */
    private P mPresenter;
    private Unbinder mUnbinder;
    private View mTitleBar;
    /**
     * Made on the first showLoadingDialog and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Made by pageHelper() on first use; every paging and empty-view call goes through it.
     */
    private PageHelper mPageHelper;
    /**
     * Read once in onPostCreate, so changing it after that has no effect.
     */
    private boolean mSwipeBackEnable = true;
    /**
     * Lets softKeyboardAdaptive add its layout listener only once.
     */
    private boolean mKeyboardAdaptive;

    public abstract P initPresenter();

    public abstract void initView();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with removeActivity in onDestroy; swipe-back uses this list to find the screen
        // underneath.
        ActivityLifecycleManage.getInstance().addActivity(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root so it takes LinearLayout params from its XML, but not attached;
        // addView attaches it.
        mTitleBar = LayoutInflater.from(this).inflate(R.layout.base_title_bar, root, false);
        root.addView(mTitleBar);
        FrameLayout content = new FrameLayout(this);
        // Height 0 with weight 1 lets the content fill whatever height the title bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        BindLayoutRes layoutRes = getClass().getAnnotation(BindLayoutRes.class);
        if (layoutRes != null) {
            // Without the annotation the content area stays empty.
            LayoutInflater.from(this).inflate(layoutRes.value(), content, true);
        }
        // ButterKnife.bind(this) below looks through the activity's views, so the content must be
        // set first.
        setContentView(root);

        title_bar_title = mTitleBar.findViewById(R.id.title_bar_title);
        title_bar_right_tv = mTitleBar.findViewById(R.id.title_bar_right_tv);
        title_bar_right_img = mTitleBar.findViewById(R.id.title_bar_right_img);
        mTitleBar.findViewById(R.id.base_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Bound before initView so the subclass's bound fields are ready there.
        mUnbinder = ButterKnife.bind(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.register(this);
        }
        // The presenter comes before initView so initView and requestData can use getPresenter.
        mPresenter = initPresenter();
        initView();
        // A screen that finishes in initView (e.g. missing extras) loads nothing.
        if (!isFinishing()) {
            requestData();
        }
    }

    /**
     * Swipe-back goes on after initView, where disableSwipeBack may be called. It only acts when a
     * live screen lies underneath.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mSwipeBackEnable) {
            SlideBackLayout slideBackLayout = new SlideBackLayout(this);
            slideBackLayout.setOnInternalStateListener(new OnInternalStateListener() {
                @Override
                public void onCheckPreActivity(SlideBackLayout slideLayout) {
                    // Checked as each swipe starts, so the gesture is off while no managed screen
                    // lies beneath.
                    slideLayout.setEnable(ActivityLifecycleManage.getInstance().getPreActivity(BaseActivity.this) != null);
                }

                @Override
                public void onSlide(float percent) {
                }

                @Override
                public void onOpen() {
                }

                @Override
                public void onClose(Boolean isNext) {
                }
            });
            slideBackLayout.attachTo(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering uses the same annotation test as registering in onCreate, so the two
        // always match.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtil.unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        // A dialog still open is closed before the window goes away.
        dismissLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        ActivityLifecycleManage.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Shows the title bar with this title; its back arrow finishes the screen.
     */
    public void setTitleBar(String title) {
        mTitleBar.setVisibility(View.VISIBLE);
        title_bar_title.setText(title);
    }

    /**
     * Changes only the text; the bar stays hidden unless setTitleBar has shown it.
     */
    public void setTitleBarTitle(String title) {
        title_bar_title.setText(title);
    }

    public void showToast(String msg) {
        ToastUtil.normal(msg);
    }

    public void showToastErr(String msg) {
        ToastUtil.error(msg);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void gotoActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void gotoActivity(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * One dialog per screen; an empty text keeps the current one.
     */
    public void showLoadingDialog(String msg) {
        // Nothing is shown once the screen is finishing.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, msg);
        } else {
            mLoadingDialog.setContent(msg);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The callback is requestData, so refresh and load-more end in the subclass's one loading
     * method.
     */
    private PageHelper pageHelper() {
        if (mPageHelper == null) {
            mPageHelper = new PageHelper(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            });
        }
        return mPageHelper;
    }

    /**
     * Pull reloads page 1, load-more asks for the next page; both call requestData.
     */
    public void initRefresh() {
        // Looks the refresh layout up by id anywhere in the window's views, the title bar
        // included.
        pageHelper().initRefresh(getWindow().getDecorView());
    }

    public String getPage() {
        return pageHelper().getPage();
    }

    public String getPageSize() {
        return pageHelper().getPageSize();
    }

    public boolean isRefresh() {
        return pageHelper().isRefresh();
    }

    /**
     * itemCount: the rows now shown, not the size of the page.
     */
    public void successAfter(int itemCount) {
        pageHelper().successAfter(itemCount);
    }

    public void failureAfter(int itemCount) {
        pageHelper().failureAfter(itemCount);
    }

    public void setEmptyLayout(@DrawableRes int image, String text) {
        // The first call wraps the list in a FrameLayout with the empty view laid over it; later
        // calls reuse that view.
        pageHelper().setEmptyLayout(getWindow().getDecorView(), image, text);
    }

    public void setEmptyLayoutText(String text) {
        pageHelper().setEmptyLayoutText(getWindow().getDecorView(), text);
    }

    /**
     * Back to page 1 as a refresh, without the animation; the caller then calls requestData.
     */
    public void resetPage() {
        pageHelper().reset();
    }

    /**
     * Refreshes through the refresh layout, which reloads page 1.
     */
    public void startRefresh() {
        pageHelper().startRefresh();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused the decor view is used, because hiding needs some window token.
        View view = focus != null ? focus : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Pads the content at the bottom by the height the soft keyboard covers, so inputs can be
     * scrolled above it.
     */
    public void softKeyboardAdaptive() {
        if (mKeyboardAdaptive) {
            return;
        }
        mKeyboardAdaptive = true;
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        // Runs on every layout pass of the window, so it follows the keyboard both opening and
        // closing.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getResources().getDisplayMetrics().heightPixels;
                // Screen height 1920 and a visible frame ending at 1200 give 720 of padding; with
                // the keyboard closed the frame reaches the bottom and the padding goes back to 0.
                // max keeps the value from going below 0 if the frame ends lower than the screen
                // height.
                int heightDifference = Math.max(0, screenHeight - r.bottom);
                // Setting padding only when it changes keeps the listener from asking for yet
                // another layout on every pass.
                if (contentView.getPaddingBottom() != heightDifference) {
                    contentView.setPadding(0, 0, 0, heightDifference);
                }
            }
        });
    }

    /**
     * No edge swipe closes this screen.
     */
    public void disableSwipeBack() {
        mSwipeBackEnable = false;
    }
}
