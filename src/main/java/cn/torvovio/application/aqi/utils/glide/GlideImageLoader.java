/*
 * Implements ImageLoader with Glide. Both load variants skip animation and cache the downloaded
 * source on disk. The variant with a resource id shows that resource as the placeholder, while the
 * two-argument variant keeps whatever the ImageView already shows until the new image arrives.
 * Requests without a usable context are dropped silently.
 */
package cn.torvovio.application.aqi.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoader {

    private void loadWithListener(Context currContext, String picUrl, int defaultPic, ImageView imageView) {
        // With a null context this returns without loading, so the ImageView keeps its current
        // content.
        if(currContext != null){
            // DiskCacheStrategy.SOURCE caches the original downloaded data rather than resized
            // results, so the same URL can be shown again at other sizes without a new download.
            Glide.with(currContext)
                    .load(picUrl)
                    .dontAnimate()
                    .placeholder(defaultPic)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(final GlideDrawable resource, final String model, final Target<GlideDrawable> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
                            // Returning false lets Glide go on and set the image on the target as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onException(final Exception e, final String model, final Target<GlideDrawable> target, final boolean isFirstResource) {
                            // Returning false leaves error handling to Glide's default behavior.
                            return false;
                        }
                    }).into(imageView);
        }
    }

    @Override
    public void load(Context currContext, String picUrl, int defaultPic, ImageView imageView) {
        loadWithListener(currContext, picUrl, defaultPic, imageView);
    }

    @Override
    public void load(String picUrl, ImageView imageView) {
        // The context comes from the view itself, so a null view or context leaves nothing to load
        // into.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        // The view's current drawable is used as the placeholder, so the old picture stays visible
        // instead of going blank while the request runs.
        Glide.with(imageView.getContext())
                .load(picUrl)
                .dontAnimate()
                .placeholder(imageView.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
