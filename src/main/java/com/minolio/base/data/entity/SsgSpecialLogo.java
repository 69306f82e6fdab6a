package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * 스페셜 로고의 빈 객체 셋팅을 위한 클래스
 */

public class SsgSpecialLogo implements Serializable {

	/**
	 * 스페셜 로고 노출 시작일시
	 */
	public String dispStrtDts = "";

	/**
	 * 스페셜 로고 노출 종료일시
	 */
	public String dispEndDts = "";

	/**
	 * 스페셜 로고 이미지 주소
	 */
	public String imgUrl = "";

	/**
	 * Fields start as "", so getters return "" rather than null unless a setter was given null.
	 */
	public String getDispEndDts() {
		return dispEndDts;
	}

	public String getDispStrtDts() {
		return dispStrtDts;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setDispEndDts(String dispEndDts) {
		this.dispEndDts = dispEndDts;
	}

	public void setDispStrtDts(String dispStrtDts) {
		this.dispStrtDts = dispStrtDts;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
