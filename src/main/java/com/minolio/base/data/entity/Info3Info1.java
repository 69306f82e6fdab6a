package com.minolio.base.data.entity;

/**
 * info1 part of the launch info3 response. infoLastUpdateDateTime is compared with the stored
 * menu time to tell whether the server data changed; the floating live-commerce info and the
 * special logo are handed to the app data store.
 */
public class Info3Info1 {

    public String infoLastUpdateDateTime;

    public LiveCommerceFloatInfo liveCommerceFloatInfo;

    public SsgSpecialLogo ssgSpecialLogo;

    public String getInfoLastUpdateDateTime() {
        return infoLastUpdateDateTime;
    }

    public LiveCommerceFloatInfo getLiveCommerceFloatInfo() {
        return liveCommerceFloatInfo;
    }

    public SsgSpecialLogo getSsgSpecialLogo() {
        return ssgSpecialLogo;
    }
}
