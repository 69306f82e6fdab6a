package unnamed;

/**
 * Image URLs of the common screens, taken from the CDN image data.
 */
public final class ImageUrlHelper {

    private ImageUrlHelper() {
    }

    /** The mall icon of the search mall with this site number; empty when the CDN data has none. */
    public static String getCommonSearchMallIconUrl(String siteNo) {
        return CdnImageUrls.getMallIconUrl(siteNo);
    }
}
