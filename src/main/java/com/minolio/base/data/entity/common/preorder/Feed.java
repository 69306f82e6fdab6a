package com.minolio.base.data.entity.common.preorder;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * One feed (shopping magazine) of the preorder feed tab: its content banners and the first page of
 * its products.
 */
public class Feed {

    private String shpgMgzId;
    private Cntt cntt;
    private FeedItem item;

    public String getShpgMgzId() {
        return shpgMgzId;
    }

    public Cntt getCntt() {
        return cntt;
    }

    public FeedItem getItem() {
        return item;
    }

    /** The feed's content: the banners shown under its header. */
    public static class Cntt {

        private ArrayList<BannerList> banrList;

        public ArrayList<BannerList> getBanrList() {
            return banrList;
        }
    }
}
