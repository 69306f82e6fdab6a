/*
 * Bundles what a launch response carries: a ChannelBanner for the main banner, splash image data,
 * a main popup, a terms banner and a list of LnbThemeBanner entries. Every field is public, and
 * each getter returns it as stored, so any field left unset reads as null.
 */
package com.minolio.base.data.entity;

import com.api.launch.option.data.SplashImageDiData;

import java.util.ArrayList;

public class LaunchInfo2 {
    public ChannelBanner mainBanner;

    public SplashImageDiData splashImage;

    public MainPopup mainPopup;

    public BannerList termsBanner;

    public ArrayList<LnbThemeBanner> lnbThemeBanner;

    /**
     * The list is returned by reference, so changes a caller makes to it also change this object's
     * data.
     */
    public ArrayList<LnbThemeBanner> getLnbThemeBanner() {
        return lnbThemeBanner;
    }

    public ChannelBanner getMainBanner() {
        return mainBanner;
    }

    public MainPopup getMainPopup() {
        return mainPopup;
    }

    public SplashImageDiData getSplashImage() {
        return splashImage;
    }

    public BannerList getTermsBanner() {
        return termsBanner;
    }
}
