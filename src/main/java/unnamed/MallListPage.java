package unnamed;

import com.melvetix.data.DisplayMall;

/**
 * Sticky category tabs of the Casamia list screens, drawn as ListTabFactory draws them; the home,
 * best and new-item strips ask for the light tab colours, the attribute shop for the regular ones.
 */
public class MallListPage extends ListTabFactory {

    public MallListPage(boolean light, GiftListener listener, DisplayMall displayMall) {
        super(light, listener, displayMall);
    }
}
