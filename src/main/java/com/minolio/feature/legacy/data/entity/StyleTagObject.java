/*
 * Describes one style tag: the tab and query type it belongs to, a category type string, whether
 * it can be deleted, whether it is selected, and an arbitrary item payload. Copies come from
 * either clone or the copy constructor. Both copy the fields one to one, so the item object is
 * shared with the source rather than duplicated.
 */
package com.minolio.feature.legacy.data.entity;

public class StyleTagObject implements Cloneable {
    public static final String STYLE_LABEL_CATEGORY = "06";//스탈 카테고리
    public static final String STYLE_LABEL_COLOR = "07";//색상
    public final static int QUERY_TYPE_STYLE_SEARCH_CTG = 1;//검색
    public final static int QUERY_TYPE_STYLE_SEARCH = 2;//검색
    public final static int TAB_TYPE_QUERY = 0;

    int tabType;//탭 구분
    int queryType;
    String ctgType;
    boolean deletable;
    boolean selected;
    Object item;

    /**
     * Object.clone makes a shallow field copy, and implementing Cloneable is what keeps it from
     * throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCtgType() {
        return ctgType;
    }

    public Object getItem() {
        return item;
    }

    public int getQueryType() {
        return queryType;
    }

    public int getTabType() {
        return tabType;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCtgType(String ctgType) {
        this.ctgType = ctgType;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public StyleTagObject() {
    }

    /**
     * Reads every field through the source's getters, so a null source throws
     * NullPointerException.
     */
    public StyleTagObject( StyleTagObject item ) {
        tabType = item.getTabType();
        queryType = item.getQueryType();
        ctgType = item.getCtgType();
        deletable = item.isDeletable();
        selected = item.isSelected();
        this.item = item.getItem();
    }
}
