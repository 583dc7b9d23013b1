/*
 * Stand-in for CompleteImageView: a full-screen picture viewer. create() opens a black full-screen
 * Dialog holding a ViewPager (tag "pager") of the given URLs or files, starting at the given
 * position, with a "n/total" counter (tag "indicator"). Each page's file is fetched (URLs through the
 * given ImageDownloader) and decoded on a background thread, then shown on the main thread; a page
 * that cannot be loaded stays black. Tapping a picture closes the viewer.
 */
package com.w10group.completeimageview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CompleteImageView {

    private final Activity activity;
    private final ImageDownloader downloader;
    private final List<String> urls = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private boolean fromFiles;
    private int startPosition;
    private ExecutorService loader;

    public CompleteImageView(Activity activity, ImageDownloader downloader) {
        this.activity = activity;
        this.downloader = downloader;
    }

    public void setUrls(List<String> urls, int startPosition) {
        this.urls.clear();
        this.urls.addAll(urls);
        fromFiles = false;
        this.startPosition = startPosition;
    }

    public void setFiles(List<File> files, int startPosition) {
        this.files.clear();
        this.files.addAll(files);
        fromFiles = true;
        this.startPosition = startPosition;
    }

    public void create() {
        final int total = fromFiles ? files.size() : urls.size();
        if (total == 0) {
            return;
        }
        loader = Executors.newFixedThreadPool(2);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        pager.setTag("pager");
        final TextView indicator = new TextView(activity);
        indicator.setTag("indicator");
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * activity.getResources().getDisplayMetrics().density);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indicator, lp);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return total;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                load(image, position);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + total);
            }
        });
        int start = Math.max(0, Math.min(startPosition, total - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + total);

        dialog.setContentView(root);
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                loader.shutdownNow();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    private void load(final ImageView image, final int position) {
        if (loader.isShutdown()) {
            return;
        }
        loader.execute(new Runnable() {
            @Override
            public void run() {
                File file = fromFiles ? files.get(position)
                        : downloader == null ? null : downloader.downLoad(urls.get(position), activity);
                final Bitmap bitmap = file == null ? null : decode(file);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode(File file) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int maxSide = Math.max(dm.widthPixels, dm.heightPixels) * 2;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int sample = 1;
        while (maxSide > 0 && (bounds.outWidth / sample > maxSide || bounds.outHeight / sample > maxSide)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
