package com.minolio.base.data.entity.style;

import java.util.ArrayList;

/**
 * A label category of the style detail filter with its detail labels. labelDescYn is "Y" when
 * the category has a help description.
 */
public class StyleCtgLabel {

    public String labelCd;

    public String labelNm;

    public String labelDescYn;

    public ArrayList<StyleLabel> labelDtlList;

    public String getLabelCd() {
        return labelCd;
    }

    public String getLabelNm() {
        return labelNm;
    }

    public String getLabelDescYn() {
        return labelDescYn;
    }

    public ArrayList<StyleLabel> getLabelDtlList() {
        return labelDtlList;
    }
}
