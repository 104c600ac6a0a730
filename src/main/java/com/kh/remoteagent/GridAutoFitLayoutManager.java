/*
 * Sets the span count at each layout pass from the RecyclerView's inner width, or its height when
 * horizontal, so a resize changes the number of columns.
 */
package com.kh.remoteagent;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose span count is as many columns of the given width (dp) as the RecyclerView holds,
 * at least one.
 */
public class GridAutoFitLayoutManager extends GridLayoutManager {
    private final int columnWidth;

    public GridAutoFitLayoutManager(Context context, int columnWidthDp) {
        super(context, 1);
        // The floor of 1 keeps the division in onLayoutChildren from dividing by zero.
        columnWidth = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                columnWidthDp, context.getResources().getDisplayMetrics())));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int totalSpace = getOrientation() == VERTICAL
                ? getWidth() - getPaddingRight() - getPaddingLeft()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        // Skipped while unmeasured; 1000 px of space with 300 px columns gives 3 spans.
        if (totalSpace > 0)
            setSpanCount(Math.max(1, totalSpace / columnWidth));
        super.onLayoutChildren(recycler, state);
    }
}
