/*
 * Static helpers that load an image url or path into an ImageView with Glide, either as it is or
 * cropped to a circle.
 */
package com.jalbevex.smallears.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideManager {

    /**
     * 圆形图片，加载中和失败时显示 placeImg
     */
    public static void displayCircleImageWithPlaceImg(Context context, String url, ImageView imageView, int placeImg) {
        // Glide.with binds the request to the lifecycle of the given context.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeImg).error(placeImg))
                .into(imageView);
    }

    public static void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
