// Stand-in for youth Banner 1.4's ImageLoader: the loader base class that apps extend; pages are
// plain ImageViews unless the subclass makes its own.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
