/*
 * Represents one recipe in a list and serves as the clipable and shareable source for it, using
 * the same sharing logic as RecipeDetailData. Identity and link getters reuse the recipe fields:
 * getId and getShareItemId return recipeId, getLinkUrl returns recipeLnkd, and
 * getPrimaryReactingTailName returns recipeNm. Share title, URL, image and summary come from
 * shareInfo and the site number from clipInfo, so both must be set before sharing. Only recipeNm,
 * ingrdBadge, textBadge and vodYn, plus the inherited recipeType, are turned from null into empty
 * strings.
 */
package com.minolio.base.data.entity.recipe;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.like.LikeInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ClipableItem;
import com.melvetix.data.DisplayMall;
import unnamed.ReactingUtil;
import unnamed.ShareSource;
import unnamed.ShareableItem;

public class RecipeListItem extends RecipeListBaseItem implements ClipableItem, ShareableItem, ShareSource {
    private String brwsCnt;
    private LikeInfo clipInfo;
    private String clipYn;
    private String dispOrdr;
    private String iconBadge;
    private String imgUrl;
    private String ingrdBadge;
    private ItemUnit item;
    private String itemId;
    private String recipeId;
    private String recipeLnkd;
    private String recipeNm;
    private ShareInfo shareInfo;
    private String textBadge;
    private String vodUrl;
    private String vodYn;

    /**
     * Source-only holder for badge codes. The annotation is gone after compilation, but
     * RecipeListItem.BadgeIconType.CLIP and the other constants remain ordinary string constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BadgeIconType {
        public static final String CLIP = "20";
        public static final String ISSUE = "10";
        public static final String NEW = "30";
    }

    /**
     * Returned as stored: a string that may be null, with no numeric parsing here.
     */
    public String getBrwsCnt() {
        return this.brwsCnt;
    }

    @Override
    public LikeInfo getClipInfo() {
        return this.clipInfo;
    }

    public String getClipYn() {
        return this.clipYn;
    }

    public String getDispOrdr() {
        return this.dispOrdr;
    }

    public String getIconBadge() {
        return this.iconBadge;
    }

    /**
     * Identity for clipping is recipeId, the same value that getRecipeId and getShareItemId
     * return.
     */
    @Override
    public String getId() {
        return this.recipeId;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getIngrdBadge() {
        String ingrdBadge = this.ingrdBadge;
        return ingrdBadge == null ? "" : ingrdBadge;
    }

    public ItemUnit getItem() {
        return this.item;
    }

    public String getItemId() {
        return this.itemId;
    }

    /**
     * Returns recipeLnkd, so getLinkUrl and getRecipeLnkd always agree.
     */
    @Override
    public String getLinkUrl() {
        return this.recipeLnkd;
    }

    /**
     * Returns the raw recipeNm field, which may be null, whereas getRecipeNm returns "" for null.
     */
    @Override
    public String getPrimaryReactingTailName() {
        return this.recipeNm;
    }

    public String getRecipeId() {
        return this.recipeId;
    }

    public String getRecipeLnkd() {
        return this.recipeLnkd;
    }

    public String getRecipeNm() {
        String recipeNm = this.recipeNm;
        return recipeNm == null ? "" : recipeNm;
    }

    /**
     * Dereferences shareInfo without a check, so before setShareInfo is called this getter and the
     * other shareInfo-based getters throw NullPointerException.
     */
    @Override
    public String getShareImageUrl() {
        return this.shareInfo.getSnsImg();
    }

    public ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    @Override
    public String getShareItemId() {
        return this.recipeId;
    }

    @Override
    public String getShareItemNm() {
        return this.shareInfo.getSnsTitle();
    }

    @Override
    public String getShareItemUrl() {
        return this.shareInfo.getSnsUrl();
    }

    /**
     * Uses clipInfo rather than shareInfo, so a missing clipInfo fails here even when shareInfo is
     * set.
     */
    @Override
    public String getShareSiteNo() {
        return this.clipInfo.getSiteNo();
    }

    /**
     * Same constant as RecipeDetailData.getShareType; it does not depend on any field.
     */
    @Override
    public int getShareType() {
        return 1;
    }

    @Override
    public String getSummary() {
        return this.shareInfo.getSnsSummary();
    }

    public String getTextBadge() {
        String textBadge = this.textBadge;
        return textBadge == null ? "" : textBadge;
    }

    public String getVodUrl() {
        return this.vodUrl;
    }

    public String getVodYn() {
        String vodYn = this.vodYn;
        return vodYn == null ? "" : vodYn;
    }

    public void setBrwsCnt(String brwsCnt) {
        this.brwsCnt = brwsCnt;
    }

    public void setClipInfo(LikeInfo clipInfo) {
        this.clipInfo = clipInfo;
    }

    public void setClipYn(String clipYn) {
        this.clipYn = clipYn;
    }

    public void setDispOrdr(String dispOrdr) {
        this.dispOrdr = dispOrdr;
    }

    public void setIconBadge(String iconBadge) {
        this.iconBadge = iconBadge;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIngrdBadge(String ingrdBadge) {
        this.ingrdBadge = ingrdBadge;
    }

    public void setItem(ItemUnit item) {
        this.item = item;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeLnkd(String recipeLnkd) {
        this.recipeLnkd = recipeLnkd;
    }

    public void setRecipeNm(String recipeNm) {
        this.recipeNm = recipeNm;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setTextBadge(String textBadge) {
        this.textBadge = textBadge;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public void setVodYn(String vodYn) {
        this.vodYn = vodYn;
    }

    @Override
    public String getShareLinkType() {
        return "RECIPE";
    }

    /**
     * Always returns null, regardless of displayMall. The return type is
     * com.minolio.base.data.entity.ItemUnit, not the product ItemUnit held in item.
     */
    @Override
    public com.minolio.base.data.entity.ItemUnit getShareUnit(DisplayMall displayMall) {
        return null;
    }

    /**
     * Repeats the base-class delegation, so ReactingUtil receives this object with the static type
     * RecipeListItem.
     */
    @Override
    public String getReacting(String key) {
        return ReactingUtil.getReacting(this, key);
    }
}
