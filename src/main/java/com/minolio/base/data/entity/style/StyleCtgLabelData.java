package com.minolio.base.data.entity.style;

import java.util.ArrayList;

/**
 * The style category list response: the label categories of the detail filter and the image
 * categories of the style search.
 */
public class StyleCtgLabelData {

    public ArrayList<StyleCtgLabel> imgLabelList;

    public ArrayList<StyleCategory> imgCtgList;

    public ArrayList<StyleCtgLabel> getImgLabelList() {
        return imgLabelList;
    }

    public ArrayList<StyleCategory> getImgCtgList() {
        return imgCtgList;
    }
}
