/*
 * One home-section entry pairing a dataType string with its ChicorHomeItem payload; nothing here
 * checks the type against the payload.
 */
package com.minolio.base.data.entity.chicor;

public class ChicorHomeList {

	public String dataType;
	public ChicorHomeItem data;

	public String getDataType() {
		return dataType;
	}

	public ChicorHomeItem getData() {
		return data;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setData(ChicorHomeItem data) {
		this.data = data;
	}
}
