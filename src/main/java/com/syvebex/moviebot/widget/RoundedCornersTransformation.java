/*
 * Redraws a bitmap into a new ARGB_8888 bitmap of the same size. Only a rounded rectangle, inset
 * by margin and filled through a bitmap shader, is painted, so every pixel outside it stays
 * transparent.
 */
package com.syvebex.moviebot.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that draws the image with its corners rounded by radius, inset on every
 * side by margin.
 */
public class RoundedCornersTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader is not offset, so the margin crops the image instead of scaling it; with
        // margin 4 on a 100 by 80 image, the rectangle spans 4,4 to 96,76.
        new Canvas(output).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Picasso expects a transformation that returns a new bitmap to recycle its input.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso uses this key when caching the transformed image, so the key must differ for
        // each radius and margin pair.
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
