/*
 * Holds one price-range option with a key, display name and string bounds, identified through
 * IFilterItem by its key. It can be cloned and parcelled, but both paths carry only key, name,
 * maxPrc and minPrc.
 */
package com.minolio.feature.legacy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceGroupFilter implements Parcelable, Cloneable, IFilterItem {
	String key;
	String maxPrc;
	String minPrc;

    /**
     * Set only through setCustom. Neither clone nor the parcel carries it, so copies and
     * unparcelled objects report false.
     */
    boolean custom;

	String name;

	public PriceGroupFilter() {
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		PriceGroupFilter newDto = new PriceGroupFilter();
		newDto.setKey(key);
		newDto.setName(name);
		newDto.setMaxPrc(maxPrc);
		newDto.setMinPrc(minPrc);
		return newDto;
	}

	@Override
	public String getId() {
		return key;
	}

	@Override
	public String getItemName() {
		return name;
	}

	@Override
	public String getKey() {
		return key;
	}

	public String getMaxPrc() {
		return maxPrc;
	}

	public String getMinPrc() {
		return minPrc;
	}

	public String getName() {
		return name;
	}

	/**
	 * Compares key, name, maxPrc and minPrc in order and returns false at the first difference;
	 * custom is not compared. These fields have no initializer, so they must be set before this
	 * runs.
	 */
	public boolean isEqual(PriceGroupFilter filter) {
		if (!key.equals(filter.getKey())) {
			return false;
		}
		if (!name.equals(filter.getName())) {
			return false;
		}
		if (!maxPrc.equals(filter.getMaxPrc())) {
			return false;
		}
		if (!minPrc.equals(filter.getMinPrc())) {
			return false;
		}
		return true;
	}

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setKey(String key) {
		this.key = key;
	}

	public void setMaxPrc(String maxPrc) {
		this.maxPrc = maxPrc;
	}

	public void setMinPrc(String minPrc) {
		this.minPrc = minPrc;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor: key, maxPrc, minPrc, name.
		dest.writeString(key);
		dest.writeString(maxPrc);
		dest.writeString(minPrc);
		dest.writeString(name);
	}

	public static final Creator<PriceGroupFilter> CREATOR = new Creator<PriceGroupFilter>() {
		@Override
		public PriceGroupFilter createFromParcel(Parcel dest) {
			return new PriceGroupFilter(dest);
		}

		@Override
		public PriceGroupFilter[] newArray(int size) {
			return new PriceGroupFilter[size];
		}
	};

	public PriceGroupFilter(Parcel r) {
		key = r.readString();
		maxPrc = r.readString();
		minPrc = r.readString();
		name = r.readString();
	}
}
