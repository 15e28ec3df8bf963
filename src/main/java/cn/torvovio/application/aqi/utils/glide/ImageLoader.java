package cn.torvovio.application.aqi.utils.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Callers go through this interface. ImageLoaderHolder backs it with GlideImageLoader.
 */
public interface ImageLoader {

    /**
     *
     * @param currContext 你的上下文
     * @param picUrl 图片的url
     * @param defaultPic 没有的默认图片的资源id
     * @param imageView 加载到哪个ImageView上
     */
    void load(Context currContext, String picUrl, int defaultPic, ImageView imageView);

    void load(String picUrl, ImageView imageView);

}
