/*
 * Holds one plan shop row for the list adapters: the banner's image, alt text, main title and
 * display component id are fixed at construction, while the products, sub text, link, ad ids,
 * video URL and divider flag are written by the nested Builder straight into the private fields.
 * Code outside the package reads a row only through the getters and gets one only through a
 * Builder, since both constructors are package-private.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One plan shop (기획전) row of a mall template list: the banner (image, alt text, title and sub
 * title, link, ad ids, optional video) and the products shown under it. Built with
 * {@link PlanShopDataFactory#createBuilder}.
 */
public class PlanShopData {

    /**
     * Set once by the constructor; the Builder has no setter for any of these four.
     */
    private final String imgFileNm;
    private final String banrRplcTextNm;
    private final String maiTitleNm1;
    private final String dispCmptId;
    /**
     * Starts as an empty list, and setItemUnits swaps a null for a new empty one, so getItemUnits
     * never returns null.
     */
    private ArrayList<ProductUnit> itemUnits = new ArrayList<>();
    private String subText;
    private String linkUrl;
    private String advertAcctId;
    private String advertBidId;
    private String videoUrl;
    /**
     * False unless setBottomDivider(true) is called; the plan shop adapter shows its divider only
     * when this is true.
     */
    private boolean bottomDivider;

    PlanShopData(String imgFileNm, String banrRplcTextNm, String maiTitleNm1, String dispCmptId) {
        this.imgFileNm = imgFileNm;
        this.banrRplcTextNm = banrRplcTextNm;
        this.maiTitleNm1 = maiTitleNm1;
        this.dispCmptId = dispCmptId;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getBanrRplcTextNm() {
        return banrRplcTextNm;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    public String getDispCmptId() {
        return dispCmptId;
    }

    /**
     * Returns the held list itself, not a copy, so a change a caller makes to it shows in this
     * row.
     */
    public ArrayList<ProductUnit> getItemUnits() {
        return itemUnits;
    }

    public String getSubText() {
        return subText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getAdvertAcctId() {
        return advertAcctId;
    }

    public String getAdvertBidId() {
        return advertBidId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean hasBottomDivider() {
        return bottomDivider;
    }

    /** Fills a {@link PlanShopData} step by step; {@link #get()} hands it out. */
    public static class Builder {

        /**
         * Created once per Builder; every setter writes into this same object and returns the
         * Builder so calls can chain.
         */
        private final PlanShopData data;

        Builder(String imgFileNm, String banrRplcTextNm, String maiTitleNm1, String dispCmptId) {
            data = new PlanShopData(imgFileNm, banrRplcTextNm, maiTitleNm1, dispCmptId);
        }

        /** A null list leaves the row without products. */
        public Builder setItemUnits(ArrayList<ProductUnit> itemUnits) {
            data.itemUnits = itemUnits != null ? itemUnits : new ArrayList<>();
            return this;
        }

        public Builder setSubText(String subText) {
            data.subText = subText;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            data.linkUrl = linkUrl;
            return this;
        }

        public Builder setAdvertAcctId(String advertAcctId) {
            data.advertAcctId = advertAcctId;
            return this;
        }

        public Builder setAdvertBidId(String advertBidId) {
            data.advertBidId = advertBidId;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            data.videoUrl = videoUrl;
            return this;
        }

        public Builder setBottomDivider(boolean bottomDivider) {
            data.bottomDivider = bottomDivider;
            return this;
        }

        /**
         * Returns the same instance on every call, so a setter called after get still changes a
         * row already handed out.
         */
        public PlanShopData get() {
            return data;
        }
    }
}
