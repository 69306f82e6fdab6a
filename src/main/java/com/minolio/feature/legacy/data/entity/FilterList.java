/*
 * Holds one selectable filter option, which can nest child options in filterList, and serves it
 * through the IFilterItem, AttnFilterable and GlobalFilterView.FilterItem contracts. equals and
 * hashCode use value and name, while isEqual also compares key, useYn and group. As a Parcelable
 * it must write and read its fields in the same order. setAttnDtlcSeq creates the
 * CategoryForyouFilter the first time it runs.
 */
package com.minolio.feature.legacy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.presentation.common.widget.filter.GlobalFilterView;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import unnamed.StringUtils;
import unnamed.AttnFilterable;

public class FilterList implements Parcelable, Cloneable, IFilterItem,  AttnFilterable,
	GlobalFilterView.FilterItem {
	public static final String VIEW_TYPE_LIST = "__list__";
	public static final String VIEW_TYPE_BIG = "__big__";
	public static final String VIEW_TYPE_GRID = "__grid__";

	public static final String CLS_OPTION_KEY = "clsFilter";

	/**
	 * Each String field starts as "" rather than null, but setters and parcel reads store whatever
	 * they receive, null included.
	 */
	String key = "";
	String value = "";
	String name = "";
	String useYn = "";
	String group = "";
	String groupName = "";
	String mySizeYn = "";
	String sizeChkYn = "";
	String imgFileNm = "";
	String filterType  = "";
	String frontOnImgUrl  = "";
	String frontOffImgUrl  = "";
	String detailOnImgUrl  = "";
	String detailOffImgUrl  = "";
	String frontOnImgWidth  = "";
	String frontOffImgWidth  = "";
	String frontOnImgHeight  = "";
	String frontOffImgHeight  = "";

	String sortWarningMsg = "";

	String helpMsg1 = "";

	String helpMsg2 = "";

	FilterInfo filterInfo;

	/**
	 * Child options of the same type; null until setFilterList runs, and neither clone nor the
	 * parcel carries it.
	 */
	List<FilterList> filterList;

	CategoryForyouFilter categoryForyouFilter;


	public FilterList() {
	}

	/**
	 * Builds a new instance field by field instead of calling super.clone. Only key, name, useYn,
	 * value, group, groupName, filterType and the eight image URL and size fields carry over.
	 * mySizeYn, sizeChkYn, imgFileNm, the help messages, filterInfo, filterList and
	 * categoryForyouFilter keep their defaults in the copy.
	 */
	public Object clone() throws CloneNotSupportedException {
		FilterList cloneOption = new FilterList();
		cloneOption.setKey(key);
		cloneOption.setName(name);
		cloneOption.setUseYn(useYn);
		cloneOption.setValue(value);
		cloneOption.setGroup(group);
		cloneOption.setGroupName(groupName);

		cloneOption.filterType = filterType;

		cloneOption.setFrontOnImgUrl(frontOnImgUrl);
		cloneOption.setFrontOffImgUrl(frontOffImgUrl);
		cloneOption.detailOnImgUrl = detailOnImgUrl;
		cloneOption.detailOffImgUrl = detailOffImgUrl;

		cloneOption.setFrontOnImgWidth(frontOnImgWidth);
		cloneOption.frontOffImgWidth = frontOffImgWidth;
		cloneOption.setFrontOnImgHeight(frontOnImgHeight);
		cloneOption.frontOffImgHeight = frontOffImgHeight;
		return cloneOption;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FilterList other = (FilterList) obj;
		// Equality rests on value (through getId) and name only, so options with different keys or
		// groups but the same value and name are equal. hashCode hashes the same pair.
		return getId().equals(other.getId()) && getItemName().equals(other.getItemName());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getId(), getItemName());
	}

	@Override
	public String getAttnTgtIdnfNo1() {
		// Joins key and value with "=", e.g. key "brand" and value "123" give "brand=123".
		return key + "=" + value;
	}

	@Override
	public String getAttnTgtIdnfNo2() {
		return name;
	}

	@Override
	public CategoryForyouFilter getCategoryForyouFilter() {
		return categoryForyouFilter;
	}

	public String getDetailOffImgUrl() {
		return detailOffImgUrl;
	}

	public String getDetailOnImgUrl() {
		return detailOnImgUrl;
	}

	@Nullable
	@Override
	public String getDispTxt() {
		return name;
	}

	public FilterInfo getFilterInfo() {
		return filterInfo;
	}

	public List<FilterList> getFilterList() {
		return filterList;
	}

	public String getFilterType() {
		return filterType;
	}

	public String getFrontOffImgHeight() {
		return frontOffImgHeight;
	}

	public String getFrontOffImgUrl() {
		return frontOffImgUrl;
	}

	public String getFrontOffImgWidth() {
		return frontOffImgWidth;
	}

	public String getFrontOnImgHeight() {
		return frontOnImgHeight;
	}

	public String getFrontOnImgUrl() {
		return frontOnImgUrl;
	}

	public String getFrontOnImgWidth() {
		return frontOnImgWidth;
	}

	public String getGroup() {
		return group;
	}

	public String getGroupName() {
		return groupName;
	}

	@Nullable
	@Override
	public String getHelpMessage() {
		// Takes both messages from filterInfo, not from this object's helpMsg1 and helpMsg2
		// fields, and passes them with a single-space argument to StringUtils.concatString.
		// Without filterInfo the result is null.
		if (filterInfo != null) {
			return StringUtils.concatString(
				new String[]{filterInfo.getHelpMsg1(), filterInfo.getHelpMsg2()}, " "
			);
		}
		return null;
	}

	@Override
	public String getId() {
		return value;
	}

	public String getImgFileNm() {
		return imgFileNm;
	}

	@Override
	public String getItemName() {
		return name;
	}

	@Override
	public String getKey() {
		return key;
	}

	public String getMySizeYn() {
		return mySizeYn;
	}

	public String getName() {
		return name;
	}

	public String getSizeChkYn() {
		return sizeChkYn;
	}

	public String getUseYn() {
		return useYn;
	}

	public String getValue() {
		return value;
	}

	public boolean isEqual(FilterList option) {
		// Stricter than equals: key, name, useYn, value and group must all match. They are checked
		// in that order, and the first mismatch returns false; groupName and the image fields are
		// ignored.
		if (!key.equals(option.getKey())) {
			return false;
		}
		if (!name.equals(option.getName())) {
			return false;
		}
		if (!useYn.equals(option.getUseYn())) {
			return false;
		}
		if (!value.equals(option.getValue())) {
			return false;
		}
		if (!group.equals(option.getGroup())) {
			return false;
		}
		return true;
	}

	@Override
	public void setAttnDtlcSeq(String attnDtlcSeq) {
		// The name is copied when this runs, so a later setName does not reach the
		// CategoryForyouFilter; set the name first.
		if (categoryForyouFilter == null) {
			categoryForyouFilter = new CategoryForyouFilter();
		}
		categoryForyouFilter.setAttnDtlcSeq(attnDtlcSeq);

		categoryForyouFilter.setName(getName());
	}

	@Override
	public void setCategoryForyouFilter(CategoryForyouFilter categoryForyouFilter) {
		this.categoryForyouFilter = categoryForyouFilter;
	}

	public void setFilterInfo(FilterInfo filterInfo) {
		this.filterInfo = filterInfo;
	}

	public void setFilterList(List<FilterList> filterList) {
		this.filterList = filterList;
	}

	public void setFrontOffImgUrl(String frontOffImgUrl) {
		this.frontOffImgUrl = frontOffImgUrl;
	}

	public void setFrontOnImgHeight(String frontOnImgHeight) {
		this.frontOnImgHeight = frontOnImgHeight;
	}

	public void setFrontOnImgUrl(String frontOnImgUrl) {
		this.frontOnImgUrl = frontOnImgUrl;
	}

	public void setFrontOnImgWidth(String frontOnImgWidth) {
		this.frontOnImgWidth = frontOnImgWidth;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setMySizeYn(String mySizeYn) {
		this.mySizeYn = mySizeYn;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSizeChkYn(String sizeChkYn) {
		this.sizeChkYn = sizeChkYn;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes fifteen strings in the order the Parcel constructor reads them back; changing one
		// side without the other shifts every later value.
		dest.writeString(key);
		dest.writeString(value);
		dest.writeString(name);
		dest.writeString(useYn);
		dest.writeString(group);
		dest.writeString(groupName);
		dest.writeString(filterType);
		dest.writeString(frontOnImgUrl);
		dest.writeString(frontOffImgUrl);
		dest.writeString(detailOnImgUrl);
		dest.writeString(detailOffImgUrl);
		dest.writeString(frontOnImgWidth);
		dest.writeString(frontOffImgWidth);
		dest.writeString(frontOnImgHeight);
		dest.writeString(frontOffImgHeight);
	}

	public static final Creator<FilterList> CREATOR = new Creator<>() {
		@Override
		public FilterList createFromParcel(Parcel dest) {
			return new FilterList(dest);
		}

		@Override
		public FilterList[] newArray(int size) {
			return new FilterList[size];
		}
	};

	/**
	 * Field initializers run before this body, so fields the parcel does not carry come back as ""
	 * (e.g. mySizeYn, imgFileNm), and filterInfo, filterList and categoryForyouFilter come back as
	 * null.
	 */
	public FilterList(Parcel r) {
		key = r.readString();
		value = r.readString();
		name = r.readString();
		useYn = r.readString();
		group = r.readString();
		groupName = r.readString();
		filterType = r.readString();
		frontOnImgUrl = r.readString();
		frontOffImgUrl = r.readString();
		detailOnImgUrl = r.readString();
		detailOffImgUrl = r.readString();
		frontOnImgWidth = r.readString();
		frontOffImgWidth = r.readString();
		frontOnImgHeight = r.readString();
		frontOffImgHeight = r.readString();
	}
}
