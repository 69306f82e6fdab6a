package unnamed;

import com.minolio.base.data.entity.DispCtgList;

/**
 * The Chicor brand home as its rows see it: a picked category of the category brands, or the
 * brand search.
 */
public interface BrandHomeListener {
    void onBrandCtgClick(DispCtgList dcObj);

    void onBrandSearch(DispCtgList dcObj);
}
