package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * An adapter for CustomInfiniteViewPager that repeats its pages only when it has more than
 * getDefaultPagerCount() of them: getCount() is then a multiple of getRealCount().
 */
public abstract class DefaultCountPagerAdapter extends PagerAdapter {
    public abstract int getRealCount();

    public abstract int getDefaultPagerCount();
}
