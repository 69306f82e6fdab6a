/*
 * Carries one promotion's id, name, image file name, start and end times, title and subtitle
 * strings and lnkdUrl, and forwards reacting lookups to ReactingUtil.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtil;

/**
 * 앱 프로모션 파트
 */
public class PromotionUnit extends ReactingData {
    /**
     * 프로모션ID
     */
    private String promId;
    /**
     * 프로모션NM
     */
    private String promNm;
    /**
     * 이미지 파일 명
     */
    private String imgFileNm;
    /**
     * 프로모션 시작 일시
     */
    private String promEnfcStrtDts;
    /**
     * 프로모션 종료 일시
     */
    private String promEnfcEndDts;

    /**
     * Like the fields above, these six have getters but no setters or constructor, so the class
     * itself offers no way to fill them.
     */
    private String maiTitleNm1 ;
    private String maiTitleNm2 ;
    private String subtitlNm1 ;
    private String subtitlNm2 ;
    private String imgRplcTextNm ;
    private String lnkdUrl ;

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getImgRplcTextNm() {
        return imgRplcTextNm;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    public String getMaiTitleNm2() {
        return maiTitleNm2;
    }

    /**
     * Start and end times stay raw strings. No parsing, ordering or range check is done on them
     * here.
     */
    public String getPromEnfcEndDts() {
        return promEnfcEndDts;
    }

    public String getPromEnfcStrtDts() {
        return promEnfcStrtDts;
    }

    public String getPromId() {
        return promId;
    }

    public String getPromNm() {
        return promNm;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    public String getSubtitlNm2() {
        return subtitlNm2;
    }

    @Override
    public String getReacting(String reactingScript) {
        return ReactingUtil.reacting(this, reactingScript);
    }
}
