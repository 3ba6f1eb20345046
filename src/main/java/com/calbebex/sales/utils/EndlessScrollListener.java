/*
 * Subclasses implement onLoadMore and are added to a RecyclerView. On every scroll the listener
 * compares the adapter's item count with the count at the last request, and the last visible
 * position with the end of the list. When both allow it, the listener calls onLoadMore with the
 * next page number. A count that shrinks resets the counter, so a shorter new list starts paging
 * again without an explicit reset.
 */
package com.calbebex.sales.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the list is scrolled near its end. Pages count from 0, the page
 * already shown, so the first call asks for page 1; it is asked once for each new item count.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How close, in rows, the last visible row may come to the end before the next page is asked
     * for.
     */
    private static final int visibleThreshold = 5;

    private final RecyclerView.LayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            reset();
        }
        int lastVisible = lastVisiblePosition();
        // Example: with 20 items and row 15 last visible, 15 + 5 >= 20 asks for page 1 and stores
        // 20. No further request is made until the count passes 20, so a page that adds no rows
        // ends the paging.
        if (totalItemCount > previousTotalItemCount && lastVisible + visibleThreshold >= totalItemCount) {
            previousTotalItemCount = totalItemCount;
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /** Starts again from the first page, for a new result set. */
    public void reset() {
        currentPage = 0;
        previousTotalItemCount = 0;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** The last visible position; for a staggered grid, the furthest of its spans. */
    private int lastVisiblePosition() {
        // Any manager that is not a staggered grid is cast to LinearLayoutManager, which
        // GridLayoutManager extends; the constructors accept only these two kinds.
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // NO_POSITION (-1) is returned when no span has a visible item.
        int last = RecyclerView.NO_POSITION;
        for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
            last = Math.max(last, position);
        }
        return last;
    }
}
