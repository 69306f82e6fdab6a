/*
 * Holds one server-sent page area behind five view interfaces, so each area view reads the same
 * object through its own getters. Most getters return the parsed field unchanged, null when the
 * server left it out. A few setters let the client overwrite the API URL, two layout flags, both
 * background colours and the kid keyword list after parsing. The remaining state is the client's
 * tab selection, chosen kid and filter links, held in transient fields. isLayerEndress,
 * isFixedLayer, isMorePage and getCategoryTabBG compute nothing here but hand this object to the
 * Kotlin interfaces' shared default bodies.
 */
package com.minolio.base.data.entity.varialbletemplate;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One area of a variable template page as the server sends it. The unit type decides which of the
 * area views (category tab, filter, banner list, image list, kid keywords) the area is read as, so
 * one class carries the fields of all of them. Flags stay the "Y"/"N" or "true"/"false" strings
 * the server sends. The selection state and the weak links to the filter areas are set on the
 * client and are left out of the JSON.
 */
public class VariableTemplateAreaItem implements ITCategoryTab, ITFilter, ITBanrList, IImageItem, ITKeywordUnitData {

    /**
     * No field carries a serialized-name annotation, so a reflective JSON mapper binds each one by
     * its field name; renaming a field unbinds it from the server value.
     */
    private String ageType;
    private String allBtnYn;
    private String apiUrl;
    private String cornrSetId;
    private String dataType;
    private String dispCtgId;
    private String genderType;
    private String hasDesc;
    private String hasEndless;
    private String hasFixedLayer;
    private String hasLayerFix;
    private String hasMorePage;
    private String hasNext;
    private String hasTitle;
    private String itemType;
    private String lnkdUrl;
    private String maiTitleNm1;
    private String maiTitleNm2;
    private String mainTitle1ColorCd;
    private String mainTitle2ColorCd;
    private String pageCmptId;
    private String pageId;
    private String pageSetId;
    private String reactPrefix;
    private String shppType;
    private String subtitlNm1;
    private String subtitlNm2;
    private String tareaCd;
    private String titleColrCdVal;
    private String unitType;
    private String hasImgRightAngle;
    /**
     * The getter hands out this list itself, not a copy, so changes made through it change this
     * area.
     */
    private ArrayList<CategoryTabItem> dispCtgList;
    private String bakgrndColrCdVal;
    private String wholeBakgrndColrCdVal;
    /**
     * The two filter lists are kept apart: each has its own getter, and neither is merged into the
     * other here.
     */
    private ArrayList<FilterData> filterList;
    private ArrayList<FilterData> filterList2;
    private ArrayList<BannerList> banrList;
    private ArrayList<DealItemUnit> itemList;
    /**
     * Replaceable through setKilrShopKeywordUnitList; selectedKid is held separately and is not
     * cleared on replacement, so it can still name an entry that is no longer in the new list.
     */
    private ArrayList<KilrShopKeyWordUnitData> kilrShopKeywordUnitList;
    /**
     * Width and height stay strings like the other fields; a reader has to parse them and handle a
     * null or non-numeric value itself.
     */
    private String width;
    private String height;
    private String modulePropId;
    private String autocmpUrl;
    private String minExprCnt;
    private String rplcImgFileNm;
    private String mainTitleColorCd;
    private String subTitleColorCd;
    private String imgFileNm;
    private String subPageOrdr;
    private ArrayList<SubTabItem> subPageList;
    private String linkUrl;

    @Override
    @Nullable
    public String getAgeType() {
        return ageType;
    }

    @Override
    @Nullable
    public String getAllBtnYn() {
        return allBtnYn;
    }

    @Override
    @Nullable
    public String getApiUrl() {
        return apiUrl;
    }

    /**
     * Overwrites the parsed URL in place; every later getApiUrl call returns the new value, and
     * the server's value is not kept anywhere else.
     */
    @Override
    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    @Override
    @Nullable
    public String getCornrSetId() {
        return cornrSetId;
    }

    @Override
    @Nullable
    public String getDataType() {
        return dataType;
    }

    @Override
    @Nullable
    public String getDispCtgId() {
        return dispCtgId;
    }

    @Override
    @Nullable
    public String getGenderType() {
        return genderType;
    }

    @Override
    @Nullable
    public String getHasDesc() {
        return hasDesc;
    }

    @Override
    @Nullable
    public String getHasEndless() {
        return hasEndless;
    }

    /**
     * Stores the given string without checking it, so a value other than the server's usual flag
     * forms is kept as it is.
     */
    @Override
    public void setHasEndless(String hasEndless) {
        this.hasEndless = hasEndless;
    }

    @Override
    @Nullable
    public String getHasFixedLayer() {
        return hasFixedLayer;
    }

    /**
     * Like setHasEndless, a client overwrite of a server flag, stored as given with null allowed.
     */
    @Override
    public void setHasFixedLayer(String hasFixedLayer) {
        this.hasFixedLayer = hasFixedLayer;
    }

    @Override
    @Nullable
    public String getHasLayerFix() {
        return hasLayerFix;
    }

    @Override
    @Nullable
    public String getHasMorePage() {
        return hasMorePage;
    }

    @Override
    @Nullable
    public String getHasNext() {
        return hasNext;
    }

    @Override
    @Nullable
    public String getHasTitle() {
        return hasTitle;
    }

    @Override
    @Nullable
    public String getItemType() {
        return itemType;
    }

    @Override
    @Nullable
    public String getLnkdUrl() {
        return lnkdUrl;
    }

    @Override
    @Nullable
    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    @Override
    @Nullable
    public String getMaiTitleNm2() {
        return maiTitleNm2;
    }

    @Override
    @Nullable
    public String getMainTitle1ColorCd() {
        return mainTitle1ColorCd;
    }

    @Override
    @Nullable
    public String getMainTitle2ColorCd() {
        return mainTitle2ColorCd;
    }

    @Override
    @Nullable
    public String getPageCmptId() {
        return pageCmptId;
    }

    @Override
    @Nullable
    public String getPageId() {
        return pageId;
    }

    @Override
    @Nullable
    public String getPageSetId() {
        return pageSetId;
    }

    @Override
    @Nullable
    public String getReactPrefix() {
        return reactPrefix;
    }

    @Override
    @Nullable
    public String getShppType() {
        return shppType;
    }

    @Override
    @Nullable
    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    @Override
    @Nullable
    public String getSubtitlNm2() {
        return subtitlNm2;
    }

    @Override
    @Nullable
    public String getTareaCd() {
        return tareaCd;
    }

    @Override
    @Nullable
    public String getTitleColrCdVal() {
        return titleColrCdVal;
    }

    @Override
    @Nullable
    public String getUnitType() {
        return unitType;
    }

    @Override
    @Nullable
    public String getHasImgRightAngle() {
        return hasImgRightAngle;
    }

    @Override
    @Nullable
    public ArrayList<CategoryTabItem> getDispCtgList() {
        return dispCtgList;
    }

    @Override
    @Nullable
    public String getBakgrndColrCdVal() {
        return bakgrndColrCdVal;
    }

    /**
     * Stored as given, null included; nothing here validates the colour format.
     */
    @Override
    public void setBakgrndColrCdVal(String bakgrndColrCdVal) {
        this.bakgrndColrCdVal = bakgrndColrCdVal;
    }

    @Override
    @Nullable
    public String getWholeBakgrndColrCdVal() {
        return wholeBakgrndColrCdVal;
    }

    /**
     * Set independently of bakgrndColrCdVal: changing one never touches the other.
     */
    @Override
    public void setWholeBakgrndColrCdVal(String wholeBakgrndColrCdVal) {
        this.wholeBakgrndColrCdVal = wholeBakgrndColrCdVal;
    }

    @Override
    @Nullable
    public ArrayList<FilterData> getFilterList() {
        return filterList;
    }

    @Override
    @Nullable
    public ArrayList<FilterData> getFilterList2() {
        return filterList2;
    }

    @Override
    @Nullable
    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    @Override
    @Nullable
    public ArrayList<DealItemUnit> getItemList() {
        return itemList;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes this area without
     * the setter.
     */
    @Override
    @Nullable
    public ArrayList<KilrShopKeyWordUnitData> getKilrShopKeywordUnitList() {
        return kilrShopKeywordUnitList;
    }

    @Override
    public void setKilrShopKeywordUnitList(ArrayList<KilrShopKeyWordUnitData> kilrShopKeywordUnitList) {
        this.kilrShopKeywordUnitList = kilrShopKeywordUnitList;
    }

    @Nullable
    public String getWidth() {
        return width;
    }

    @Nullable
    public String getHeight() {
        return height;
    }

    @Nullable
    public String getModulePropId() {
        return modulePropId;
    }

    @Nullable
    public String getAutocmpUrl() {
        return autocmpUrl;
    }

    @Nullable
    public String getMinExprCnt() {
        return minExprCnt;
    }

    @Nullable
    public String getRplcImgFileNm() {
        return rplcImgFileNm;
    }

    @Nullable
    public String getMainTitleColorCd() {
        return mainTitleColorCd;
    }

    @Nullable
    public String getSubTitleColorCd() {
        return subTitleColorCd;
    }

    @Nullable
    public String getImgFileNm() {
        return imgFileNm;
    }

    @Nullable
    public String getSubPageOrdr() {
        return subPageOrdr;
    }

    @Nullable
    public ArrayList<SubTabItem> getSubPageList() {
        return subPageList;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * An int field starts at 0, so until setSelectedCtgIndex is called the selection index names
     * the first position.
     */
    private transient int selectedCtgIndex;
    private transient CategoryTabItem selectedCtgItem;
    /**
     * Weak references, so this area does not keep the filter data alive: get() returns null once
     * that data is collected, and the field itself is null until a setter runs.
     */
    private transient WeakReference<FilterListData> filterWeakRef;
    private transient WeakReference<GiftSvcThemeList> giftFilterWeakRef;
    /**
     * Chosen on the client and independent of the keyword list; it stays set until
     * setSelectedKid(null).
     */
    private transient KilrShopKeyWordUnitData selectedKid;

    /**
     * The logic lives in the ITCategoryTab interface's default body, reached through DefaultImpls
     * because a Java class does not inherit a Kotlin interface default. A change of rule belongs
     * there, not here.
     */
    @Override
    public boolean isLayerEndress() {
        return ITCategoryTab.DefaultImpls.isLayerEndress(this);
    }

    /**
     * Delegates to ITVariableAreaItem's default body rather than ITCategoryTab's, so both
     * interfaces' shared rules apply to this one object.
     */
    @Override
    public boolean isFixedLayer() {
        return ITVariableAreaItem.DefaultImpls.isFixedLayer(this);
    }

    /**
     * Boxed and nullable: callers must check for null before unboxing, or the unboxing throws.
     */
    @Override
    @Nullable
    public Boolean isMorePage() {
        return ITVariableAreaItem.DefaultImpls.isMorePage(this);
    }

    @Override
    public int getSelectedCtgIndex() {
        return selectedCtgIndex;
    }

    @Override
    public void setSelectedCtgIndex(int selectedCtgIndex) {
        this.selectedCtgIndex = selectedCtgIndex;
    }

    @Override
    @Nullable
    public CategoryTabItem getSelectedCtgItem() {
        return selectedCtgItem;
    }

    @Override
    public void setSelectedCtgItem(@Nullable CategoryTabItem selectedCtgItem) {
        this.selectedCtgItem = selectedCtgItem;
    }

    @Override
    @Nullable
    public WeakReference<FilterListData> getFilterWeakRef() {
        return filterWeakRef;
    }

    @Override
    public void setFilterWeakRef(@Nullable WeakReference<FilterListData> filterWeakRef) {
        this.filterWeakRef = filterWeakRef;
    }

    @Override
    @Nullable
    public WeakReference<GiftSvcThemeList> getGiftFilterWeakRef() {
        return giftFilterWeakRef;
    }

    @Override
    public void setGiftFilterWeakRef(@Nullable WeakReference<GiftSvcThemeList> giftFilterWeakRef) {
        this.giftFilterWeakRef = giftFilterWeakRef;
    }

    @Override
    @Nullable
    public KilrShopKeyWordUnitData getSelectedKid() {
        return selectedKid;
    }

    @Override
    public void setSelectedKid(@Nullable KilrShopKeyWordUnitData selectedKid) {
        this.selectedKid = selectedKid;
    }

    /**
     * Also delegates to ITCategoryTab's default body; whatever that body reads from this object
     * decides the tab background.
     */
    @Override
    public String getCategoryTabBG() {
        return ITCategoryTab.DefaultImpls.getCategoryTabBG(this);
    }
}
