package com.minolio.base.data.entity;

/**
 * The launch-time main banner of the package mall: the channel banner that the footer of that
 * site shows. Stays null when the response leaves it out.
 */
public class ChannelBanner {

    public BannerList chnlBanner;

    public BannerList getChnlBanner() {
        return chnlBanner;
    }
}
