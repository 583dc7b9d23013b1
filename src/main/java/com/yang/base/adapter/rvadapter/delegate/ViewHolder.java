/*
 * Wraps an inflated RecyclerView row. getView looks each child up once and caches it, and the
 * setters build on getView and return the holder so calls can be chained. The Context given at
 * creation resolves colour resources, while URL images go through GlideUtil.loadImg with whichever
 * Context the caller passes.
 */
package com.yang.base.adapter.rvadapter.delegate;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.glide.GlideUtil;

/**
 * RecyclerView row holder that caches the row's views and sets them up by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;
    private final Context mHolderContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mHolderContext = context;
        this.mConvertView = itemView;
        this.mViews = new SparseArray<>();
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot false: the parent's layout params are applied, and RecyclerView attaches
        // the row itself.
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        // A found view stays cached for the holder's life. An id missing from the row yields null
        // and is searched again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(@IdRes int viewId, CharSequence text) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not in the row.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColorRes(@IdRes int viewId, @ColorRes int colorRes) {
        TextView tv = getView(viewId);
        // colorRes is a resource id, turned into a colour value with the holder's Context.
        tv.setTextColor(ContextCompat.getColor(mHolderContext, colorRes));
        return this;
    }

    public ViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * false hides the view with GONE.
     */
    public ViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setChecked(@IdRes int viewId, boolean checked) {
        // The view must implement Checkable, as a CheckBox does, or the cast throws.
        View view = getView(viewId);
        ((Checkable) view).setChecked(checked);
        return this;
    }

    /**
     * Uses the caller's Context for the load, not the holder's.
     */
    public ViewHolder loadImage(Context context, String url, @IdRes int viewId) {
        ImageView iv = getView(viewId);
        GlideUtil.loadImg(context, url, iv);
        return this;
    }

    /**
     * For an ImageView that is not reached through this holder's cache.
     */
    public ViewHolder loadImage(Context context, String url, ImageView imageView) {
        GlideUtil.loadImg(context, url, imageView);
        return this;
    }

    /**
     * Same load, with the placeholder resource passed on to GlideUtil.
     */
    public ViewHolder loadImage(Context context, String url, @IdRes int viewId, @DrawableRes int placeholder) {
        ImageView iv = getView(viewId);
        GlideUtil.loadImg(context, url, iv, placeholder);
        return this;
    }
}
