/*
 * Wraps one ImgBean holding a key and an img text; the outer img field holds that object, while
 * the inner img holds the text.
 */
package com.jalsavel.zssc.model.base;

public class VerificationCode {

    private ImgBean img;

    public ImgBean getImg() {
        return img;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    /**
     * Static nested, so it can be created without a VerificationCode.
     */
    public static class ImgBean {

        private String key;
        private String img;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
