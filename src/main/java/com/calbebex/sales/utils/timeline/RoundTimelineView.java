/*
 * A plain View subclass with View's three constructors; it measures and draws as View does, and
 * layout inflation uses the two-argument constructor.
 */
package com.calbebex.sales.utils.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The marker column of a timeline row (row_visit_details_log). The bindings only hold it as a
 * view; nothing calls a member of its own.
 */
public class RoundTimelineView extends View {

    public RoundTimelineView(Context context) {
        super(context);
    }

    public RoundTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
