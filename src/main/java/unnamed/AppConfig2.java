package unnamed;

/**
 * Screen URLs read through one instance. Login and join pages come from LoginUrls, MY SSG, united
 * join and delivery pages from AppUrls; the rest are built on the AppConfig domains.
 */
public class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();

    private AppConfig2() {
    }

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    /** Captcha image of the ID/password login, on the member domain. */
    public String getCaptchaUrl() {
        return String.format("%s/m/member/captcha.ssg", AppConfig.getInstance().getMemberDomain());
    }

    public String getJoinUrlOfKakao() {
        return LoginUrls.INSTANCE.getKakaoLoginUrl();
    }

    public String getJoinUrlOfNaver() {
        return LoginUrls.INSTANCE.getNaverLoginUrl();
    }

    public String getJoinUrlOfCellPhone() {
        return LoginUrls.INSTANCE.getHpLoginUrl();
    }

    public String getFindIdUrl() {
        return LoginUrls.INSTANCE.getFindIdUrl(AppNumberResolver.INSTANCE.getAppNo());
    }

    public String getFindPwdUrl() {
        return LoginUrls.INSTANCE.getFindPwdUrl(AppNumberResolver.INSTANCE.getAppNo());
    }

    public String getNonMemberOrderUrl() {
        return LoginUrls.INSTANCE.getNonMemberOrderUrl();
    }

    public String getNonMemberTripUrl() {
        return LoginUrls.INSTANCE.getNonMemberTripUrl();
    }

    public String getNonMemberLoginUrl() {
        return LoginUrls.INSTANCE.getNonMemberLoginUrl();
    }

    public String getJoinSsgUrl() {
        return LoginUrls.INSTANCE.getJoinSsgUrl(AppNumberResolver.INSTANCE.getAppNo());
    }

    public String getMenuCommonMySSG() {
        return AppUrls.Companion.getMenuCommonMySSG();
    }

    public String getUnitedJoinSsgUrl() {
        return AppUrls.Companion.getUnitedJoinSsgUrl();
    }

    public String getSsgDeliveryUrl(String siteNo) {
        return AppUrls.Companion.getSsgDeliveryUrl(siteNo);
    }

    /** Fallback shoe size setting page when no "sizesetting" common URL is stored. */
    public String getShoesSizeSettingUrl() {
        return String.format("%s/myssg/shoesSizeSetting.ssg", AppConfig.getInstance().getMobileWebDomain("6005"));
    }

    /** Store search list page shown from the left menu's customer center item. */
    public String getUrlSearchStoreList() {
        return String.format("%s/search/storeList.ssg", AppConfig.getInstance().getMobileWebDomain("6005"));
    }
}
