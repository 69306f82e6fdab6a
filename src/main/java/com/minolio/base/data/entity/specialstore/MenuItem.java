package com.minolio.base.data.entity.specialstore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One menu of a brand store (current, prior, sub and sibling menus of the store API). The server
 * sends either menu-style names (dispMenuNm, linkUrl, subMenus) or display-category-style names
 * (dispCtgNm, dispCtgLinkUrl, subDispCtgList); both fill the same fields.
 */
public class MenuItem {
    public String dispCtgId;
    @SerializedName(value = "linkUrl", alternate = {"dispCtgLinkUrl"})
    public String linkUrl;
    /** "C" for a category menu, identified by dispCtgId; other menus are pages, identified by dpageId. */
    public String menuType;
    @SerializedName(value = "dispMenuNm", alternate = {"dispCtgNm"})
    public String dispMenuNm;
    public String dpageId;
    public String dispCtgTypeCd;
    @SerializedName(value = "subMenus", alternate = {"subDispCtgList"})
    public ArrayList<MenuItem> subMenus;

    /**
     * Category menus ("C") are identified by their display category id, others by their page id.
     */
    public String getMenuId() {
        return "C".equals(menuType) ? dispCtgId : dpageId;
    }

    /**
     * This menu as a category tree node, its sub menus as child nodes of any depth.
     */
    public CtgTree toCtgTree() {
        CtgTree tree = new CtgTree();
        tree.dispCtgId = dispCtgId;
        tree.dispCtgNm = dispMenuNm;
        tree.dispCtgLinkUrl = linkUrl;
        tree.dispCtgTypeCd = dispCtgTypeCd;
        tree.menuType = menuType;
        if (subMenus != null) {
            tree.subDispCtgList = new ArrayList<>();
            for (MenuItem sub : subMenus) {
                if (sub != null) tree.subDispCtgList.add(sub.toCtgTree());
            }
        }
        return tree;
    }
}
