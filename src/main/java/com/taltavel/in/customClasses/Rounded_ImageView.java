/*
 * Clips the canvas to a rounded rectangle the size of the view before the image draws, so the
 * picture's corners are cut.
 */
package com.taltavel.in.customClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
public class Rounded_ImageView extends ImageView {
    private final Path clip = new Path();

    public Rounded_ImageView(Context context) {
        super(context);
    }

    public Rounded_ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200 by 120 view gets corners of radius 15, an eighth of the shorter side.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        // The single path is reset and rebuilt on each draw, so it follows any change in the
        // view's size.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
