/*
 * Zoom and pan keep a working matrix and a factor relative to the fitted picture. A pinch or a
 * drag changes the matrix, and show() then pulls the picture back over the view and applies the
 * matrix. At zoom 1 the view stays in FIT_CENTER, and the first pinch copies that fitted matrix
 * before switching to MATRIX, so zooming starts from what is on screen. Every touch goes to both
 * detectors, and canScrollHorizontally tells the pager whether a zoomed picture still has room to
 * move.
 */
package com.calbebex.sales.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the full-size image preview: a page of the preview's pager, inflated from
 * item_touch_image and loaded by Picasso. Two fingers zoom the picture (1 to 4 times its fitted
 * size), one finger moves it while zoomed, within its edges; a tap goes to the click listener.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * The transform shown while the picture is zoomed.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Scratch rectangle for the picture's on-screen bounds, reused by show and
     * canScrollHorizontally.
     */
    private final RectF shown = new RectF();
    /**
     * Factor relative to the fitted size, kept within 1..4; exactly 1 means not zoomed.
     */
    private float zoom = 1;

    private final ScaleGestureDetector pinch = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (getDrawable() == null) return false;
            if (zoom == 1) {
                matrix.set(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            // The new factor is clamped, and scaling by to / zoom about the fingers lands exactly
            // on it: at zoom 3, a scale factor of 2 clamps 6 down to 4 and scales by 4/3.
            float to = Math.max(1, Math.min(4, zoom * detector.getScaleFactor()));
            matrix.postScale(to / zoom, to / zoom, detector.getFocusX(), detector.getFocusY());
            zoom = to;
            show();
            return true;
        }
    });

    private final GestureDetector drag = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return performClick();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // dx and dy are the distance since the last scroll event, opposite to the finger's
            // motion, hence the negation.
            if (zoom == 1) return false;
            matrix.postTranslate(-dx, -dy);
            show();
            return true;
        }
    });

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // every tap toggles, also the second of two quick ones
        drag.setOnDoubleTapListener(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // a second finger starts a pinch: the pager must not take it for a swipe
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        pinch.onTouchEvent(event);
        drag.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }

    /** Asked by the pager: an unzoomed picture never scrolls; a zoomed one moves until its edge shows, then the pager turns the page. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getDrawable() == null || zoom == 1) return false;
        shown.set(getDrawable().getBounds());
        getImageMatrix().mapRect(shown);
        return direction < 0 ? shown.left < 0 : shown.right > getWidth();
    }

    /** Keeps the picture over the view (centred where it is smaller) and shows the matrix; back to fitted at zoom 1. */
    private void show() {
        shown.set(getDrawable().getBounds());
        matrix.mapRect(shown);
        // Each axis is shifted by within(). Zoom 1 then returns to FIT_CENTER, which drops the
        // matrix, so a later pinch copies the fitted one again.
        matrix.postTranslate(within(shown.left, shown.right, getWidth()), within(shown.top, shown.bottom, getHeight()));
        if (zoom == 1) setScaleType(ScaleType.FIT_CENTER);
        else setImageMatrix(matrix);
    }

    private static float within(float start, float end, float size) {
        // A picture no larger than the view is centred: spanning 10..70 in a view 100 wide, it
        // moves by (100 - 10 - 70) / 2 = 10 to 20..80. A larger one closes any gap: 30..230 moves
        // by -30 to 0..200, and -150..50 moves by 50 to -100..100.
        if (end - start <= size) return (size - start - end) / 2;
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
