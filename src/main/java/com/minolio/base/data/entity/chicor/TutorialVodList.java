/*
 * A titled list of video banners with public fields plus getters and setters. Reacting keys
 * resolve by passing this object to ReactingUtils.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingUtils;

public class TutorialVodList extends ReactingData {
    public String title;
    /**
     * Null unless assigned, directly or through setVodList.
     */
    public ArrayList<BannerList> vodList;

    public String getTitle() {
        return title;
    }

    public ArrayList<BannerList> getVodList() {
        return vodList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVodList(ArrayList<BannerList> vodList) {
        this.vodList = vodList;
    }

    @Override
    public String getReacting(String param) {
        return ReactingUtils.resolveReacting(this, param);
    }
}
