/*
 * Loads images into ImageViews with Glide, either unchanged or clipped to rounded corners. The
 * corner radius is given in dp and converted to pixels once per transformation.
 */
package com.jiangjun.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideUtils {

    public static void loadIMG(Context context, ImageView view, String url, int placeholder) {
        // placeholder is a drawable resource shown until the image arrives.
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }

    public static void loadIMG(Context context, ImageView view, int res) {
        Glide.with(context).load(res).into(view);
    }

    /** radius in dp; 0 gives square corners. */
    public static void loadRoundIMG(Context context, ImageView view, String url, int radius) {
        Glide.with(context).load(url).transform(new Round(context, radius)).into(view);
    }

    /** Draws the bitmap clipped to a rounded rectangle. */
    private static class Round extends BitmapTransformation {
        private final float radius;

        Round(Context context, int radiusDp) {
            super(context);
            // Converts dp to pixels once, for example 8 dp at density 2.0 gives a 16 px radius.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Reuses a pooled bitmap of the source's size when one exists. The result keeps the
            // source size, not outWidth by outHeight.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // With the shader, drawRoundRect fills the rounded rectangle with the source's pixels
            // at the same positions.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id includes the pixel radius, so Glide keeps cached results for different radii
            // apart.
            return "GlideUtils.Round" + radius;
        }
    }
}
