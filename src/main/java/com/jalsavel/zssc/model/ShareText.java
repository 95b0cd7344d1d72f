/*
 * Holds the parts of a share: a title, a message text and two picture fields, img and imgs. All
 * four are plain strings with getters and setters that do no checks, and each reads null until
 * set.
 */
package com.jalsavel.zssc.model;

public class ShareText {

    private String title;
    private String msg;
    private String img;
    private String imgs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
