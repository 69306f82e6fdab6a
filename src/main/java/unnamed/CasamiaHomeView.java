package unnamed;

import android.content.Context;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import java.util.ArrayList;

/**
 * The Casamia home list as its presenter sees it: an endless list with sticky category tabs.
 */
public interface CasamiaHomeView extends StickyTabListener, RecyclerListView {

    /** For the texts the presenter reads from the resources. */
    Context getContext();

    /** Keeps the items of a style row's "more" page (type, title of the style shown) for the adapter. */
    void saveStyleMoreData(ArrayList<ItemUnit> itemUnits, String type, String currentTitle);
}
