/*
 * Builds one checkable frame per adapter item on top of FlowLayout and tracks which positions are
 * selected. setAdapter, the adapter's data-changed callback and a lowered selection limit each
 * clear mSelectedPositions and rebuild. Each rebuild re-applies the adapter's pre-selected
 * positions. A tap goes to the frame: doSelect updates the frame's state and the selected set
 * within the limit, and then the click listener is given the inner tag view. Child index equals
 * adapter position, which doSelect relies on to find the previously selected tag.
 */
package com.torvelio.yijiawang.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局: one view per adapter item, each wrapped in a checkable frame so a tag's
 * state_checked / state_selected drawables show the selection. A tap toggles the tag (at most
 * maxSelectCount selected; -1 means no limit) and then reaches the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    /**
     * -1 means no limit, 0 means nothing can be chosen, and 1 makes a tap move the single
     * selection.
     */
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        // Only a limit below the current count clears and rebuilds, and the rebuild re-applies the
        // adapter's pre-selected positions.
        if (count >= 0 && mSelectedPositions.size() > count) {
            mSelectedPositions.clear();
            changeAdapter();
        }
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                // Clearing first matters because changeAdapter adds pre-selected positions to the
                // set without emptying it.
                mSelectedPositions.clear();
                changeAdapter();
            }
        });
        mSelectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView frame = new TagView(getContext());
            // The tag view copies the frame's drawable state, so its own selectors see the
            // state_checked and state_selected set on the frame.
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // FlowLayout reads margins from its direct children, so the tag's margins move to the
            // frame and the tag keeps only its width and height inside it.
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) lp;
                MarginLayoutParams frameLp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameLp.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                frame.setLayoutParams(frameLp);
                tagView.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
            } else {
                // Tags without margins get 5dp on each side, e.g. 10px at density 2, so
                // neighbouring tags end up 10dp apart.
                int gap = (int) (5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams frameLp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                frameLp.setMargins(gap, gap, gap, gap);
                frame.setLayoutParams(frameLp);
            }
            frame.addView(tagView);
            addView(frame);
            // Pre-selection is applied after addView, so child index i is this frame.
            if (preChecked.contains(i)) {
                setChildChecked(i, frame);
            }
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener runs, so the listener sees the new
                    // state; its boolean result is not read.
                    doSelect((TagView) v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(((TagView) v).getTagView(), position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mSelectedPositions.add(position);
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (mSelectedMax == 0) {
                return;
            }
            // With a limit of one, choosing a new tag unchecks the old one through its child
            // index, so switching takes a single tap.
            if (mSelectedMax == 1 && mSelectedPositions.size() == 1) {
                Integer pre = mSelectedPositions.iterator().next();
                View preView = getChildAt(pre);
                if (preView instanceof TagView) {
                    ((TagView) preView).setChecked(false);
                }
                mSelectedPositions.clear();
            } else if (mSelectedMax > 0 && mSelectedPositions.size() >= mSelectedMax) {
                return;
            }
            setChildChecked(position, child);
        } else {
            child.setChecked(false);
            mSelectedPositions.remove(position);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            return getChildAt(0);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // One slot is reserved for state_checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                // Selected is set too, so drawables keyed on state_selected follow the check as
                // well as those keyed on state_checked.
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
