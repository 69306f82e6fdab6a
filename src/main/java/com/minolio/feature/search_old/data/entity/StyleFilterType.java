/*
 * Groups one label type, given by its code, its name and a Yn flag string, with the
 * StyleFilterLabel entries that belong to it. The type is exposed as a filter item whose id is the
 * type code, whose name is the type name and whose key is always null.
 */
package com.minolio.feature.search_old.data.entity;

import java.util.List;

import com.minolio.feature.legacy.data.entity.IFilterItem;

public class StyleFilterType implements IFilterItem {

    private String imgrCtgFilterYn;

    private String imgrLabelTypeCd;

    private String imgrLabelTypeNm;

    /**
     * Public, and the getter returns it as is rather than a copy, so changes made through either
     * path affect the same list. It is null until set.
     */
    public List<StyleFilterLabel> styleFilterLabelList;

    public String getImgrCtgFilterYn() {
        return imgrCtgFilterYn;
    }

    public String getImgrLabelTypeCd() {
        return imgrLabelTypeCd;
    }

    public String getImgrLabelTypeNm() {
        return imgrLabelTypeNm;
    }

    public List<StyleFilterLabel> getStyleFilterLabelList() {
        return styleFilterLabelList;
    }

    public void setImgrCtgFilterYn(String imgrCtgFilterYn) {
        this.imgrCtgFilterYn = imgrCtgFilterYn;
    }

    public void setImgrLabelTypeCd(String imgrLabelTypeCd) {
        this.imgrLabelTypeCd = imgrLabelTypeCd;
    }

    public void setImgrLabelTypeNm(String imgrLabelTypeNm) {
        this.imgrLabelTypeNm = imgrLabelTypeNm;
    }

    public void setStyleFilterLabelList(List<StyleFilterLabel> styleFilterLabelList) {
        this.styleFilterLabelList = styleFilterLabelList;
    }

    @Override
    public String getId() {
        return imgrLabelTypeCd;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getItemName() {
        return imgrLabelTypeNm;
    }
}
