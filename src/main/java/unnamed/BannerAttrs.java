package unnamed;

/**
 * Default attention (like target) values for entries that carry no attention target of their
 * own: every code and number is null, and adult certification is "" (not required).
 */
public final class BannerAttrs {

    private BannerAttrs() {
    }

    public static String attnDivCd(Object target) {
        return null;
    }

    public static String attnDivDtlCd(Object target) {
        return null;
    }

    public static String attnTgtIdnfNo1(Object target) {
        return null;
    }

    public static String attnTgtIdnfNo2(Object target) {
        return null;
    }

    public static String infloSiteNo(Object target) {
        return null;
    }

    public static String uItemIdAndSaleStrNo(Object target) {
        return null;
    }

    public static String needAdultCertification(Object target) {
        return "";
    }
}
