/*
 * Models a brand filter entry that can hold child entries of the same type in cList, so brands can
 * form a tree. It reports its identity through the inherited value field and through name, both
 * for the filter-item interface and for the interest-item interface. setAttnDtlcSeq builds a
 * CategoryForyouFilter on demand. Parcel writing and reading both handle the superclass data first
 * and then this class's strings in one fixed order. The checked, types and categoryForyouFilter
 * fields are not written to the parcel.
 */
package com.minolio.feature.legacy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.ForyouAttnItem;

public class BrandSearchFilter extends BrandFilterValue implements IFilterItem, Comparable<BrandSearchFilter>, ForyouAttnItem {

	CategoryForyouFilter categoryForyouFilter;
	String key;
	String name;
	String useYn;
	boolean checked;
	String selected;
	ArrayList<BrandSearchFilter> cList;
	String level;

	/**
	 * 검색 카운트 정보
	 */
	String itemCount;

	String recomYn;

	/**
	 * 브랜드명 대분류
	 */
	String types;

	public BrandSearchFilter() {}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String getAttnTgtIdnfNo1() {
		return value;
	}

	@Override
	public String getAttnTgtIdnfNo2() {
		return name;
	}

	@Override
	public CategoryForyouFilter getCategoryForyouFilter() {
		return categoryForyouFilter;
	}

	@Override
	public String getId() {
		return value;
	}

	public String getItemCount() {
		return itemCount;
	}

	@Override
	public String getItemName() {
		return name;
	}

	@Override
	public String getKey() {
		return key;
	}

	public String getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getRecomYn() {
		return recomYn;
	}

	public String getSelected() {
		return selected;
	}

	public String getTypes() {
		return types;
	}

	public String getUseYn() {
		return useYn;
	}

	public ArrayList<BrandSearchFilter> getcList() {
		return cList;
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setAttnDtlcSeq(String attnDtlcSeq) {
		// The holder is created on first use, so a sequence number can be set before any
		// CategoryForyouFilter has been assigned. The name is copied at that moment, so a later
		// setName does not reach the holder.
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

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setItemCount(String itemCount) {
		this.itemCount = itemCount;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRecomYn(String recomYn) {
		this.recomYn = recomYn;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public void setTypes(String types) {
		this.types = types;
	}

	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}

	public void setcList(ArrayList<BrandSearchFilter> cList) {
		this.cList = cList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass fields go first. The Parcel constructor calls super(in) before reading
		// anything else, so the two sides stay aligned.
		super.writeToParcel(dest, flags);

		dest.writeString(key);
		dest.writeString(name);
		dest.writeString(useYn);
		dest.writeString(selected);
		// Each child is written through its own writeToParcel, so a whole subtree is written
		// recursively. A null list is written as -1, which createTypedArrayList reads back as
		// null.
		dest.writeTypedList(cList);
		dest.writeString(level);
		dest.writeString(itemCount);
		dest.writeString(recomYn);
	}

	/**
	 * The fields must be read in exactly the order writeToParcel wrote them. If one read is added
	 * or moved without the matching write, every value after it shifts.
	 */
	public BrandSearchFilter(Parcel in) {
		super(in);

		key = in.readString();
		name = in.readString();
		useYn = in.readString();
		selected = in.readString();
		cList = in.createTypedArrayList(CREATOR);
		level = in.readString();
		itemCount = in.readString();
		recomYn = in.readString();
	}

	public static final Parcelable.Creator<BrandSearchFilter> CREATOR = new Parcelable.Creator<BrandSearchFilter>() {

		@Override
		public BrandSearchFilter createFromParcel(Parcel in) {
			return new BrandSearchFilter(in);
		}

		@Override
		public BrandSearchFilter[] newArray(int size) {
			return new BrandSearchFilter[size];
		}

	};

	@Override
	public int compareTo(@NonNull BrandSearchFilter other) {
		// Sorts by name using String.compareTo, which compares character codes and is
		// case-sensitive. For example, "Zara" sorts before "adidas" because 'Z' is 90 and 'a' is
		// 97. A null name on either side throws NullPointerException.
		return name.compareTo(other.getName());
	}
}
