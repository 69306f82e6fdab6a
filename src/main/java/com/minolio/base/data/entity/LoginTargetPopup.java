package com.minolio.base.data.entity;

import java.util.ArrayList;

/**
 * Reply data of the login-target popup query: the popups to show to the user who just logged in.
 * The list is null when the reply carries none.
 */
public class LoginTargetPopup {

    private ArrayList<EmergencyNoticePopup> targetPopupList;

    public ArrayList<EmergencyNoticePopup> getTargetPopupList() {
        return targetPopupList;
    }
}
