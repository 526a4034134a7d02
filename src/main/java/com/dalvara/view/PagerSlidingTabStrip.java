/*
 * setDividerColor keeps the requested color but passes transparent to the library while dividers
 * are hidden, and setShowDivider reapplies that color, so dividers can be turned back on;
 * tabsContainer is the library's first child view, holding one view per tab.
 */
package com.dalvara.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// The served tab strip, with its tabs open to callers and its dividers shown only when showDivider.
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {
    public final LinearLayout tabsContainer;
    private boolean showDivider = true;
    private int dividerColor;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = (LinearLayout) getChildAt(0);
        dividerColor = getDividerColor();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        setDividerColor(dividerColor);
    }

    @Override
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        super.setDividerColor(showDivider ? dividerColor : Color.TRANSPARENT);
    }
}
