package unnamed;

import com.minolio.base.data.entity.DispCtgList;

/**
 * What the category edit layer (NewAlwaysBuyEditFragment) reports to the screen that opened it.
 */
public interface CtgListListener {

    /** The edited category order was saved. */
    void onCtgListEditSaved();

    /** The layer needs a logged-in user; the opener shows the login screen. */
    void goLogin();

    /** A category was chosen in the layer; position counts the "all" entry at 0. */
    void onCtgSelected(DispCtgList ctg, int position);
}
