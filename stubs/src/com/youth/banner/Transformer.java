// Stand-in for youth Banner 1.4's Transformer: page animations for Banner.setBannerAnimation.
// Only the depth animation is used: the leaving page fades and shrinks behind the next one.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0 || position >= 1) {
                // the page in front, or one that is off screen
                page.setAlpha(position <= -1 || position >= 1 ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                // the page behind: held in place while it fades and shrinks
                float scale = 0.75f + 0.25f * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
