/*
 * Collects the sections of a recipe result: several RecipeList sections, a middle banner list, a
 * middle product item list and a single RecipeBanrList. Every field is a plain reference, so any
 * section that was never set reads back as null and must be checked before use.
 */
package com.minolio.base.data.entity.recipe;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class RecipeResultData {
    private RecipeList clipList;
    private RecipeList historyList;
    private RecipeList issuList;
    private ArrayList<BannerList> midBanrList;
    private ArrayList<ItemUnit> midItemLIst;
    private RecipeBanrList recipeBanr;
    private RecipeList recipeList;
    private RecipeList recoList;
    private RecipeList vodList;

    /**
     * Source-only annotation that holds the recipe type codes as string constants. The annotation
     * is not kept after compilation, yet RecipeResultData.RecipeType.ISSUE and the other constants
     * stay usable. The codes are strings, so compare them with equals, not ==.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecipeType {
        public static final String HISTORY = "60";
        public static final String INTEREST = "50";
        public static final String ISSUE = "10";
        public static final String RECIPE = "30";
        public static final String RECOMMEND = "20";
        public static final String VIDEO = "40";
    }

    public RecipeList getClipList() {
        return this.clipList;
    }

    public RecipeList getHistoryList() {
        return this.historyList;
    }

    public RecipeList getIssuList() {
        return this.issuList;
    }

    public ArrayList<BannerList> getMidBanrList() {
        return this.midBanrList;
    }

    public ArrayList<ItemUnit> getMidItemLIst() {
        return this.midItemLIst;
    }

    public RecipeBanrList getRecipeBanr() {
        return this.recipeBanr;
    }

    public RecipeList getRecipeList() {
        return this.recipeList;
    }

    public RecipeList getRecoList() {
        return this.recoList;
    }

    public RecipeList getVodList() {
        return this.vodList;
    }

    public void setClipList(RecipeList clipList) {
        this.clipList = clipList;
    }

    public void setHistoryList(RecipeList historyList) {
        this.historyList = historyList;
    }

    public void setIssuList(RecipeList issuList) {
        this.issuList = issuList;
    }

    public void setMidBanrList(ArrayList<BannerList> arrayList) {
        this.midBanrList = arrayList;
    }

    public void setMidItemLIst(ArrayList<ItemUnit> arrayList) {
        this.midItemLIst = arrayList;
    }

    /**
     * Stores one RecipeBanrList object; unlike midBanrList, this section is not a list.
     */
    public void setRecipeBanr(RecipeBanrList recipeBanrList) {
        this.recipeBanr = recipeBanrList;
    }

    public void setRecipeList(RecipeList recipeList) {
        this.recipeList = recipeList;
    }

    public void setRecoList(RecipeList recoList) {
        this.recoList = recoList;
    }

    public void setVodList(RecipeList vodList) {
        this.vodList = vodList;
    }
}
