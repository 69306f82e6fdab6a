/*
 * Holds one brand row's checked and enabled flags together with the BrandSearchFilter it wraps.
 * The clone is shallow, so a copy shares the same BrandSearchFilter object with the original.
 */
package com.minolio.feature.legacy.data.entity;

public class BrandItem implements Cloneable {

	boolean checked;
	boolean enable;
	BrandSearchFilter brandSearchFilter;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public BrandSearchFilter getBrandSearchFilter() {
		return brandSearchFilter;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setBrandSearchFilter(BrandSearchFilter brandSearchFilter) {
		this.brandSearchFilter = brandSearchFilter;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
