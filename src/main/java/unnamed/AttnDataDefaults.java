package unnamed;

/**
 * Default attention (like target) values for entries that carry no attention target of their
 * own: every code and number is null, and adult certification is "" (not required).
 */
public final class AttnDataDefaults {

    private AttnDataDefaults() {
    }

    public static String getAttnDivCd(Object target) {
        return null;
    }

    public static String getAttnDivDtlCd(Object target) {
        return null;
    }

    public static String getAttnTgtIdnfNo1(Object target) {
        return null;
    }

    public static String getAttnTgtIdnfNo2(Object target) {
        return null;
    }

    public static String getInfloSiteNo(Object target) {
        return null;
    }

    public static String getUItemIdAndSaleStrNo(Object target) {
        return null;
    }

    public static String getNeedAdultCertification(Object target) {
        return "";
    }
}
