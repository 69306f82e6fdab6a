package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Sticky category tabs of the Casamia theme room, drawn as ListTabFactory draws them.
 */
public class CasamiaStickyPage extends ListTabFactory {

    public CasamiaStickyPage(boolean light, GiftListener listener, DisplayMall displayMall) {
        super(light, listener, displayMall);
    }
}
