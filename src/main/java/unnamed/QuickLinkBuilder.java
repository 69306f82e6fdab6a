package unnamed;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the row data of the mall home screens' quick (category) link area.
 */
public final class QuickLinkBuilder {

    private QuickLinkBuilder() {
    }

    /**
     * The category link grid of the given banners under the area's title and description (the
     * grid's two title parts; the area has no "more" link). Null banners are left out, and a null
     * list gives an empty grid.
     */
    public static QuickLinkGridData getQuickLinkCategoryUiData(List<? extends BannerList> bannerList, String title, String desc) {
        ArrayList<BannerList> banners = new ArrayList<>();
        if (bannerList != null) {
            for (BannerList banner : bannerList) {
                if (banner != null) {
                    banners.add(banner);
                }
            }
        }
        return new QuickLinkGridData(title, desc, null, banners);
    }
}
