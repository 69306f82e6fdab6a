/*
 * A plain holder with getters and setters for a vendor id, a vendor name and a shipping-cost
 * threshold amount, all kept as strings with no parsing or checks.
 */
package com.minolio.feature.legacy.data.entity;

/**
 * 단일상품 복수 업체  묶음배송 정보
 */
public class BundleInfo {

	String venId;
	String venNm;

	String shppcstStrtCritnAmt;

	public String getShppcstStrtCritnAmt() {
		return shppcstStrtCritnAmt;
	}

	public String getVenId() {
		return venId;
	}

	public String getVenNm() {
		return venNm;
	}

	public void setShppcstStrtCritnAmt(String shppcstStrtCritnAmt) {
		this.shppcstStrtCritnAmt = shppcstStrtCritnAmt;
	}

	public void setVenId(String venId) {
		this.venId = venId;
	}

	public void setVenNm(String venNm) {
		this.venNm = venNm;
	}


}
