/*
 * Wraps a list of ClsGroupFilter groups and a display flag, and makes them parcelable. The
 * ClsFilterList and DataList accessor pairs both read and write the same dataList field.
 */
package com.minolio.feature.legacy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterClsData implements Parcelable {

	ArrayList<ClsGroupFilter> dataList;

	String filterDispYn;

	public FilterClsData() {}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<ClsGroupFilter> getClsFilterList() {
		return dataList;
	}

	public ArrayList<ClsGroupFilter> getDataList() {
		return dataList;
	}

	public String getFilterDispYn() {
		return filterDispYn;
	}

	public void setClsFilterList(ArrayList<ClsGroupFilter> dataList) {
		this.dataList = dataList;
	}

	public void setDataList(ArrayList<ClsGroupFilter> dataList) {
		this.dataList = dataList;
	}

	public void setFilterDispYn(String filterDispYn) {
		this.filterDispYn = filterDispYn;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The list goes first and the flag second. The Parcel constructor reads them back in that
		// same order.
		dest.writeList(dataList);
		dest.writeString(filterDispYn);
	}

	public FilterClsData(Parcel in) {
		// A fresh list is always created before reading. A null dataList is written as a count of
		// -1, which reads back as an empty list rather than null.
		dataList = new ArrayList<ClsGroupFilter>();
		// The class loader of ClsGroupFilter is passed so that each element can be rebuilt from
		// the parcel.
		in.readList(dataList, ClsGroupFilter.class.getClassLoader());
		filterDispYn = in.readString();
	}

	public static final Parcelable.Creator<FilterClsData> CREATOR = new Parcelable.Creator<FilterClsData>() {

		@Override
		public FilterClsData createFromParcel(Parcel in) {
			return new FilterClsData(in);
		}

		@Override
		public FilterClsData[] newArray(int size) {
			return new FilterClsData[size];
		}
	};
}
