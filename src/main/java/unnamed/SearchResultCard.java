package unnamed;

/**
 * A search result entry shown as a card: two title lines, two subtitle lines, an image, a link
 * and the data sent with its tracking.
 */
public interface SearchResultCard {

    String getMaiTitleNm1();

    String getMaiTitleNm2();

    String getSubtitlNm1();

    String getSubtitlNm2();

    String getItemImgUrl();

    String getLinkUrl();

    String getTrackingInfoData();
}
