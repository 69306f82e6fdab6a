package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Sticky theme tabs of the Chicor theme service screen, on the regular (not light) text strip.
 */
public class ChicorThemeStickyAdapter extends ListTabFactory {

    public ChicorThemeStickyAdapter(GiftListener listener, DisplayMall displayMall) {
        super(false, listener, displayMall);
    }
}
