/*
 * Configures the Universal Image Loader singleton once: initImageLoader builds a configuration
 * from the activity, passes it to ImageLoader.init and sets a static flag that skips later calls.
 * Images are cached weakly in memory and without limit in the app cache directory.
 */
package com.vs.appnewsmarket.util;

import android.app.Activity;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * ControlImageLoad - Controls image loader configuration.
 *
 */
public final class ControlImageLoad {

    private ControlImageLoad() {
    	//no constructor
    }

    /**
     * Set after the first successful init and never reset.
     */
    private static boolean imageLoaderConfigured = false;

    //create image config
    private static ImageLoaderConfiguration createImageConfig(Activity context) {
        DisplayImageOptions imgDisplayOptions
                = createDefaultDisplayImageOptions();
        File cacheDir = StorageUtils.getCacheDirectory(context);
        // Cached images are bounded to 480 by 800 pixels, and three threads below normal priority
        // take download tasks first in, first out.
        return new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(imgDisplayOptions)
                .build();
    }
    //create default display image options
    private static DisplayImageOptions createDefaultDisplayImageOptions() {
        // Each target view is reset before its load starts, so a reused view does not keep showing
        // an earlier image.
        return new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(true)
            .build();
    }

    //init the image loader only once
    public static void initImageLoader(Activity activity) {
        // The flag is set only after init returns, so an init that throws leaves it false and the
        // next call retries.
        if(!imageLoaderConfigured) {
            ImageLoaderConfiguration config = createImageConfig(activity);
            ImageLoader.getInstance().init(config);
            imageLoaderConfigured = true;
        }
    }
}
