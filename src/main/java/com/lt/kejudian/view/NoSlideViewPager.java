package com.lt.kejudian.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that swiping doesn't move; pages change through setCurrentItem (the tabs).
 */
public class NoSlideViewPager extends NoScrollViewPager {

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
