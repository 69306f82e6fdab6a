package com.minolio.feature.legacy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of a brand filter entry: the brand's filter value (its id), which is what brand lists are
 * matched on. Subclasses write their own fields after this one.
 */
public abstract class BrandFilterValue implements Parcelable, Cloneable {

	String value;

	protected BrandFilterValue() {}

	protected BrandFilterValue(Parcel in) {
		value = in.readString();
	}

	public String getValue() {
		return value;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(value);
	}
}
