/*
 * Glide module that sizes Glide's memory cache and bitmap pool from the heap limit.
 */
package cn.torvovio.application.aqi.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置内存最大使用的内存大小
        int memorySize = (int) Runtime.getRuntime().maxMemory() / 8;
        // The cast applies to maxMemory() before the division. The memory cache and the bitmap
        // pool each get one eighth of the heap limit; for example, a 256 MB limit gives 32 MB to
        // each, a quarter in total.
        builder.setMemoryCache(new LruResourceCache(memorySize));
        //设置图片池最大使用内存大小
        builder.setBitmapPool(new LruBitmapPool(memorySize));
    }
}
