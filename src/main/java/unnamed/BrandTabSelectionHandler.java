package unnamed;

import com.minolio.base.data.entity.siv.Brand;

import java.util.ArrayList;

/**
 * The brand tabs of the for-you brand layer: the brands to page through and the tab the user
 * picked.
 */
public interface BrandTabSelectionHandler {

    /** Returns true when the tab changed (and the list reloads), false for the current tab. */
    boolean onBrandTabSelected(int selectedIndex, Brand brand);

    void setBrands(ArrayList<Brand> brands);
}
