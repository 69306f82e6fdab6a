package unnamed;

import com.minolio.base.data.entity.specialstore.MenuTree;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub menu bar under a brand store header: its background colour string, the icon type its text
 * colour follows ("BLACK" or white), and the store's top menus.
 */
public class SubMenuCategory {
    private final String bgColor;
    private final String iconType;
    private final List<MenuTree> menuTree;

    public SubMenuCategory(String bgColor, String iconType, List<MenuTree> menuTree) {
        this.bgColor = bgColor;
        this.iconType = iconType;
        this.menuTree = menuTree;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getIconType() {
        return iconType;
    }

    /**
     * The top menus as sub menu adapter rows, all of view type 0; empty when the store has none.
     */
    public ArrayList<ListItem> getMenuTreeBaseItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        if (menuTree != null) {
            for (MenuTree menu : menuTree) {
                items.add(new ListItem(0, menu));
            }
        }
        return items;
    }
}
