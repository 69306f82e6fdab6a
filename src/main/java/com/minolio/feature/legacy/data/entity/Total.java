/*
 * Carries the filter data of a search result: brand filter lists and flags, a category filter
 * block, and lists of filter entries for sorting, pickup, options, liquor and stores. It also
 * holds style and for-you filter lists, a filter order, filter infos and event notice text. It
 * implements Parcelable so it can travel in an Intent or Bundle, but writeToParcel and the Parcel
 * constructor handle only twelve fields. The eco, attribute, benefit, style, for-you, order, info,
 * notice and event fields come back null after a round trip. Most fields have only getters here.
 */
package com.minolio.feature.legacy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.minolio.feature.search_old.data.entity.FilterNotiInfo;

public class Total implements Parcelable {
    String brandFilterDispYn;
    ArrayList<BrandSearchFilter> brandSFilterList;//브랜드셀렉트 그룹(묶음) - UI용
    ArrayList<BrandSearchFilter> brandFilterList;//브랜드필터리스트
    String brandMoreYn;
    FilterClsData clsFilterList;
    FilterNotiInfo filterNoti;
    String useSizeYn;
    String crossRecomSearchCount;
    ArrayList<FilterList> sortFilterList;//필터 리스트(정렬 순서)
    ArrayList<FilterList> pickuList;//필터 리스트(픽업 아이콘)
    ArrayList<FilterList> optionFilterList;//필터 리스트(옵션)
    ArrayList<FilterList> liquorFilterList;//필터 리스트(라아커)
    ArrayList<FilterList> salestrNoList;//필터 리스트(지점)
    List<FilterList> ecoFilterList;//필터 리스트(에코)
    ArrayList<FilterList> attrFilter;//옵션>속성필터리스트
    ArrayList<FilterList> benefitFilterList;//옵션>혜택할인 정보
    List<StyleFilterType> styleFilterTypeList;//스타일 필터 리스트(여성의류, 남성의류, 스타일로 분류되는 필터)
    List<StyleFilterCtg> styleFilterCtgList;//스타일 카테고리 필터 리스트(여성의류, 남성의류, 스타일 , 브랜드에 포함된 카테고리 fitler)
    List<CategoryForyouFilter> forYouFilterList;
    ArrayList<String> filterOrder;

    ArrayList<FilterInfo> filterInfoList;

    String eventFilterNotiColor;
    String eventFilterNotiMsg;

    public Total() {

    }

    public ArrayList<FilterList> getOptionFilterList() {
        return optionFilterList;
    }

    public ArrayList<FilterList> getAttrFilter() {
        return attrFilter;
    }

    public ArrayList<FilterList> getBenefitFilterList() {
        return benefitFilterList;
    }

    public FilterClsData getClsFilterList() {
        return clsFilterList;
    }

    /** The filter tutorial notice of the search result; it is not written into the parcel. */
    public FilterNotiInfo getFilterNoti() {
        return filterNoti;
    }

    public void setFilterNoti(FilterNotiInfo filterNoti) {
        this.filterNoti = filterNoti;
    }

    public ArrayList<FilterList> getSortFilterList() {
        return sortFilterList;
    }

    public ArrayList<FilterList> getPickuList() {
        return pickuList;
    }

    public ArrayList<FilterList> getLiquorFilterList() {
        return liquorFilterList;
    }

    public ArrayList<FilterList> getSalestrNoList() {
        return salestrNoList;
    }

    public String getBrandFilterDispYn() {
        return brandFilterDispYn;
    }

    public ArrayList<BrandSearchFilter> getBrandFilterList() {
        return brandFilterList;
    }

    public ArrayList<BrandSearchFilter> getBrandSearchFilterList() {
        return brandSFilterList;
    }

    public String getBrandMoreYn() {
        return brandMoreYn;
    }

    public String getCrossRecomSearchCount() {
        return crossRecomSearchCount;
    }

    public ArrayList<FilterInfo> getFilterInfoList() {
        return filterInfoList;
    }

    public String getUseSizeYn() {
        return useSizeYn;
    }

    public List<FilterList> getEcoFilterList() {
        return ecoFilterList;
    }

    public List<StyleFilterCtg> getStyleFilterCtgList() {
        return styleFilterCtgList;
    }

    public List<StyleFilterType> getStyleFilterTypeList() {
        return styleFilterTypeList;
    }

    public void setEcoFilterList(List<FilterList> ecoFilterList) {
        this.ecoFilterList = ecoFilterList;
    }

    public void setStyleFilterCtgList(List<StyleFilterCtg> styleFilterCtgList) {
        this.styleFilterCtgList = styleFilterCtgList;
    }

    public void setStyleFilterTypeList(List<StyleFilterType> styleFilterTypeList) {
        this.styleFilterTypeList = styleFilterTypeList;
    }

    public String getEventFilterNotiColor() {
        return eventFilterNotiColor;
    }

    public String getEventFilterNotiMsg() {
        return eventFilterNotiMsg;
    }

    public List<CategoryForyouFilter> getForYouFilterList() {
        return forYouFilterList;
    }

    /**
     * The 0 result reports no CONTENTS_FILE_DESCRIPTOR bit for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getFilterOrder() {
        return filterOrder;
    }

    /**
     * Writes twelve fields in a fixed order, and the Parcel constructor must read them back in
     * exactly that order and with matching types. Adding, removing or reordering a write without
     * the same change in the constructor shifts every later read. A null list is written as a
     * length of -1, which createTypedArrayList turns back into null rather than an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandFilterDispYn);
        dest.writeTypedList(this.brandSFilterList);
        dest.writeTypedList(this.brandFilterList);
        dest.writeString(this.brandMoreYn);
        // writeParcelable also records the class name, which readParcelable in the constructor
        // needs to find the type again.
        dest.writeParcelable(this.clsFilterList, flags);
        dest.writeString(this.useSizeYn);
        dest.writeString(this.crossRecomSearchCount);
        dest.writeTypedList(this.sortFilterList);
        dest.writeTypedList(this.pickuList);
        dest.writeTypedList(this.optionFilterList);
        dest.writeTypedList(this.liquorFilterList);
        dest.writeTypedList(this.salestrNoList);
    }

    /**
     * Mirrors writeToParcel step by step, so any field not read here keeps its default of null.
     */
    public Total(Parcel in) {
        this.brandFilterDispYn = in.readString();
        this.brandSFilterList = in.createTypedArrayList(BrandSearchFilter.CREATOR);
        this.brandFilterList = in.createTypedArrayList(BrandSearchFilter.CREATOR);
        this.brandMoreYn = in.readString();
        // The class loader of FilterClsData is passed because the parcel carries only a class
        // name, and the framework's default loader may not see app classes.
        this.clsFilterList = in.readParcelable(FilterClsData.class.getClassLoader());
        this.useSizeYn = in.readString();
        this.crossRecomSearchCount = in.readString();
        this.sortFilterList = in.createTypedArrayList(FilterList.CREATOR);
        this.pickuList = in.createTypedArrayList(FilterList.CREATOR);
        this.optionFilterList = in.createTypedArrayList(FilterList.CREATOR);
        this.liquorFilterList = in.createTypedArrayList(FilterList.CREATOR);
        this.salestrNoList = in.createTypedArrayList(FilterList.CREATOR);
    }

    /**
     * Lets the framework rebuild Total objects and arrays of them. For example,
     * Intent.getParcelableExtra goes through createFromParcel, which just calls the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Total> CREATOR = new Parcelable.Creator<Total>() {
        @Override
        public Total createFromParcel(Parcel source) {
            return new Total(source);
        }

        @Override
        public Total[] newArray(int size) {
            return new Total[size];
        }
    };
}
