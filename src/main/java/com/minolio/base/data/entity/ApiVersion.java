package com.minolio.base.data.entity;

/**
 * App version answer of the version check: the newest version, its store link and description,
 * and whether the update is forced ("F") or not. Values are kept as the server sent them.
 */
public class ApiVersion {
    private String apl_ver;
    private String apl_ver_link_url1;
    private String apl_ver_desc;
    private String force_renew_yn;

    public String getApl_ver() {
        return apl_ver;
    }

    public String getApl_ver_link_url1() {
        return apl_ver_link_url1;
    }

    public String getApl_ver_desc() {
        return apl_ver_desc;
    }

    /** "F" for a forced update; empty, never null, when the server sent none. */
    public String getForce_renew_yn() {
        return force_renew_yn == null ? "" : force_renew_yn;
    }
}
