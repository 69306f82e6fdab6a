/*
 * Holds a category recommendation: a category id, level and names, plus M, S and D id and name
 * pairs. There are only getters, so none of the shown code assigns these fields.
 * CategoryFilter.clone calls clone here to give each copy its own instance.
 */
package com.minolio.feature.legacy.data.entity;

import java.io.Serializable;

public class CategoryRecommandFilter implements Cloneable, Serializable {

	String ctgId;
	String ctgLv;
	String ctgNms;
	
	String MctgId;
	String MctgNm;
	String SctgId;
	String SctgNm;
	String DctgId;
	String DctgNm;
	
		
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public String getCtgId() {
		return ctgId;
	}

	public String getCtgLv() {
		return ctgLv;
	}

	public String getCtgNms() {
		return ctgNms;
	}

	public String getDctgId() {
		return DctgId;
	}

	public String getDctgNm() {
		return DctgNm;
	}

	public String getMctgId() {
		return MctgId;
	}

	public String getMctgNm() {
		return MctgNm;
	}

	public String getSctgId() {
		return SctgId;
	}

	public String getSctgNm() {
		return SctgNm;
	}

}
