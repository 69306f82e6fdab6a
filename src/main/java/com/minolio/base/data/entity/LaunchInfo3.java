package com.minolio.base.data.entity;

/**
 * Launch info3 response: info1 (update time, live-commerce floating info, special logo) and the
 * app-start values. Either part is null when the response leaves it out.
 */
public class LaunchInfo3 {

    public Info3Info1 info1;

    public Info3AppStart appStart;

    public Info3Info1 getInfo1() {
        return info1;
    }

    public Info3AppStart getAppStart() {
        return appStart;
    }
}
