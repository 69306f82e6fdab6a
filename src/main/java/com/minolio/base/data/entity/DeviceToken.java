/*
 * Carries the device-token response values, mostly flags and version strings kept as text, behind
 * getters and setters, and prints most of them in toString. It implements Serializable with a
 * fixed serialVersionUID, so serialized instances stay readable while that constant is unchanged;
 * changing it makes older serialized data fail to load with an InvalidClassException.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceToken implements Serializable {
    private static final long serialVersionUID = -8384978744017343770L;

    /**
     * 디바이스토큰용
     */
    private String	apl_ver_link_url1;	// 안드로이드 마켓 URL
    private String	apl_ver;		// 안드로이드 버전
    private String	appCdnDomain;
    private List<GnbSvcList>   gnb_svc_list;
    private String	force_renew_yn;		// 안드로이드 강제적용여부 (Y/N)
    private String	launch_yn;
    private String	search_engine_domain;
    private String	apl_ver_desc;		// 버전소개 설명
    private List<String> no_nav_page_list;
    private String  push_rcv_yn; //내 푸시수신 설정 여부

    private String dwldTypeCd;//다운로드 타입

    /**
     * Version values are Strings, so any comparison between them is textual unless the caller
     * parses them.
     */
    public String getApl_ver() {
        return apl_ver;
    }

    public String getApl_ver_desc() {
        // Returns "" instead of null, so a missing description can be shown or concatenated
        // without a null check; an empty string passes through unchanged.
        return apl_ver_desc == null ? "" : apl_ver_desc;
    }

    public String getApl_ver_link_url1() {
        return apl_ver_link_url1;
    }

    public String getAppCdnDomain() {
        return appCdnDomain;
    }

    public String getDwldTypeCd() {
        return dwldTypeCd;
    }

    public String getForce_renew_yn() {
        return force_renew_yn;
    }

    public String getLaunch_yn() {
        return launch_yn;
    }

    /**
     * The gnb_svc_list field is exposed under the shorter names getList and setList, not names
     * that match the field.
     */
    public List<GnbSvcList> getList() {
        return gnb_svc_list;
    }

    public List<String> getNo_nav_page_list() {
        return no_nav_page_list;
    }

    public String getPush_rcv_yn() {
        return push_rcv_yn;
    }

    public String getSearch_engine_domain() {
        return search_engine_domain;
    }

    public void setApl_ver(String apl_ver) {
        this.apl_ver = apl_ver;
    }

    public void setApl_ver_desc(String apl_ver_desc) {
        this.apl_ver_desc = apl_ver_desc;
    }

    public void setApl_ver_link_url1(String apl_ver_link_url1) {
        this.apl_ver_link_url1 = apl_ver_link_url1;
    }

    public void setAppCdnDomain(String appCdnDomain) {
        this.appCdnDomain = appCdnDomain;
    }

    public void setDwldTypeCd(String dwldTypeCd) {
        this.dwldTypeCd = dwldTypeCd;
    }

    public void setForce_renew_yn(String force_renew_yn) {
        this.force_renew_yn = force_renew_yn;
    }

    public void setLaunch_yn(String launch_yn) {
        this.launch_yn = launch_yn;
    }

    public void setList(List<GnbSvcList> gnb_svc_list) {
        this.gnb_svc_list = gnb_svc_list;
    }

    public void setNo_nav_page_list(List<String> no_nav_page_list) {
        this.no_nav_page_list = no_nav_page_list;
    }

    public void setPush_rcv_yn(String push_rcv_yn) {
        this.push_rcv_yn = push_rcv_yn;
    }

    public void setSearch_engine_domain(String search_engine_domain) {
        this.search_engine_domain = search_engine_domain;
    }

    /**
     * Builds a one-line summary that leaves out apl_ver_desc and dwldTypeCd; null fields print as
     * the text null through string concatenation.
     */
    @Override
    public String toString() {
        return "DeviceToken [apl_ver_link_url1=" + apl_ver_link_url1 + ", apl_ver=" + apl_ver + ", appCdnDomain="
                + appCdnDomain + ", gnb_svc_list=" + gnb_svc_list + ", force_renew_yn=" + force_renew_yn + ", launch_yn="
                + launch_yn + ", search_engine_domain=" + search_engine_domain + ", no_nav_page_list=" + no_nav_page_list
                + ", push_rcv_yn="+ push_rcv_yn + "]";
    }
}
