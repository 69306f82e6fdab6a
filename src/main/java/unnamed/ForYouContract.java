package unnamed;

import com.minolio.base.data.entity.BannerList;

/**
 * The For You list as its presenter sees it.
 */
public interface ForYouContract {

    /** Shows the terms banner; null hides it. */
    void setTermsBanner(BannerList banner);
}
