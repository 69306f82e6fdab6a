/*
 * Builds server addresses from host names held in string resources. The constructor loads each raw
 * domain once, and the getters build full https origins by joining the scheme, an environment
 * prefix chosen by the static SEVER_MODE, and the raw domain. It also maps a URL to a mall site
 * number by matching it against the loaded domains. An instance is shared through getInstance,
 * which creates it lazily with double-checked locking. SEVER_MODE is read on every getter call, so
 * changing it affects later results without a reload, while the domain fields change only through
 * loadDomains.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import com.environs.SsgApplication;

public class AppConfig {
    public static final String APP_STORE_CD = "10";

    /** 이미지 기록 여부 */
    public static boolean IMAGE_HISTORY = false;

    /** 디버그 / 릴리스 모드 변경 변수 */
    public static boolean DEBUG = false;

    /** UI 테스트 빌드 여부: true gives views the content descriptions the UI tests look them up by. */
    public static boolean UI_TEST = false;

    /**
     * Environment selector for the prefix getters. In getSub, 1, 2 and 3 pick the prefix_stg,
     * prefix_qa and prefix_dev resources, and any other value, including the default 0, gives no
     * prefix. Other getters map the same values differently, so check each of them when adding a
     * mode.
     */
    public static int SEVER_MODE = 0;

    /**
     * volatile so that, under the double-checked locking in getInstance, a thread that sees a
     * non-null reference also sees the fields the constructor set.
     */
    public static volatile AppConfig instance;
    /**
     * Used for every resource lookup: the prefix getters call getString on it on each call, not
     * only loadDomains.
     */
    public Context context;
    public static final String HTTPS = "https://";
    public static final String HTTP = "http://";

    /** Whether the app shows the grocery (장보기) site: the mall on top is site 7025. */
    public static boolean isGroceryApp() {
        return "7025".equals(MallManager.getTopDisplayMall().getSiteNo());
    }

    public AppConfig(Context context) {
        this.context = context;
        // Fills the domain fields before any getter can run; autoSearchDomain is not among them
        // and stays null until setAutoSearchDomain is called.
        loadDomains();
    }

    public static AppConfig getInstance() {
        // The unlocked first check keeps later calls cheap. The second check inside the lock stops
        // two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(SsgApplication.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Raw host names with no scheme or environment prefix. The public ones can be read directly,
     * which gives the unprefixed value rather than what the getters build.
     */
    private String appsDomain;
    private String memberDomain;
    private String talkDomain;
    private String vpotDomain;
    private String apiSsgDomain;
    private String payDomain;
    public String sendbirdDomain;
    private String eventDomain;
    private String oapiDomain;
    public String reactDomain;
    public String mwebSsgDomain;
    public String webSmallDomain;
    public String webDeptDomain;
    public String emallDomain;
    public String tripDomain;
    public String flightDomain;
    private String fidoDomain;
    public String groceryDomain;
    private String frontDomain;
    private String staticDomain;
    private String brainApiDomain;
    private String csBotDomain;
    public String itemCdnDomain;
    private String cartApiDomain;
    public String uiCdnDomain;
    public String imgCdnDomain;
    private String searchDomain;
    private String autoSearchDomain;
    public String tradersDomain;
    public String emorningDomain;
    public String deptPath;
    public String pageDeptPath;

    /**
     * 도메인 호출
     */
    public final void loadDomains() {
        appsDomain = context.getString(R.string.domain_apps);
        memberDomain = context.getString(R.string.domain_member);
        talkDomain = context.getString(R.string.domain_talk);
        vpotDomain = context.getString(R.string.domain_vpot);
        apiSsgDomain = context.getString(R.string.domain_api_ssg);
        payDomain = context.getString(R.string.domain_pay);
        sendbirdDomain = context.getString(R.string.domain_sendbird);
        oapiDomain = context.getString(R.string.domain_oapi);
        eventDomain = context.getString(R.string.domain_event);
        reactDomain = context.getString(R.string.domain_react);
        mwebSsgDomain = context.getString(R.string.domain_mweb_ssg);
        webSmallDomain = context.getString(R.string.domain_web_small);
        webDeptDomain = context.getString(R.string.domain_web_dept);
        // Must run after webSmallDomain is assigned; otherwise both paths would begin with the
        // text "null".
        deptPath = webSmallDomain + "/dept/";
        pageDeptPath = webSmallDomain + "/page/dept/";
        emallDomain = context.getString(R.string.domain_web_emall);
        tradersDomain = context.getString(R.string.domain_web_traders);
        emorningDomain = context.getString(R.string.domain_web_emorning);
        groceryDomain = context.getString(R.string.domain_web_grocery);
        tripDomain = context.getString(R.string.domain_web_trip);
        flightDomain = context.getString(R.string.domain_web_flight);
        fidoDomain = context.getString(R.string.domain_fido);
        frontDomain = context.getString(R.string.domain_front);
        staticDomain = context.getString(R.string.domain_static);
        brainApiDomain = context.getString(R.string.domain_brain_api);
        csBotDomain = context.getString(R.string.domain_csbot);
        itemCdnDomain = context.getString(R.string.domain_sitem_ssgcdn);
        cartApiDomain = context.getString(R.string.domain_cartapi);
        uiCdnDomain = context.getString(R.string.domain_sui_ssgcdn);
        imgCdnDomain = context.getString(R.string.domain_simg_ssgcdn);
        searchDomain = context.getString(R.string.domain_search);
    }

    public String get3ThDomainWord() {
        return "m-";
    }

    public String getApiSsgDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), apiSsgDomain);
    }

    public String getAppsDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), appsDomain);
    }

    /** Host of the image recognition API the style search uploads its pictures to. */
    public String getBrainApiDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), brainApiDomain);
    }

    /** Host of the CS chatbot API (greeting message, how-to-use guide link). */
    public String getCSBotDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), csBotDomain);
    }

    public String getAutoSearchDomain() {
        return autoSearchDomain;
    }

    public String getCartApiDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), cartApiDomain);
    }

    public String getDispSiteNoFromUrl(String url) {
        return getDispSiteNoFromUrl(url, "6005");
    }

    public String getEventDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), eventDomain);
    }

    public String getFidoDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), fidoDomain);
    }

    public String getFlightWebDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), get3ThDomainWord() + flightDomain);
    }

    public String getFrontDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), frontDomain);
    }

    public String getImgSsgCdnDomain() {
        // Every "stg-" is removed from the environment prefix before joining, and a prefix without
        // that text is kept as it is. The item and ui CDN getters do the same.
        return String.format("%s%s%s", HTTPS, getSub().replace("stg-", ""), imgCdnDomain);
    }

    public String getItemSsgCdnDomain() {
        return String.format("%s%s%s", HTTPS, getSub().replace("stg-", ""), itemCdnDomain);
    }

    public String getMemberDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), memberDomain);
    }

    public String getMobileWebDomain(String siteNo) {
        // Switching on a null siteNo throws NullPointerException, and an unlisted number throws
        // Error rather than returning a default. 6005 uses mwebSsgDomain without the "m-" word,
        // while every other case prepends it. 6001 and 7018 share emallDomain, and 6004 and 6009
        // share webSmallDomain.
        switch (siteNo) {
            case "6001":
            case "7018":
                return String.format("%s%s%s", HTTPS, getSub(), get3ThDomainWord() + emallDomain);
            case "6004":
            case "6009":
                return String.format("%s%s%s", HTTPS, getSub(), get3ThDomainWord() + webSmallDomain);
            case "6005":
                return String.format("%s%s%s", HTTPS, getSub(), mwebSsgDomain);
            case "7013":
                return String.format("%s%s%s", HTTPS, getSub(), get3ThDomainWord() + tripDomain);
            case "7025":
                return String.format("%s%s%s", HTTPS, getSub(), get3ThDomainWord() + groceryDomain);
            default:
                throw new Error(String.format("Not exist Mall (%s) !!!", siteNo));
        }
    }

    /** 선물하기 page of the ssg mall (site 6005), opened from the app bar's dynamic button. */
    public String getGiftUrl() {
        return String.format("%s/gift/main.ssg", getMobileWebDomain("6005"));
    }

    public String getOapiDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), oapiDomain);
    }

    public String getPayDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), payDomain);
    }

    public String getReactServerSub() {
        // Copied once so that every comparison in the method sees one value, even if SEVER_MODE
        // changes in between.
        int serverMode = SEVER_MODE;
        // Modes 1, 2 and 3 all use the prefix_qa resource here, whereas getSub uses prefix_stg for
        // 1 and prefix_dev for 3.
        if (serverMode != 1 && serverMode != 2 && serverMode != 3) {
            return "";
        }
        return context.getString(R.string.prefix_qa);
    }

    public String getReactTrackWebDomain() {
        return String.format("%s%s%s", HTTPS, getReactServerSub(), reactDomain);
    }

    /**
     * The sendbird domain is a format pattern that takes the key of the current server mode.
     */
    public String getSBPlatformApiDomain() {
        String pattern = HTTPS + sendbirdDomain;
        int serverMode = SEVER_MODE;
        // Modes 0 and 1 use sb_key_prod, 3 uses sb_key_dev, and 2 or any other value falls through
        // to sb_key_qa. This differs from getSub, where an unknown value means no prefix.
        if (serverMode != 0 && serverMode != 1) {
            if (serverMode == 3) {
                return String.format(pattern, context.getResources().getString(R.string.sb_key_dev));
            }
            return String.format(pattern, context.getResources().getString(R.string.sb_key_qa));
        }
        return String.format(pattern, context.getResources().getString(R.string.sb_key_prod));
    }

    public String getSearchDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), searchDomain);
    }

    /**
     * Returns the mall site number that a url belongs to, or an empty string for an empty url.
     */
    public String getSiteNoFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Checked before webSmallDomain because deptPath and pageDeptPath both begin with
        // webSmallDomain; in the other order, dept urls would take the small-site branch.
        if (url.contains(webDeptDomain) || url.contains(deptPath) || url.contains(pageDeptPath)) {
            return "6009";
        }
        if (url.contains(webSmallDomain)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // A url on webSmallDomain with ?siteNo=6001 returns "6001". Without the parameter,
                // or with it empty, the result is "6004".
                String siteNo = uri.getQueryParameter("siteNo");
                if (!TextUtils.isEmpty(siteNo)) {
                    return siteNo;
                }
            }
            return "6004";
        }
        if (url.contains(emallDomain) || url.contains(tradersDomain) || url.contains(emorningDomain)) {
            return "7018";
        }
        if (url.contains(tripDomain)) {
            return "7013";
        }
        if (url.contains(groceryDomain)) {
            return "7025";
        }
        // Any non-empty url that matches no domain counts as "6005", so the result is empty only
        // for an empty url.
        return "6005";
    }

    public String getStaticDomain() {
        // Uses getStaticSub, not getSub. Only modes 2 and 3 add a prefix here, prefix_qa for both,
        // so mode 1 gets the bare static domain.
        return String.format("%s%s%s", HTTPS, getStaticSub(), staticDomain);
    }

    public String getStaticSub() {
        int serverMode = SEVER_MODE;
        if (serverMode != 2 && serverMode != 3) {
            return "";
        }
        return context.getString(R.string.prefix_qa);
    }

    public String getSub() {
        int serverMode = SEVER_MODE;
        if (serverMode == 1) {
            return context.getString(R.string.prefix_stg);
        }
        if (serverMode == 2) {
            return context.getString(R.string.prefix_qa);
        }
        if (serverMode == 3) {
            return context.getString(R.string.prefix_dev);
        }
        // Mode 0 and any unlisted value both give the bare domain.
        return "";
    }

    public String getTalkDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), talkDomain);
    }

    public String getTripWebDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), get3ThDomainWord() + tripDomain);
    }

    public String getUiSsgCdnDomain() {
        return String.format("%s%s%s", HTTPS, getSub().replace("stg-", ""), uiCdnDomain);
    }

    public String getVpotDomain() {
        return String.format("%s%s%s", HTTPS, getSub(), vpotDomain);
    }

    /**
     * The only domain setter. The value is stored as given, and getAutoSearchDomain returns it
     * without scheme or prefix.
     */
    public void setAutoSearchDomain(String autoSearchDomain) {
        this.autoSearchDomain = autoSearchDomain;
    }

    /**
     * An empty url gives the site number of DisplayMallUtil's top display mall. defaultSiteNo is
     * used only when getSiteNoFromUrl returns empty, and that mall again if the default is empty
     * too.
     */
    public String getDispSiteNoFromUrl(String url, String defaultSiteNo) {
        if (TextUtils.isEmpty(url)) {
            return DisplayMallUtil.getTopDisplayMall().getSiteNo();
        }
        String siteNoFromUrl = getSiteNoFromUrl(url);
        if (TextUtils.isEmpty(siteNoFromUrl)) {
            if (TextUtils.isEmpty(defaultSiteNo)) {
                return DisplayMallUtil.getTopDisplayMall().getSiteNo();
            }
            return defaultSiteNo;
        }
        return siteNoFromUrl;
    }


}
