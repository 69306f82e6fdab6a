package com.minolio.feature.product.detail.data.entity.cmm.rq.review;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * 리뷰 Header 리뷰 목록 상단에 나타나는 pickerItem 영역
 */
public class ReviewAttrGrpFilter {

    /**
     * itemAttrGrpFilterNm: 상품 기본정보 타이틀
     * itemAttrGrpFilterBtnNm : 타이틀 - 상품 기본 정보 버튼명
     */
    private String itemAttrGrpFilterNm;
    private String itemAttrGrpFilterBtnNm;
    /**
     * Both lists have no default, so each may be null rather than empty.
     */
    private ArrayList<ReviewAttrItem> itemAttrGrpList;

    /**
     * mbrAttrGrpFilterNm: 회원 추가 타이틀
     * ReviewMbrAttrGrpBtn: 회원정보 타이틀 모달
     */
    private String mbrAttrGrpFilterNm;
    /**
     * Item and member lists share ReviewAttrItem, so both groups carry the same id and name
     * fields.
     */
    private ReviewMbrAttrGrpBtn mbrAttrGrpBtn;
    private ArrayList<ReviewAttrItem> mbrAttrGrpList;

    /**
     * attrGrpFilterBanr: 사이즈 모델 영역
     */
    private BannerList attrGrpFilterBanr;

    /**
     * Only getters are defined, and any field never assigned stays null.
     */
    public BannerList getAttrGrpFilterBanr() {
        return attrGrpFilterBanr;
    }

    public String getItemAttrGrpFilterBtnNm() {
        return itemAttrGrpFilterBtnNm;
    }

    public String getItemAttrGrpFilterNm() {
        return itemAttrGrpFilterNm;
    }

    public ArrayList<ReviewAttrItem> getItemAttrGrpList() {
        return itemAttrGrpList;
    }

    public ReviewMbrAttrGrpBtn getMbrAttrGrpBtn() {
        return mbrAttrGrpBtn;
    }

    public String getMbrAttrGrpFilterNm() {
        return mbrAttrGrpFilterNm;
    }

    public ArrayList<ReviewAttrItem> getMbrAttrGrpList() {
        return mbrAttrGrpList;
    }
}
