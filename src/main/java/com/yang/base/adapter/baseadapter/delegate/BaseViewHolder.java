/*
 * Inflates a ListView row once and stores its holder as the row's tag. A recycled row then hands
 * back the same holder along with its view cache, and the chainable setters update views by id.
 */
package com.yang.base.adapter.baseadapter.delegate;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView row holder that caches the row's views; stored as the row's tag.
 */
public class BaseViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;

    private BaseViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        this.mViews = new SparseArray<>();
        // attachToRoot false: the parent's layout params are applied, but the ListView adds the
        // row itself.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.mConvertView.setTag(this);
    }

    public static BaseViewHolder get(Context context, View convertView, ViewGroup parent, @LayoutRes int layoutId) {
        // A convertView whose tag is not a holder is not reused; a fresh row is inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            return new BaseViewHolder(context, parent, layoutId);
        }
        return (BaseViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // The first lookup per id searches the row, and a found view stays cached for the row's
        // life. An id not in the row yields null and is searched again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        // Throws ClassCastException if the view with this id is not a TextView.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * false hides the view with GONE.
     */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
