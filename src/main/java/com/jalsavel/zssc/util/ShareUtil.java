/*
 * Builds a ShareSDK OnekeyShare panel on each call, fills in title, text, image and a link that
 * carries a parent_id, and shows it on the stored context. showShare takes a Bitmap and reads
 * parent_id from AppController's current user id. showKillShare takes an image URL and puts the
 * caller's kill_good_id, goods_id and parent_id into the link.
 */
package com.jalsavel.zssc.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalsavel.zssc.AppController;

public class ShareUtil {

    /**
     * The singleton keeps the context from the most recent getInstance call, so shares open
     * on the context of the latest caller.
     */
    private static ShareUtil shareUtil;
    private Context mContext;

    private ShareUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Callers need to go through this before sharing, since it is the only place mContext gets
     * updated.
     */
    public static ShareUtil getInstance(Context context) {
        if (shareUtil == null) {
            shareUtil = new ShareUtil(context);
        }
        shareUtil.mContext = context;
        return shareUtil;
    }


    public void showShare(String platform, Bitmap image, String title, String text) {
        OnekeyShare oks = new OnekeyShare();

        // A null platform leaves the platform unset, so the panel's own choice applies.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // The user id is read at share time, and the same link is reused below as the URL and the
        // site URL.
        oks.setTitleUrl("http://mall.example/h5/index.html?parent_id=" + AppController.getmUserId());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        // The Bitmap is passed as image data, whereas showKillShare passes an image URL instead.
        oks.setImageData(image);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://mall.example/h5/index.html?parent_id=" + AppController.getmUserId());
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("文本");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("样例商店给送红包啦！");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://mall.example/h5/index.html?parent_id=" + AppController.getmUserId());

        // 启动分享GUI
        oks.show(mContext);

    }
    /**
     * The share text is fixed, and parent_id comes from the caller here rather than from
     * AppController.
     */
    public void showKillShare(String platform, String image, String title,String kill_good_id,String goods_id,String parent_id) {
        OnekeyShare oks = new OnekeyShare();

        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("样例商店");
        // The image is given by URL, so the share library loads it rather than receiving a Bitmap.
        oks.setImageUrl(image);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://mall.example/html/h57/new.html?kill_goods_id="+kill_good_id+"&&goods_id="+goods_id+"&&parent_id="+parent_id);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("文本");
        // 启动分享GUI
        oks.show(mContext);

    }
}
