/*
 * Singleton front for image loading that forwards every call to a GlideImageLoader, so callers do
 * not use Glide directly.
 */
package cn.torvovio.application.aqi.utils.glide;

import android.widget.ImageView;

public class ImageLoaderHolder {

    private ImageLoader imageLoader;

    private static ImageLoaderHolder instance;

    public static ImageLoaderHolder getInstance() {
        if (instance == null) {
            // Uses double-checked locking, so the class lock is taken only while the instance is
            // still null.
            synchronized (ImageLoaderHolder.class) {
                if (instance == null) {
                    instance = new ImageLoaderHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Each construction creates its own GlideImageLoader, whereas getInstance reuses one holder.
     */
    public ImageLoaderHolder() {
        imageLoader = new GlideImageLoader();
    }

    /**
     * imageView must be non-null, because its context is read here before the call is passed on.
     */
    public void load(String picUrl, int defaultPic, ImageView imageView) {
        imageLoader.load(imageView.getContext(), picUrl, defaultPic, imageView);
    }

    public void load(String picUrl, ImageView imageView) {
        imageLoader.load(picUrl, imageView);
    }
}
