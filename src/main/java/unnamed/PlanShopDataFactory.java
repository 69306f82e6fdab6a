package unnamed;

import com.minolio.base.data.entity.BannerList;

/**
 * Builds the plan shop rows of the mall template lists from a plan shop banner.
 */
public final class PlanShopDataFactory {

    private PlanShopDataFactory() {
    }

    /** Starts a row with the banner's image, alt text, main title and display component id. */
    public static PlanShopData.Builder createBuilder(String imgFileNm, String banrRplcTextNm, String maiTitleNm1, String dispCmptId) {
        return new PlanShopData.Builder(imgFileNm, banrRplcTextNm, maiTitleNm1, dispCmptId);
    }

    /**
     * The banner's sub title: subtitlNm1 for site 6009 or a banner without a site number,
     * maiTitleNm2 for any other site (as the trip and new-item lists pick it).
     */
    public static String getPlanShopSubTitle(BannerList planShop) {
        if (planShop == null) {
            return null;
        }
        String aplSiteNo = planShop.getAplSiteNo();
        return aplSiteNo == null || aplSiteNo.equals("6009") ? planShop.getSubtitlNm1() : planShop.getMaiTitleNm2();
    }
}
