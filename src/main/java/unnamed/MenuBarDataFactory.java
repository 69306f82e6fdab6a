package unnamed;

import com.minolio.base.data.entity.specialstore.BrandStoreOption;
import com.minolio.base.data.entity.specialstore.OptionColor;
import com.minolio.base.data.entity.specialstore.SpecialStoreMain;

/**
 * Builds the menu bar data of a special store's main or category page for the category menu it
 * opens: the store (shopId and its name), its logo, the menu colour and icon type of the store's
 * options, and its category tree. A special store's menu bar has no like or share target here.
 */
public final class MenuBarDataFactory {
    /** Menu bar colour when the store sends none. */
    private static final String DEFAULT_BG_COLOR = "#FFFFFF";
    /** Icon type when the store sends none. */
    private static final String DEFAULT_ICON_TYPE = "BLACK";
    /** Search mode the store search of a special store opens with, as for a brand store page. */
    private static final int SEARCH_MODE_STORE = 4;

    private MenuBarDataFactory() {
    }

    public static StoreHeaderData getMenuBarDataBySpecial(SpecialStoreMain store, String shopId) {
        OptionColor color = store != null ? store.getOptionColor() : null;
        BrandStoreOption option = store != null ? store.getOption() : null;
        String menuColor = color != null ? color.getMenu() : null;
        String bgColor = menuColor == null || menuColor.isEmpty() ? DEFAULT_BG_COLOR
                : (menuColor.startsWith("#") ? menuColor : "#" + menuColor);
        String iconType = option != null && option.getIconType() != null ? option.getIconType().getValue1() : null;
        if (iconType == null || iconType.isEmpty()) iconType = DEFAULT_ICON_TYPE;
        String logo = option != null && option.getLogo() != null ? option.getLogo().getValue1() : null;
        return new StoreHeaderData(shopId, store != null ? store.getSpcshopNm() : null, logo, bgColor, iconType,
                new StoreType.Special(), null, null, SEARCH_MODE_STORE, store != null ? store.getCtgTree() : null);
    }
}
