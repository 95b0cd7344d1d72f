/*
 * Shows a swipeable gallery of the image URLs passed in the "url" string-list extra, opening at
 * the page index given in "item". The ViewPager adapter creates each page on demand as a
 * TounChImageView loaded with Glide. The mImageViews array, sized to the list, remembers each
 * page's view so that destroyItem can remove it. Tapping any image closes the activity.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.TounChImageView;

import java.util.ArrayList;

public class ViewPagerImageActivity extends BaseActivity {

    ArrayList<String> images = new ArrayList<>();
    @BindView(R.id.img_viewpager)
    ViewPager viewPager;
    /**
     * One slot per image, indexed by page position; instantiateItem fills it and destroyItem reads
     * it.
     */
    ImageView[] mImageViews;
    int item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.viewpager_layout);
        ButterKnife.bind(this);
        images = getIntent().getStringArrayListExtra("url");
        // Defaults to the first page when no index is given.
        item = getIntent().getIntExtra("item", 0);
        initView();
    }

    private void initView() {

        mImageViews = new ImageView[images.size()];
        // The adapter's page count is the list size, and after it is set the pager moves to the
        // page in item.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                //设置图片的属性
                final TounChImageView imageView = new TounChImageView(ViewPagerImageActivity.this);
                try {
                    // Any exception from starting the Glide load is caught, which leaves the page
                    // as an empty image view.
                    Glide.with(ViewPagerImageActivity.this).load(images.get(position)).into(imageView);
                } catch (Exception e) {

                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view is added to the container before it is returned, as PagerAdapter
                // requires of instantiateItem.
                container.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mImageViews[position] = imageView;
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mImageViews[position]);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // This works because instantiateItem returns the page view itself as the key
                // object.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return images.size();
            }

        });
        //通过viewpager的索引跳转到指定页面
        viewPager.setCurrentItem(item);

    }

}
