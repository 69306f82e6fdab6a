package unnamed;

import com.minolio.base.data.entity.outlet.OutletBrandList;

import java.util.ArrayList;

/**
 * A brand layer (popular brands and all brands by initial) as its presenter
 * (BrandLayerPresenterImpl) and its pages see it.
 */
public interface BrandLayerView {
    /** The data came in: the pages are drawn again. */
    void updateView(Object... argument);

    /** Adds a row of the all-brands page (a brand, or the header of an initial). */
    void addInitialItem(ListItem item);

    /** Adds a row of the popular brands page. */
    void addPopularItem(ListItem item);

    ArrayList<ListItem> getPopularData();

    ArrayList<ListItem> getInitialData();

    /** Opens the brand's page (and closes the layer). */
    void addScreen(OutletBrandList brandList);
}
