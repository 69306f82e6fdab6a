package unnamed;

import com.minolio.base.data.entity.specialstore.CtgTree;

/**
 * What a brand store menu bar shows: the store, its logo, the header colours (bgColor a colour
 * string such as "#FFFFFF", iconColor an icon type such as "BLACK"), the menu bar kind, the like and
 * share targets, the search mode the store search opens with and the category tree of the left
 * menu. Any value but the type may be null.
 */
public class StoreHeaderData {
    private final String storeId;
    private final String storeName;
    private final String logoImage;
    private final String bgColor;
    private final String iconColor;
    private final StoreType type;
    private final LikeStatus likeInfo;
    private final ShareInfo shareInfo;
    private final Integer searchMode;
    private final CtgTree menuList;

    public StoreHeaderData(String storeId, String storeName, String logoImage, String bgColor, String iconColor,
                           StoreType type, LikeStatus likeInfo, ShareInfo shareInfo, Integer searchMode, CtgTree menuList) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.logoImage = logoImage;
        this.bgColor = bgColor;
        this.iconColor = iconColor;
        this.type = type;
        this.likeInfo = likeInfo;
        this.shareInfo = shareInfo;
        this.searchMode = searchMode;
        this.menuList = menuList;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIconColor() {
        return iconColor;
    }

    public StoreType getType() {
        return type;
    }

    public LikeStatus getLikeInfo() {
        return likeInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public Integer getSearchMode() {
        return searchMode;
    }

    /**
     * Root of the left menu's category tree; its children are the store's top menus.
     */
    public CtgTree getMenuList() {
        return menuList;
    }
}
