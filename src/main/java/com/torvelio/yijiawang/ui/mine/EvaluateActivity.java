/*
 * Lets the user give a whole-number star score, write a text comment and attach photos, then sends
 * everything as one multipart form through the presenter. The photo grid is backed by mList. Slot
 * 0 holds an empty placeholder map that is drawn as the add tile, and each later entry maps "img"
 * to a picked file path. Tapping the add tile opens the album picker and appends its results,
 * tapping a photo opens a viewer over the paths, and a cell's delete button removes its entry.
 * initView must run first because it builds mList and the adapter that the click handlers read; on
 * success the presenter calls EvaluateSuc.
 */
package com.torvelio.yijiawang.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.mvp.EvaluatePresenter;
import com.torvelio.yijiawang.ui.mine.mvp.EvaluateView;
import com.torvelio.yijiawang.util.BrowsePicturesUtil;
import com.torvelio.yijiawang.util.UserBiz;
import com.torvelio.yijiawang.util.album.AlbumUtil;
import com.torvelio.yijiawang.util.compresshelper.CompressUtil;
import com.torvelio.yijiawang.widget.StarBar;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.divider.GridDivider;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@BindLayoutRes(R.layout.act_evaluate)
public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView {
    @BindView(R.id.evaluate_starbar)
    StarBar mStarbar;
    @BindView(R.id.evaluate_content_et)
    EditText mContentEt;
    @BindView(R.id.evaluate_content_count_tv)
    TextView mContentCountTv;
    @BindView(R.id.evaluate_photo_rv)
    RecyclerView mRvPhoto;

    private float scores;
    /**
     * Passed to the album picker each time it opens; initRv creates it empty.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    /**
     * Index 0 is the add-tile placeholder and indexes from 1 on are photos, so grid position n
     * shows mList entry n. The adapter was built on this same list, so it must stay the same
     * instance.
     */
    private ArrayList<Map<String, String>> mList;//图片的集合
    private CommonAdapter<Map<String, String>> mAdapter;
    /**
     * Value of the launching intent's "id" extra, sent back as the form's "id" field.
     */
    private String mId;
    /**
     * Photo paths without the placeholder, rebuilt on every grid tap, so an index here is one less
     * than the grid position.
     */
    private ArrayList<String> mpList;


    @Override
    public EvaluatePresenter initPresenter() {
        return new EvaluatePresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // With no extras there is no id to submit, so the screen shows a toast and finishes
        // without building the grid or text listener.
        if (bundle != null) {
            mId = bundle.getString("id");
            setTitleBar("评价");
            title_bar_right_tv.setVisibility(View.VISIBLE);
            title_bar_right_tv.setTextColor(getResources().getColor(R.color.theme_color));
            title_bar_right_tv.setText("发布");
            mStarbar.setIntegerMark(true);//设置为只能选择整数星级
            //让星级控件获取焦点 否则输入框会自动获取焦点
            mStarbar.requestFocus();
            mStarbar.setFocusable(true);
            mStarbar.setFocusableInTouchMode(true);
            initRv();
            initContentEditListener();
        } else {
            showToast("初始化失败，请稍后重试");
            finish();
        }


    }

    @Override
    public void requestData() {
    }

    @Override
    public void EvaluateSuc(JsonElement bean) {
        gotoActivity(EvaluateSuccessActivity.class);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToastErr(msg);
    }


    @OnClick(R.id.title_bar_right_tv)
    public void onViewClicked() {
        String content = mContentEt.getText().toString().trim();
        float score = mStarbar.getStarMark();
        if (score <= 0) {
            showToast("请为装修公司评分");
        } else {
            //多图上传 kv
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);//表单类型
            builder.addFormDataPart("user_id", UserBiz.getUserId());
            builder.addFormDataPart("id", mId);
            builder.addFormDataPart("content", content);
            // The star bar returns a float even in integer mode, so four stars is sent as "4.0".
            builder.addFormDataPart("score", "" + score);
            // Parts are added only when at least one photo follows the placeholder. Each part is
            // named by its grid index, so two photos give img1 and img2 and there is no img0.
            if (mList.size() > 1) {
                for (int i = 0; i < mList.size(); i++) {
                    if (i != 0) {
                        //压缩
                        File file = CompressUtil.compressToFile(this, mList.get(i).get("img"));
                        builder.addFormDataPart("img" + i, file.getName(), RequestBody.create(MultipartBody.FORM, file));
                    }
                }
            }
            // The presenter performs the upload; the outcome comes back through EvaluateSuc or
            // showErrorMsg.
            getPresenter().evaluate(builder.build());
        }
    }

    private void initContentEditListener() {
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the untrimmed text, so 37 typed characters show "37/200"; the 200 limit
                // is only displayed here, not enforced.
                mContentCountTv.setText(String.format("%s/200", "" + editable.length()));
            }
        });
    }

    private void initRv() {
        // Screen width minus 35dp, split across 4 columns with integer division. For example, a
        // 1080px screen at density 3 gives (1080 - 105) / 4 = 243px.
        int cellWidth = (DensityUtil.getMobileWidth(this) - DensityUtil.dp2px(35)) / 4;
        mList = new ArrayList<>();
        // Placeholder entry that becomes the add tile at position 0.
        mList.add(new HashMap<>());
        mAdapter = new CommonAdapter<Map<String, String>>(this, mList, R.layout.act_evaluate_photo_item) {
            @Override
            public void convert(ViewHolder mHolder, Map<String, String> item, int position) {
                FrameLayout frameLayout = mHolder.getView(R.id.item_evaluate_photo_layout);
                // Each cell is 10dp taller than it is wide, and the image is 10dp narrower than
                // the cell, with 10dp top and right margins filling the difference.
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(cellWidth, cellWidth + DensityUtil.dp2px(10)));
                ImageView addImg = mHolder.getConvertView().findViewById(R.id.item_evaluate_photo_img);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cellWidth - DensityUtil.dp2px(10), cellWidth - DensityUtil.dp2px(10));
                params.setMargins(0, DensityUtil.dp2px(10), DensityUtil.dp2px(10), 0);
                addImg.setLayoutParams(params);
                ImageButton delImg = mHolder.getConvertView().findViewById(R.id.item_evaluate_del);
                // Position 0 shows the add icon stretched and without a delete button. Every other
                // position shows its photo center-cropped, with a default image as fallback and a
                // visible delete button.
                if (position == 0) {
                    GlideUtil.loadImg(EvaluateActivity.this, R.mipmap.evaluation_add, addImg);
                    delImg.setVisibility(View.GONE);
                    addImg.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    addImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    delImg.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(EvaluateActivity.this, item.get("img"), addImg, R.mipmap.default_image);

                    delImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener removes the entry at the position captured when the
                            // cell was bound. Rebinding the whole range afterwards refreshes the
                            // positions captured by every other delete listener.
                            mList.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(0, mAdapter.getItemCount());
                        }
                    });
                }

            }
        };

        mRvPhoto.addItemDecoration(new GridDivider(5));
        // The 4 columns must match the divisor of 4 used for cellWidth.
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mRvPhoto.setAdapter(mAdapter);
        RvUtil.solveNestQuestion(mRvPhoto);
        mAlbumFiles = new ArrayList<>();

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                // Position 0 is the add tile and opens the picker; any other position opens the
                // viewer.
                if (position == 0) {
                    mpList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (i != 0) {
                            mpList.add(mList.get(i).get("img"));
                        }
                    }
                    AlbumUtil.selectPhoto(EvaluateActivity.this, true, 3, 9, mAlbumFiles, new AlbumUtil.OnSelectResult() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            Map<String, String> maps = new HashMap<>();
                            // Each picked path is appended as a new map after the existing
                            // entries.
                            for (int i = 0; i < result.size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                map.put("img", result.get(i).getPath());
                                mList.add(map);
                            }
                            // Drops repeated paths, because maps compare by content. For example,
                            // [{}, a] plus picked [a, b] becomes [{}, a, a, b] and then [{}, a,
                            // b]. The same list instance is returned, so the adapter still holds
                            // it.
                            mList = (ArrayList<Map<String, String>>) removeDuplicate(mList);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel(@NonNull String result) {

                        }
                    });
                } else {
                    mpList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (i != 0) {
                            mpList.add(mList.get(i).get("img"));
                        }
                    }
                    // Grid position 3 opens the viewer at mpList index 2, since the placeholder is
                    // left out.
                    BrowsePicturesUtil.showPictures(EvaluateActivity.this, mpList, position - 1);// 0开始
                }
            }
        });
    }

    /**
     * Keeps the first occurrence of each element by equals and preserves order, mutating and
     * returning the list it was given. For each i it scans j backwards from the end so that a
     * removal does not shift the indexes still to be visited. For example, [a,b,a,c,b] becomes
     * [a,b,c,b] at i=0 and [a,b,c] at i=1. Lists of size 0 or 1 are returned untouched.
     */
    public static List removeDuplicate(List list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


}
