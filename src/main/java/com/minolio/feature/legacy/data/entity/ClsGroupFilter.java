/*
 * Holds a group of ClsItemFilter entries together with display order, banner, image and site
 * fields. parentCtgName is the only field with a setter, and two of the getters replace a missing
 * value with an empty string.
 */
package com.minolio.feature.legacy.data.entity;

import android.text.TextUtils;

import java.util.List;

public class ClsGroupFilter {

	String dispOrdr;
	String priorClsId;
	String priorClsNm;
	String curaId;
	String imgFileNm;
	String banrRplcTextNm;
	String reltImgFileNm;
	String reltBanrRplcTextNm;
	String parentCtgName;
	String banrUseYn;
	String aplSiteLst;
	List<ClsItemFilter> curaLrnkList;
	public String getAplSiteLst() {
		return aplSiteLst;
	}
	public String getBanrRplcTextNm() {
		return banrRplcTextNm;
	}
	public String getBanrUseYn() {
		return banrUseYn;
	}
	public String getCuraId() {
		return curaId;
	}
	public List<ClsItemFilter> getCuraLrnkList() {
		return curaLrnkList;
	}
	public String getDispOrdr() {
		return dispOrdr;
	}
	public String getImgFileNm() {
		return imgFileNm;
	}
	public String getParentCtgName() {
		// TextUtils.isEmpty is true for both null and "". Either case returns "", so callers can
		// concatenate the result without checking for null.
		return (TextUtils.isEmpty(parentCtgName) ? "" : parentCtgName ); 
	}
	public String getPriorClsId() {
		return priorClsId;
	}
	public String getPriorClsNm() {
		// Applies the same rule: a null or empty priorClsNm comes back as "", never as null.
		return (TextUtils.isEmpty(priorClsNm) ? "" : priorClsNm ); 
	}
	public String getReltBanrRplcTextNm() {
		return reltBanrRplcTextNm;
	}
	public String getReltImgFileNm() {
		return reltImgFileNm;
	}
	
	public void setParentCtgName(String parentCtgName) {
		this.parentCtgName = parentCtgName;
	}
}
