package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * An adapter for the endless pagers whose getCount() repeats getRealCount() pages.
 */
public abstract class RealCountPagerAdapter extends PagerAdapter {
    public abstract int getRealCount();
}
