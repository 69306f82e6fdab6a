package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Category tab strip of the special store menu bar (SpecialSwipeTabLayout). The listener is set
 * after construction, through setSwipeTabListener; taps before that only move the selection.
 */
public class SpecialTabAdapter extends ListTabFactory {

    public SpecialTabAdapter(DisplayMall displayMall, boolean light) {
        super(light, null, displayMall);
    }

    public void setSwipeTabListener(GiftListener giftListener) {
        listener = giftListener;
    }
}
