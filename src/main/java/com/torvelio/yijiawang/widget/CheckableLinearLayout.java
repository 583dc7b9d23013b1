/*
 * Keeps one checked flag for a whole row and mirrors it onto the row's Checkable descendants and
 * onto the row's own drawable state. The flag starts from the row's android:checked attribute. If
 * that is false, it is taken from any descendant that inflated as checked. onFinishInflate then
 * makes those descendants untappable and pushes the flag down. After that, setChecked and toggle
 * are the only ways the flag changes, and each call re-pushes the value to the descendants.
 */
package com.torvelio.yijiawang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row that is checked as a whole: its state is passed to every Checkable child (the row's
 * CheckBox) and to the drawable state. The start state comes from android:checked on the row or
 * on a child.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state while checked, so selectors on the row's background can react
     * to state_checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only android:checked is read, at index 0 of the returned array; a missing attribute
            // gives false.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked});
            mChecked = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The row's own attribute wins; a child's checked state is consulted only when the row is
        // not checked, so a checked child can turn the row on but never off.
        if (!mChecked) {
            mChecked = hasCheckedChild(this);
        }
        // Children are prepared before their state is set, and refreshDrawableState runs last so
        // the row's state_checked matches mChecked from the first draw.
        prepareChildren(this);
        setChildrenChecked(this, mChecked);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
        // Runs even when the flag did not change, so a descendant changed on its own is brought
        // back in line.
        setChildrenChecked(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }

    /**
     * Depth-first search. It looks inside every non-Checkable group, stopping at the first checked
     * Checkable found anywhere in the tree.
     */
    private static boolean hasCheckedChild(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable && ((Checkable) child).isChecked()) {
                return true;
            }
            if (child instanceof ViewGroup && hasCheckedChild((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checkable children only show the row's state, so taps on them go to the row.
     */
    private static void prepareChildren(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Recursion stops at the first Checkable on each branch, so a Checkable group's own
            // children are left as they are; setChildrenChecked follows the same rule.
            if (child instanceof Checkable) {
                child.setClickable(false);
                child.setFocusable(false);
            } else if (child instanceof ViewGroup) {
                prepareChildren((ViewGroup) child);
            }
        }
    }

    private static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }
}
