package com.minolio.base.data.entity;

/**
 * Coupons of the event main screen that the member can use now (usePsblCpn) or can still
 * download (downPsblCpn): how many there are, as the server counts them, and the page that lists
 * them.
 */
public class PsblCpn {

    public String cpnCnt;
    public String lnkdUrl;

    public String getCpnCnt() {
        return cpnCnt;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }
}
