package unnamed;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.LnbThemeBanner;

import java.util.ArrayList;

/**
 * Keeps the left-menu theme banners of every site, as the launch info delivered them, for the
 * left menu to look up by site.
 */
public final class LnbThemeManager {

    private static final LnbThemeManager INSTANCE = new LnbThemeManager();

    private ArrayList<LnbThemeBanner> lnbThemeBanner;

    private LnbThemeManager() {
    }

    public static LnbThemeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the kept banners; the list is kept as given, not copied.
     */
    public void setLnbThemeBanner(ArrayList<LnbThemeBanner> lnbThemeBanner) {
        this.lnbThemeBanner = lnbThemeBanner;
    }

    /**
     * The theme banners of the site whose (trimmed) number is siteNo, or null when nothing was
     * delivered for it.
     */
    public ArrayList<BannerList> getLnbThemeBanner(String siteNo) {
        if (lnbThemeBanner == null || siteNo == null) {
            return null;
        }
        for (LnbThemeBanner banner : lnbThemeBanner) {
            if (banner != null && banner.getSiteNo() != null && siteNo.equals(banner.getSiteNo().trim())) {
                return banner.getBanrList();
            }
        }
        return null;
    }
}
