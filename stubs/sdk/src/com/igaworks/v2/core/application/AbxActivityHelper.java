// Stand-in for the IGAWorks AdBrix Remastered SDK (com.igaworks.v2.core.application), which no
// package registry serves. It keeps the keys it is given; nothing is sent anywhere.
package com.igaworks.v2.core.application;

import android.app.Application;

public class AbxActivityHelper {

    static String appKey;
    static String secretKey;

    public static void initializeSdk(Application application, String appKey, String secretKey) {
        if (application == null) throw new IllegalArgumentException("application is null");
        AbxActivityHelper.appKey = appKey;
        AbxActivityHelper.secretKey = secretKey;
    }
}
