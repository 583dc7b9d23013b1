/*
 * attachTo moves the window's content view into this layout, which then takes its place in the
 * decor view. Interception starts a drag only for a rightward move that begins at the left edge.
 * From then on, onTouchEvent shifts the content with the finger, and on release settle animates it
 * off to the right, finishing the activity, or back to zero. mDownX and mDragging carry the
 * gesture from interception to onTouchEvent. The listener hears onCheckPreActivity at drag start,
 * onSlide on every shift, and onOpen or onClose(false) when the animation ends.
 */
package com.yang.base.widget.slideback.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yang.base.widget.slideback.callbak.OnInternalStateListener;

/**
 * Swipe-back container: a drag from the left edge past a third of the width finishes the activity.
 */
public class SlideBackLayout extends FrameLayout {

    private Activity mActivity;
    private View mContentView;
    private OnInternalStateListener mInternalStateListener;
    private boolean mEnable = true;
    private boolean mDragging;
    private float mDownX;
    private final float mEdgeSize;
    private final int mTouchSlop;

    public SlideBackLayout(Context context) {
        this(context, null);
    }

    public SlideBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp in pixels, e.g. 60 px at density 3; touch slop is the platform's minimum distance
        // for a scroll.
        mEdgeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mTouchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Wraps the activity's window content. Call once, after setContentView.
     */
    public void attachTo(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContentView = decor.getChildAt(0);
        // The content must leave the decor before addView, because a view that still has a parent
        // cannot be added to another.
        decor.removeView(mContentView);
        addView(mContentView);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setOnInternalStateListener(OnInternalStateListener listener) {
        mInternalStateListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Disabled, or attachTo not yet called: plain FrameLayout interception.
        if (!mEnable || mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a down within the edge followed by a rightward move past slop counts, and
                // vertical movement is ignored. With edge 60 and slop 24, a down at 40 then a move
                // to 70 gives 30 > 24 and starts a drag; a down at 100 never does.
                if (mDownX <= mEdgeSize && ev.getX() - mDownX > mTouchSlop) {
                    mDragging = true;
                    if (mInternalStateListener != null) {
                        mInternalStateListener.onCheckPreActivity(this);
                    }
                    // Returning true sends the rest of the gesture to onTouchEvent and cancels it
                    // for the children.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamped at 0, so dragging back left cannot move the content past its resting
                // place.
                moveTo(Math.max(0, ev.getX() - mDownX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Cancel always slides back. Release finishes only past a third of the width, e.g.
                // beyond 360 px on a layout 1080 px wide.
                boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && mContentView.getTranslationX() > getWidth() / 3f;
                settle(finish);
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        mContentView.setTranslationX(x);
        // Share of the width for the listener, capped at 1, and 0 before layout so nothing is
        // divided by zero; e.g. 540 of 1080 gives 0.5.
        float percent = getWidth() == 0 ? 0 : Math.min(1f, x / getWidth());
        if (mInternalStateListener != null) {
            mInternalStateListener.onSlide(percent);
        }
    }

    private void settle(final boolean finish) {
        // Each frame goes through moveTo, so the listener keeps getting onSlide until the content
        // reaches the width or 0.
        ValueAnimator animator = ValueAnimator.ofFloat(mContentView.getTranslationX(), finish ? getWidth() : 0);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (finish) {
                    if (mInternalStateListener != null) {
                        mInternalStateListener.onOpen();
                    }
                    // The check skips a second finish; the zero transitions turn off the exit
                    // animation because the content has already slid away.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        mActivity.finish();
                        mActivity.overridePendingTransition(0, 0);
                    }
                } else {
                    if (mInternalStateListener != null) {
                        mInternalStateListener.onClose(false);
                    }
                }
            }
        });
        animator.start();
    }
}
