package unnamed;

import java.util.List;

/**
 * A titled group of list rows shown as one row (the special store main's list-type banners);
 * an empty title shows the rows without a heading.
 */
public class ItemSection {

    public final String title;

    public final List<ListItem> items;

    public ItemSection(String title, List<ListItem> items) {
        this.title = title;
        this.items = items;
    }
}
