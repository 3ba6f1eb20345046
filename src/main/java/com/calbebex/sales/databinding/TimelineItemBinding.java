/*
 * Holds public final references to a timeline row: a title TextView, a date TextView, a
 * RoundTimelineView and a RelativeLayout named contentContainer. The constructor forwards the
 * first three arguments to ViewDataBinding, then stores timetitle as titleView and timedate as
 * dateView.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calbebex.sales.utils.timeline.RoundTimelineView;

public abstract class TimelineItemBinding extends ViewDataBinding {

    protected TimelineItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView timetitle,
                                  TextView timedate,
                                  RoundTimelineView timelineView,
                                  RelativeLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = timetitle;
        this.dateView = timedate;
        this.timelineView = timelineView;
        this.contentContainer = contentContainer;
    }

    public final TextView titleView;
    public final TextView dateView;
    public final RoundTimelineView timelineView;
    public final RelativeLayout contentContainer;
}
