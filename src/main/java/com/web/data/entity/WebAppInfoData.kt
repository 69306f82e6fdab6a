/*
 * Captures a snapshot of device, app build, network and current screen details when constructed;
 * every value is read once in its initializer, so a new instance is needed for fresh values.
 */
package com.web.data.entity

import android.os.Build

import com.environs.SsgApplication

import unnamed.DeviceInfoUtils
import unnamed.AppNumberResolver
import unnamed.MallManager
import unnamed.FragmentStackManager2
import unnamed.NetworkUtils2

class WebAppInfoData {


    /**
     * Fixed literal; only osVersion and deviceModel come straight from Build.
     */
    val os : String = "Android"
    val osVersion : String = Build.VERSION.RELEASE
    val appNo : String = AppNumberResolver.getAppNo()

    val appVersion : String = DeviceInfoUtils.getVersionName()
    val buildVersion : String = DeviceInfoUtils.getVersionCode().toString()
    val networkType : String = NetworkUtils2.getNetworkType(SsgApplication.getContext())

    val agency : String = DeviceInfoUtils.getNetworkOperatorName()

    val deviceModel : String = Build.MODEL

    val siteNo : String = MallManager.getTopDisplayMall().siteNo
    // An empty stack is reported as one screen
    val stackCount : String = if (FragmentStackManager2.getStackCount() == 0) 1.toString() else FragmentStackManager2.getStackCount().toString()

    /**
     * Stored as the String returned by getTopStackList at construction.
     */
    val screenName : String = FragmentStackManager2.getTopStackList()


}
