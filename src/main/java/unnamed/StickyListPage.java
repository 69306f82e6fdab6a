package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Sticky category tabs of the Chicor list screens. The brand home strip sits on a black
 * background and so asks for the light tab colours.
 */
public class StickyListPage extends ListTabFactory {

    public StickyListPage(GiftListener listener, DisplayMall displayMall) {
        this(listener, displayMall, false);
    }

    public StickyListPage(GiftListener listener, DisplayMall displayMall, boolean light) {
        super(light, listener, displayMall);
    }
}
