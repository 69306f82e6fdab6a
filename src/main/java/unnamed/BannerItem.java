package unnamed;

/**
 * A banner placed among list rows (e.g. RecipeBannerItem in the recipe lists): its image, link,
 * titles and whether it is an advertisement ("Y"/"N").
 */
public interface BannerItem {

    String getBanrRplcTextNm();

    String getImgFileNm();

    void setImgFileNm(String imgFileNm);

    String getImgHeight();

    String getImgWidth();

    String getLinkUrl();

    String getLnkdUrl();

    String getMainTitle01();

    String getMainTitle02();

    String getSubTitle01();

    String getSubTitle02();

    String getTitle();

    String getAdvertYn();
}
