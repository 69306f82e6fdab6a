package com.minolio.base.data.entity.recipe;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.like.LikeInfo;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.ShareSource;
import unnamed.ShareableItem;

/**
 * Full detail of one recipe, also used as a share source. Text getters for display turn null into
 * "". imgUrl, vodUrl, cooktipCntt, itemId, recipeId, item and the list getters return null when
 * unset.
 */
public class RecipeDetailData implements ShareableItem, ShareSource {
    private String cartLknd;
    private String chefNm;
    private LikeInfo clipInfo;
    private String cookDifclvlNm;
    private ArrayList<RecipeCookListItem> cookList;
    private String cookServNm;
    private String cookTimeNm;
    private String cooktipCntt;
    private String emSaleStrNm;
    private ArrayList<RecipeFileListItem> fileList;
    /**
     * Both infra codes start as "" rather than null. They are public, so they can be assigned
     * directly as well as through the setters.
     */
    public String infraCodeClip = "";
    public String infraCodeShare = "";
    private String imgUrl;
    private ArrayList<RecipeIngrdListItem> ingrdList;
    private ItemUnit item;
    private String itemId;
    private String recipeId;
    private String recipeNm;
    private String regDts;
    private ShareInfo shareInfo;
    private String today;
    private String vodUrl;
    private String vodYn;

    public String getCartLknd() {
        String str = this.cartLknd;
        return str == null ? "" : str;
    }

    public String getChefNm() {
        String str = this.chefNm;
        return str == null ? "" : str;
    }

    @Override
    public LikeInfo getClipInfo() {
        return this.clipInfo;
    }

    public String getCookDifclvlNm() {
        String str = this.cookDifclvlNm;
        return str == null ? "" : str;
    }

    public ArrayList<RecipeCookListItem> getCookList() {
        return this.cookList;
    }

    public String getCookServNm() {
        String str = this.cookServNm;
        return str == null ? "" : str;
    }

    public String getCookTimeNm() {
        String str = this.cookTimeNm;
        return str == null ? "" : str;
    }

    public String getCooktipCntt() {
        return this.cooktipCntt;
    }

    public String getEmSaleStrNm() {
        String str = this.emSaleStrNm;
        return str == null ? "" : str;
    }

    public ArrayList<RecipeFileListItem> getFileList() {
        return this.fileList;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getInfraCodeClip() {
        return this.infraCodeClip;
    }

    public String getInfraCodeShare() {
        return this.infraCodeShare;
    }

    public ArrayList<RecipeIngrdListItem> getIngrdList() {
        return this.ingrdList;
    }

    public ItemUnit getItem() {
        return this.item;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getRecipeId() {
        return this.recipeId;
    }

    public String getRecipeNm() {
        String str = this.recipeNm;
        return str == null ? "" : str;
    }

    public String getRegDts() {
        String str = this.regDts;
        return str == null ? "" : str;
    }

    /**
     * The share getters read shareInfo without a check, so shareInfo must be set before sharing.
     * Otherwise they throw NullPointerException.
     */
    @Override
    public String getShareImageUrl() {
        return this.shareInfo.getSnsImg();
    }

    public ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    /**
     * The share id is the recipe id itself, not itemId.
     */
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
     * Every recipe detail shares with type 1, the same value RecipeListItem returns.
     */
    @Override
    public int getShareType() {
        return 1;
    }

    @Override
    public String getSummary() {
        return this.shareInfo.getSnsSummary();
    }

    public String getToday() {
        String str = this.today;
        return str == null ? "" : str;
    }

    public String getVodUrl() {
        return this.vodUrl;
    }

    public String getVodYn() {
        String str = this.vodYn;
        return str == null ? "" : str;
    }

    public void setCartLknd(String str) {
        this.cartLknd = str;
    }

    public void setChefNm(String str) {
        this.chefNm = str;
    }

    public void setClipInfo(LikeInfo likeInfo) {
        this.clipInfo = likeInfo;
    }

    public void setCookDifclvlNm(String str) {
        this.cookDifclvlNm = str;
    }

    public void setCookList(ArrayList<RecipeCookListItem> arrayList) {
        this.cookList = arrayList;
    }

    public void setCookServNm(String str) {
        this.cookServNm = str;
    }

    public void setCookTimeNm(String str) {
        this.cookTimeNm = str;
    }

    public void setCooktipCntt(String str) {
        this.cooktipCntt = str;
    }

    public void setEmSaleStrNm(String str) {
        this.emSaleStrNm = str;
    }

    public void setFileList(ArrayList<RecipeFileListItem> arrayList) {
        this.fileList = arrayList;
    }

    public void setImgUrl(String str) {
        this.imgUrl = str;
    }

    public void setInfraCodeClip(String str) {
        this.infraCodeClip = str;
    }

    public void setInfraCodeShare(String str) {
        this.infraCodeShare = str;
    }

    public void setIngrdList(ArrayList<RecipeIngrdListItem> arrayList) {
        this.ingrdList = arrayList;
    }

    public void setItem(ItemUnit itemUnit) {
        this.item = itemUnit;
    }

    public void setItemId(String str) {
        this.itemId = str;
    }

    public void setRecipeId(String str) {
        this.recipeId = str;
    }

    public void setRecipeNm(String str) {
        this.recipeNm = str;
    }

    public void setRegDts(String str) {
        this.regDts = str;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setToday(String str) {
        this.today = str;
    }

    public void setVodUrl(String str) {
        this.vodUrl = str;
    }

    public void setVodYn(String str) {
        this.vodYn = str;
    }

    /**
     * Fixed link type "RECIPE", matching RecipeListItem.
     */
    @Override
    public String getShareLinkType() {
        return "RECIPE";
    }

    /**
     * A recipe offers no item unit to share. Null is returned for any mall.
     */
    @Override
    public com.minolio.base.data.entity.ItemUnit getShareUnit(DisplayMall displayMall) {
        return null;
    }

    /**
     * The site number comes from clipInfo, so clipInfo must be non-null here as well.
     */
    @Override
    public String getShareSiteNo() {
        return this.clipInfo.getSiteNo();
    }
}
