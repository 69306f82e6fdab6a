package unnamed;

import androidx.viewpager.widget.ViewPager;

public class VideoPagerHelper {
    /**
     * The video of the pager's current page ended: the pager moves on to the next page. A pager
     * that plays another video now, or has one page, stays.
     */
    public static void onVideoCompleted(ViewPager pager, VideoData video) {
        if (pager instanceof NetworkBoundHolder && ((NetworkBoundHolder) pager).getVideoData() != video) {
            return;
        }
        if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }
}
