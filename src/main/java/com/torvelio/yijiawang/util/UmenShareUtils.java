/*
 * Shares an image, optional text, or a web link card through the Umeng share SDK. Each share
 * method first stops with a toast if the chosen WeChat or QQ target has no client installed. It
 * then builds a scaled UMImage and starts a ShareAction on the stored context. Every action
 * reports back through one shareListener, which shows a toast and forwards the event to an
 * optional OnShareListener. The context is held in a static field that every constructor call
 * overwrites, so all instances share the most recent one.
 */
package com.torvelio.yijiawang.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yang.base.utils.toast.ToastUtil;

public class UmenShareUtils {


    /**
     * Every share path casts this to Activity, so the constructor must receive an Activity or
     * sharing throws ClassCastException.
     */
    private static Context mContext;
    private static volatile UmenShareUtils mInstance;
    /**
     * May be null, in which case only the toasts in shareListener run.
     */
    private OnShareListener onShareListener;

    public UmenShareUtils(Context context) {
        mContext = context;

    }

    /**
     * Passed to every ShareAction built here; onResult, onError and onCancel each show a toast
     * before forwarding, while onStart forwards only.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (onShareListener!=null){
                onShareListener.onStart(share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.TextToast("分享成功");
            if (onShareListener!=null){
                onShareListener.onResult(share_media);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.TextToast("分享失败");
            if (onShareListener!=null){
                onShareListener.onError(share_media,throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.TextToast("分享已取消");
            if (onShareListener!=null){
                onShareListener.onCancel(share_media);
            }
        }
    };

    /**
     * @param share_media 分享类型
     * @param imageurl 分享图片
     * @param shareText 分享的文字
     *
     */
    public void share(SHARE_MEDIA share_media, String imageurl, String shareText){
        // Delegates unchanged; null or empty shareText makes defaultShare share the image alone.
        defaultShare(share_media,imageurl,shareText);

    }

    public void share(SHARE_MEDIA share_media, String imageurl){
        // The empty string sends defaultShare down its image-only branch.
        defaultShare(share_media,imageurl,"");
    }

    private void defaultShare(SHARE_MEDIA share_media, String imageurl, String shareText){
        // Only WEIXIN, WEIXIN_CIRCLE, QQ and QZONE are checked for an installed client; any other
        // platform goes straight to building the share.
        if (share_media == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装微信客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装微信客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.QQ && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装QQ客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.QZONE && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装QQ客户端");
            return;
        }

        // imageurl goes to UMImage as given, and SCALE compression applies to both branches below.
        UMImage thumb = new UMImage(mContext, imageurl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        // TextUtils.isEmpty treats null and "" alike, so either one shares only the image;
        // otherwise text and image are sent together.
        if (!TextUtils.isEmpty(shareText)){
            new ShareAction((Activity) mContext).setPlatform(share_media).withText(shareText).withMedia(thumb).setCallback(shareListener).share();
        }else {
            new ShareAction((Activity) mContext).setPlatform(share_media).withMedia(thumb).setCallback(shareListener).share();
        }
    }

    /**
     *
     * @param share_media 分享类型
     * @param imageDrawable 分享图
     * @param title 分享标题
     * @param description 描述语
     * @param url 分享链接
     */
    public void shareWithLocalImage(SHARE_MEDIA share_media, int imageDrawable, String title, String description, String url){

        if (share_media == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装微信客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装微信客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.QQ && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装QQ客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.QZONE && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装QQ客户端");
            return;
        }

        // imageDrawable is a resource id, unlike the URL string shareWithUrl takes; the image
        // becomes the thumbnail of a web link card.
        UMImage thumb = new UMImage(mContext, imageDrawable);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        // The link card carries the title, thumbnail and description; url is what the recipient
        // opens.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(description);

        new ShareAction((Activity) mContext).setPlatform(share_media).setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Same install guard and link card as shareWithLocalImage, but the thumbnail is loaded from
     * thumbImageUrl instead of a local resource.
     */
    public void shareWithUrl(SHARE_MEDIA share_media, String url, String title, String thumbImageUrl, String description){

        if (share_media == SHARE_MEDIA.WEIXIN && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装微信客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装微信客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.QQ && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装QQ客户端");
            return;
        }

        if (share_media == SHARE_MEDIA.QZONE && !UMShareAPI.get(mContext).isInstall((Activity) mContext, share_media)){
            ToastUtil.TextToast("未安装QQ客户端");
            return;
        }

        UMImage thumb = new UMImage(mContext, thumbImageUrl);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(description);

        new ShareAction((Activity) mContext).setPlatform(share_media).setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Set this before calling a share method to receive its callbacks; passing null stops the
     * forwarding.
     */
    public void setOnShareListener(OnShareListener mOnShareListener) {
        this.onShareListener = mOnShareListener;
    }
    public interface OnShareListener {

        void onStart(SHARE_MEDIA share_media);

        void onResult(SHARE_MEDIA share_media);

        void onError(SHARE_MEDIA share_media, Throwable throwable) ;

        void onCancel(SHARE_MEDIA share_media);

    }

}
