// Stand-in for ShareSDK's OnekeyShare (share service, not rebuilt): show() shares nothing; it
// records this share as OnekeyShare.lastShown so that what would be shared can be seen.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

public class OnekeyShare {

    /** The last share passed to show(), null until one is shown. */
    public static volatile OnekeyShare lastShown;

    public String platform;
    public boolean ssoDisabled;
    public String title;
    public String titleUrl;
    public String text;
    public Bitmap imageData;
    public String imageUrl;
    public String url;
    public String comment;
    public String site;
    public String siteUrl;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        lastShown = this;
    }
}
