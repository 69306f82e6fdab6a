/*
 * Carries a ResultList list and a terms banner. Only resultList has a setter, and termsBanner is
 * private with a getter alone, so it stays null unless set outside these methods.
 */
package com.minolio.base.data.entity.common.newfrequently;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ssg.ResultList;

import java.util.ArrayList;

public class NewFreqCtgList {

    private BannerList termsBanner;
    private ArrayList<ResultList> resultList;

    public ArrayList<ResultList> getResultList() {
        return resultList;
    }

    public BannerList getTermsBanner() {
        return termsBanner;
    }

    public void setResultList(ArrayList<ResultList> resultList) {
        this.resultList = resultList;
    }
}
