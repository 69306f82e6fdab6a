/*
 * Shared constants for the app: the name and values of a cache command parameter, URL query
 * parameter names, plan-shop result codes and network result codes. Every field is static final
 * except SSG_GLOBAL_DOMAIN. Final String fields set from literals are compile-time constants, so
 * code using them gets the value copied in at compile time; changing one means rebuilding that
 * code too.
 */
package unnamed;

public class AppConstants {

    /**
     * Not final, so any code can reassign it while the app runs and readers see the latest value;
     * it is not copied into callers at compile time.
     */
    public static String SSG_GLOBAL_DOMAIN = ".shop.example";

    //CACHE 확인 관련
    public static final String CACHE_CMD_APPLY = "";
    public static final String CACHE_CMD_PASS = "pass";
    public static final String CACHE_CMD_EXPIRE = "expire";
    public static final String CACHE_CMD_PARAM = "cacheCmd";

    public static final String ACTION_APPWIDGET_UPDATE ="kr.co.ssgbase.intent.APPWIDGET_UPDATE";

    public static final String DISP_DVIC_DIV_CD = "30";
    public static final String OS_CD = "10";


    public static final String CUSTOM_DOMAIN_SSG = "";
    public static final String CUSTOM_DOMAIN_SMALL = "shinsegaemall";
    public static final String CUSTOM_DOMAIN_EMALL = "emartmall";

    public static final String PUSHID_PARAM = "pushid";
    public static final String PUSHDTLID_PARAM = "pushdtlid";


    public static final String CKWHERE_PARAM = "ckwhere";
    public static final String SUPERSHOP_CKWHERE_VALUE = "supershop";


    public static final String RESULT_INVALID_PLANSHOP = "10";
    public static final String RESULT_INVALID_PLANSHOP_NEED_LOGIN = "20";
    public static final String RESULT_INVALID_PLANSHOP_STAFF_ONLY = "30";
    /**
     * These detail codes have the same values as the RESULT_INVALID_PLANSHOP codes above, so a
     * value alone does not show which set it came from.
     */
    public static final String RESULT_DTL_CODE_10 = "10";
    public static final String RESULT_DTL_CODE_20 = "20";
    public static final String RESULT_DTL_CODE_30 = "30";


    public static final String FORCE = "";
    public static final String UPDATE = "";
    public static final String ORDER_COMPLETE = "";
    public static final String SKIP = "";

    public static final String NET_RESULT_TYPE_SUCCESS = "SUCCESS";
    public static final String NET_RESULT_TYPE_FAIL = "FAIL";
    public static final String NET_RESULT_TYPE_CAPTCHA = "CAPTCHA";

    /**
     * String codes, so compare them with equals(); "200" and "0000" are separate values.
     */
    public static final String NET_RESULT_TYPE_200 = "200";
    public static final String NET_RESULT_TYPE_0000 = "0000";
    public static final String NET_RESULT_TYPE_403 = "403";
    /**
     * The only int constant here, so it is compared with ==, unlike the String codes.
     */
    public static final int NET_RESULT_TYPE_0 = 0;
    public static final String NET_RESULT_TYPE_MAINTENANCE = "9000";
    public static final String NET_RESULT_TYPE_DORMANT = "DORMANT";
}
