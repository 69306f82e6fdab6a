/*
 * Groups the parts of one launch result (menu, user, like data, notice, device token, special logo
 * and specific data) as public fields with plain getters. Nothing is computed, and any part never
 * assigned stays null.
 */
package com.minolio.base.data.entity;

import com.api.like.data.Like;
import com.api.launch.abcmm.NoticeDiData;
import com.api.launch.abcmm.SpecificDiData;

public class LaunchInfo1 {

    public CommonMenu menu;
    public UserInfo user;
    public Like clip;
    public NoticeDiData notice;
    public DeviceToken regist;
    public SsgSpecialLogo ssgSpecialLogo;

    public SpecificDiData specific;

    public Like getClip() {
        return clip;
    }

    public CommonMenu getMenu() {
        return menu;
    }

    public NoticeDiData getNotice() {
        return notice;
    }

    public DeviceToken getRegist() {
        return regist;
    }

    public SpecificDiData getSpecific() {
        return specific;
    }

    public SsgSpecialLogo getSsgSpecialLogo() {
        return ssgSpecialLogo;
    }

    public UserInfo getUser() {
        return user;
    }
}
