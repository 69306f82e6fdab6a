package unnamed;

/**
 * Sticky category tabs of the early-morning fresh table (EMorningFreshTableFragment): the fresh
 * categories drawn as ListTabFactory draws text tabs, in the top mall's colours; a tap goes to the
 * screen.
 */
public class EMorningFreshTableListPage extends ListTabFactory {

    public EMorningFreshTableListPage(GiftListener listener) {
        super(listener);
    }
}
