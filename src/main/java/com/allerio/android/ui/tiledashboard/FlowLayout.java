/*
 * Places children left to right, and wraps to a new row when the next child would exceed the
 * layout's width.
 */
package com.allerio.android.ui.tiledashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;

public class FlowLayout extends ViewGroup {
	public FlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured at their natural size with no constraint, while this view's own
		// size comes from the parent's specs.
		measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A row wraps only when it already holds a child, so an over-wide child still gets
			// placed on a row of its own. For example, with width 300 and children 200 and 150
			// wide, the second child moves to x=0 on the next row.
			if (x + child.getMeasuredWidth() > r - l && x > 0) {
				x = 0;
				// The next row starts below the tallest child of the row just finished.
				y += rowHeight;
				rowHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
