package com.minolio.base.data.entity.specialstore;

import com.api.share.ShareInfoDiData;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy;

import java.util.ArrayList;

import unnamed.StoreHeaderData;
import unnamed.StoreType;
import unnamed.SubMenuCategory;

/**
 * Basic information of a brand store (/api/brandStore/basicInfo, and a search result's
 * specialshopInfo): the store, its display options, like and share targets and its top menus.
 * {@link #getMenu()} and {@link #getCategory()} give what the header's menu bar and sub menu bar
 * show.
 */
public class BrandStoreData {
    public String spcshopId;
    public String spcshopNm;
    public String spcshopDivCd;
    public FrontApiBrandStoreOption mobileOption;
    public LikeInfo clipInfo;
    public ShareInfoDiData shareInfo;
    public ArrayList<MenuTree> menuTree;

    public String getSpcshopNm() {
        return spcshopNm;
    }

    public String getSpcshopDivCd() {
        return spcshopDivCd;
    }

    public String getBrandStoreId() {
        return spcshopId;
    }

    /**
     * The menu bar: a white background and black icons unless the store sets them; module stores
     * centre the logo and search as module (2), baro-quick stores carry the cart, and every store but
     * a module store searches as a brand store (4).
     */
    public StoreHeaderData getMenu() {
        boolean isModule = BrandStoreDisplayPolicy.DIV_CD_MODULE.equals(spcshopDivCd);
        StoreType type;
        if (isModule) {
            type = new StoreType.CenterLogo();
        } else if (BrandStoreDisplayPolicy.isBaroQuick(spcshopDivCd)) {
            type = new StoreType.SearchWithCart();
        } else {
            type = new StoreType.SearchWithShare();
        }
        CtgTree menuList = new CtgTree();
        menuList.dispCtgId = spcshopId;
        menuList.dispCtgNm = spcshopNm;
        menuList.subDispCtgList = new ArrayList<>();
        if (menuTree != null) {
            for (MenuTree menu : menuTree) {
                menuList.subDispCtgList.add(menu.toCtgTree());
            }
        }
        return new StoreHeaderData(spcshopId, spcshopNm,
                mobileOption != null ? mobileOption.getLogoImg() : null,
                getBgColor(), getIconType(), type, clipInfo, shareInfo,
                isModule ? 2 : 4, menuList);
    }

    /**
     * The sub menu bar: the store's top menus in the header colours.
     */
    public SubMenuCategory getCategory() {
        return new SubMenuCategory(getBgColor(), getIconType(), menuTree);
    }

    private String getBgColor() {
        String bg = mobileOption != null ? mobileOption.getBg() : null;
        return bg == null || bg.isEmpty() ? "#FFFFFF" : bg;
    }

    private String getIconType() {
        String iconType = mobileOption != null ? mobileOption.getIconType() : null;
        return iconType == null || iconType.isEmpty() ? "BLACK" : iconType;
    }
}
