package com.minolio.base.data.entity.style;

import java.util.ArrayList;

/**
 * The label description response: the help descriptions of one label category.
 */
public class StyleLabelTipData {

    public ArrayList<StyleLabelDesc> labelDescList;

    public ArrayList<StyleLabelDesc> getLabelDescList() {
        return labelDescList;
    }
}
