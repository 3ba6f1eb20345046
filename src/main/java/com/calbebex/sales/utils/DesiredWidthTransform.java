/*
 * Builds a Picasso Transformation that scales each loaded bitmap to the ImageView's current width
 * and keeps its aspect ratio.
 */
package com.calbebex.sales.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

public class DesiredWidthTransform {
    public static Transformation desiredWidthTransform(final ImageView imageView) {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap bitmap) {
                int targetWidth = imageView.getWidth();

                // Height follows width. A 400x300 bitmap in an 800-pixel-wide view gives ratio
                // 0.75 and an 800x600 result.
                double aspectRatio = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                int targetHeight = (int) (targetWidth * aspectRatio);

                Bitmap result = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);

                // Picasso expects the source bitmap to be recycled when a different bitmap is
                // returned.
                if (result != bitmap) {
                    bitmap.recycle();
                }

                return result;
            }

            @Override
            public String key() {
                // The width is part of the key, so cached results for views of different widths
                // stay apart.
                return "transformation" + " desiredWidth" + imageView.getWidth();
            }
        };
    }
}
