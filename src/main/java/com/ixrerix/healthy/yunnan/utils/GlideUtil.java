package com.ixrerix.healthy.yunnan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * model is a URL string or a drawable id.
     */
    public static void loadImageContext(Context context, ImageView imageView, Object model, int placeholder, int error) {
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(error).centerCrop())
                .into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url, int defaultRes) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }
}
