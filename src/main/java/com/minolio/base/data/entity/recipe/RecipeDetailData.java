/*
 * Holds the full data for one recipe detail and also acts as the shareable source for that recipe.
 * Display strings such as names, levels and times are stored raw, but most of their getters turn
 * null into an empty string, while lists, IDs and URLs come back as stored. The sharing methods
 * read from two nested objects: title, URL, image and summary come from shareInfo, the site number
 * comes from clipInfo, and the share ID comes from recipeId. Both shareInfo and clipInfo must
 * therefore be set before the object is handed to sharing code.
 */
package com.minolio.base.data.entity.recipe;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.like.LikeInfo;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.ShareSource;
import unnamed.ShareableItem;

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
     * Public and initialised to an empty string, so unlike the other fields it is never null
     * unless a caller assigns null. It can be written directly as well as through its setter, and
     * infraCodeShare follows the same rule.
     */
    public String infraCodeClip = "";
    public String infraCodeShare = "";
    private String imgUrl;
    private ArrayList<RecipeIngrdListItem> ingrdList;
    /**
     * This ItemUnit is the product-feature type imported above, not the
     * com.minolio.base.data.entity.ItemUnit that getShareUnit returns.
     */
    private ItemUnit item;
    private String itemId;
    private String recipeId;
    private String recipeNm;
    private String regDts;
    private ShareInfo shareInfo;
    private String today;
    private String vodUrl;
    private String vodYn;

    /**
     * Like the other null-to-empty getters in this class, it copies the field to a local and
     * returns "" when that is null, so callers need no null check.
     */
    public String getCartLknd() {
        String cartLknd = this.cartLknd;
        return cartLknd == null ? "" : cartLknd;
    }

    public String getChefNm() {
        String chefNm = this.chefNm;
        return chefNm == null ? "" : chefNm;
    }

    @Override
    public LikeInfo getClipInfo() {
        return this.clipInfo;
    }

    public String getCookDifclvlNm() {
        String cookDifclvlNm = this.cookDifclvlNm;
        return cookDifclvlNm == null ? "" : cookDifclvlNm;
    }

    public ArrayList<RecipeCookListItem> getCookList() {
        return this.cookList;
    }

    public String getCookServNm() {
        String cookServNm = this.cookServNm;
        return cookServNm == null ? "" : cookServNm;
    }

    public String getCookTimeNm() {
        String cookTimeNm = this.cookTimeNm;
        return cookTimeNm == null ? "" : cookTimeNm;
    }

    /**
     * Unlike the name getters around it, this returns null when unset.
     */
    public String getCooktipCntt() {
        return this.cooktipCntt;
    }

    public String getEmSaleStrNm() {
        String emSaleStrNm = this.emSaleStrNm;
        return emSaleStrNm == null ? "" : emSaleStrNm;
    }

    /**
     * Lists are returned by reference, so edits made through this getter change the data held
     * here.
     */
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
        String recipeNm = this.recipeNm;
        return recipeNm == null ? "" : recipeNm;
    }

    public String getRegDts() {
        String regDts = this.regDts;
        return regDts == null ? "" : regDts;
    }

    /**
     * Dereferences shareInfo without a check, so calling this before setShareInfo throws
     * NullPointerException. The same holds for getShareItemNm, getShareItemUrl and getSummary.
     */
    @Override
    public String getShareImageUrl() {
        return this.shareInfo.getSnsImg();
    }

    public ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    /**
     * Uses recipeId directly instead of shareInfo, so the share ID stays available when shareInfo
     * is absent.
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
     * Fixed value, identical to the one RecipeListItem returns.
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
        String today = this.today;
        return today == null ? "" : today;
    }

    public String getVodUrl() {
        return this.vodUrl;
    }

    public String getVodYn() {
        String vodYn = this.vodYn;
        return vodYn == null ? "" : vodYn;
    }

    public void setCartLknd(String cartLknd) {
        this.cartLknd = cartLknd;
    }

    public void setChefNm(String chefNm) {
        this.chefNm = chefNm;
    }

    public void setClipInfo(LikeInfo clipInfo) {
        this.clipInfo = clipInfo;
    }

    public void setCookDifclvlNm(String cookDifclvlNm) {
        this.cookDifclvlNm = cookDifclvlNm;
    }

    public void setCookList(ArrayList<RecipeCookListItem> cookList) {
        this.cookList = cookList;
    }

    public void setCookServNm(String cookServNm) {
        this.cookServNm = cookServNm;
    }

    public void setCookTimeNm(String cookTimeNm) {
        this.cookTimeNm = cookTimeNm;
    }

    public void setCooktipCntt(String cooktipCntt) {
        this.cooktipCntt = cooktipCntt;
    }

    public void setEmSaleStrNm(String emSaleStrNm) {
        this.emSaleStrNm = emSaleStrNm;
    }

    public void setFileList(ArrayList<RecipeFileListItem> fileList) {
        this.fileList = fileList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInfraCodeClip(String infraCodeClip) {
        this.infraCodeClip = infraCodeClip;
    }

    public void setInfraCodeShare(String infraCodeShare) {
        this.infraCodeShare = infraCodeShare;
    }

    public void setIngrdList(ArrayList<RecipeIngrdListItem> ingrdList) {
        this.ingrdList = ingrdList;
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

    public void setRecipeNm(String recipeNm) {
        this.recipeNm = recipeNm;
    }

    public void setRegDts(String regDts) {
        this.regDts = regDts;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public void setVodYn(String vodYn) {
        this.vodYn = vodYn;
    }

    /**
     * Fixed string shared with RecipeListItem; it does not depend on any field.
     */
    @Override
    public String getShareLinkType() {
        return "RECIPE";
    }

    /**
     * Always returns null: no item unit is offered for a recipe share, whatever displayMall is
     * passed.
     */
    @Override
    public com.minolio.base.data.entity.ItemUnit getShareUnit(DisplayMall displayMall) {
        return null;
    }

    /**
     * Reads the site number from clipInfo, not shareInfo, so clipInfo must be set or this throws
     * NullPointerException.
     */
    @Override
    public String getShareSiteNo() {
        return this.clipInfo.getSiteNo();
    }
}
