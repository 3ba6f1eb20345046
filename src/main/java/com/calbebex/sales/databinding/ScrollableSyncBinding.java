/*
 * Abstract base that holds fifteen public final view references for a three-section scrollable
 * screen: a title and subtitle, a scroll view inside a coordinator, three sections, two progress
 * bars, two lists, two section titles and two buttons. A subclass maps the inflated views and
 * passes them to the one constructor, which assigns each field once; there is no other behaviour.
 * ListScreenBinding supplies these views from its slot array.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollableSyncBinding extends ViewDataBinding
{
    /**
     * The fields are declared in a different order from the constructor's parameters; only the
     * constructor order matters to subclasses.
     */
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final NestedScrollView scrollView;
    public final RecyclerView secondList;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatTextView thirdTitle;
    public final RelativeLayout firstSection;
    public final RelativeLayout thirdSection;
    public final Button primaryButton;
    public final RelativeLayout secondSection;
    public final RecyclerView firstList;
    public final Button secondaryButton;
    public final AppCompatTextView secondTitle;

    /**
     * The parameters carry only type-and-number names, so position alone decides each field. For
     * example, the first AppCompatTextView becomes titleText and the second becomes subtitleText,
     * and the two RecyclerViews become firstList then secondList. Swapping same-typed arguments in
     * a subclass compiles but wires the wrong views.
     */
    protected ScrollableSyncBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, NestedScrollView paramNestedScrollView, CoordinatorLayout paramCoordinatorLayout, RelativeLayout paramRelativeLayout1, ProgressBar paramProgressBar1, RecyclerView paramRecyclerView1, AppCompatTextView paramAppCompatTextView3, RelativeLayout paramRelativeLayout2, ProgressBar paramProgressBar2, RecyclerView paramRecyclerView2, AppCompatTextView paramAppCompatTextView4, RelativeLayout paramRelativeLayout3, Button paramButton1, Button paramButton2)
    {
        // bindingComponent, the root view and the observed-field count go unchanged to
        // ViewDataBinding.
        super(paramObject, paramView, paramInt);
        this.titleText = paramAppCompatTextView1;
        this.subtitleText = paramAppCompatTextView2;
        this.scrollView = paramNestedScrollView;
        this.coordinatorLayout = paramCoordinatorLayout;
        // The first section's container, progress bar and list are taken in a row, followed by the
        // second section's title, container, progress bar and list.
        this.firstSection = paramRelativeLayout1;
        this.firstProgress = paramProgressBar1;
        this.firstList = paramRecyclerView1;
        this.secondTitle = paramAppCompatTextView3;
        this.secondSection = paramRelativeLayout2;
        this.secondProgress = paramProgressBar2;
        this.secondList = paramRecyclerView2;
        // The third section gets only a title and a container; the two buttons come last.
        this.thirdTitle = paramAppCompatTextView4;
        this.thirdSection = paramRelativeLayout3;
        this.primaryButton = paramButton1;
        this.secondaryButton = paramButton2;
    }
}
