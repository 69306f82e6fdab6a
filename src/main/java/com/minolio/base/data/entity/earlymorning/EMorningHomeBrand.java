/*
 * Holds a brand's display name and logo image file name, used as an EMorningHomeItem's brand. Both
 * are plain mutable strings with no defaults.
 */
package com.minolio.base.data.entity.earlymorning;

public class EMorningHomeBrand {
    public String brandNm;

    public String logoImgFileNm;

    public String getBrandNm() {
        return brandNm;
    }

    public String getLogoImgFileNm() {
        return logoImgFileNm;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setLogoImgFileNm(String logoImgFileNm) {
        this.logoImgFileNm = logoImgFileNm;
    }

}
