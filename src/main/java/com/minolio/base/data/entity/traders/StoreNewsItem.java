/*
 * Carries one store's details as plain strings, plus a list of StoreNews entries nested inside it.
 * Every field is public, so code can read or write it directly and skip the matching getter or
 * setter. Neither path checks or converts values. Each StoreNews keeps its display start and end
 * values, image names and title strings as unparsed text.
 */
package com.minolio.base.data.entity.traders;

import java.util.ArrayList;

public class StoreNewsItem {
    public String address;
    public String holiday;
    public String linkUrl;
    public String myStoreYn;
    /**
     * setNewsList stores the caller's list as given, not a copy, so later changes to that list
     * show up here; it stays null until set.
     */
    public ArrayList<StoreNews> newsList;
    public String openTime;
    public String storeNm;
    public String telNo;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMyStoreYn() {
        return myStoreYn;
    }

    public void setMyStoreYn(String myStoreYn) {
        this.myStoreYn = myStoreYn;
    }

    public ArrayList<StoreNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<StoreNews> newsList) {
        this.newsList = newsList;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getStoreNm() {
        return storeNm;
    }

    public void setStoreNm(String storeNm) {
        this.storeNm = storeNm;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    /**
     * A non-static inner class: each StoreNews is tied to an enclosing StoreNewsItem, so code
     * outside the outer class must create one as item.new StoreNews() rather than with a plain
     * new.
     */
    public class StoreNews {
        public String banrNm;
        /**
         * Display start and end values are held as raw strings; nothing here parses or compares
         * them, so any date checks fall to the code that reads them.
         */
        public String dispEndDts;
        public String dispStrtDts;
        /**
         * The two image names and the two title and subtitle pairs are separate numbered fields,
         * not lists, so adding a third means adding new fields and accessors.
         */
        public String imgFileNm;
        public String imgFileNm2;
        public String maiTitleNm1;
        public String maiTitleNm2;
        public String subtitlNm1;
        public String subtitlNm2;

        public String getBanrNm() {
            return banrNm;
        }

        public void setBanrNm(String banrNm) {
            this.banrNm = banrNm;
        }

        public String getDispEndDts() {
            return dispEndDts;
        }

        public void setDispEndDts(String dispEndDts) {
            this.dispEndDts = dispEndDts;
        }

        public String getDispStrtDts() {
            return dispStrtDts;
        }

        public void setDispStrtDts(String dispStrtDts) {
            this.dispStrtDts = dispStrtDts;
        }

        public String getImgFileNm() {
            return imgFileNm;
        }

        public void setImgFileNm(String imgFileNm) {
            this.imgFileNm = imgFileNm;
        }

        public String getImgFileNm2() {
            return imgFileNm2;
        }

        public void setImgFileNm2(String imgFileNm2) {
            this.imgFileNm2 = imgFileNm2;
        }

        public String getMaiTitleNm1() {
            return maiTitleNm1;
        }

        public void setMaiTitleNm1(String maiTitleNm1) {
            this.maiTitleNm1 = maiTitleNm1;
        }

        public String getMaiTitleNm2() {
            return maiTitleNm2;
        }

        public void setMaiTitleNm2(String maiTitleNm2) {
            this.maiTitleNm2 = maiTitleNm2;
        }

        public String getSubtitlNm1() {
            return subtitlNm1;
        }

        public void setSubtitlNm1(String subtitlNm1) {
            this.subtitlNm1 = subtitlNm1;
        }

        public String getSubtitlNm2() {
            return subtitlNm2;
        }

        public void setSubtitlNm2(String subtitlNm2) {
            this.subtitlNm2 = subtitlNm2;
        }
    }
}
