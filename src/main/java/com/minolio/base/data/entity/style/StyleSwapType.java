package com.minolio.base.data.entity.style;

/**
 * An image type the style search can switch to (adult or kids fashion), with its display name.
 */
public class StyleSwapType {

    public String imgrTypeNm;

    public String getImgrTypeNm() {
        return imgrTypeNm;
    }
}
