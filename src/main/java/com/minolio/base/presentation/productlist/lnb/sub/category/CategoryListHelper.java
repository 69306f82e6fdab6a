package com.minolio.base.presentation.productlist.lnb.sub.category;

import com.minolio.base.presentation.productlist.lnb.sub.category.CategoryAdapter.CategoryItem;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the LNB category pane from the category tree of a search result
 * (CategoryFilter nodes with children) and its recommended categories.
 */
public class CategoryListHelper {

    /**
     * The display list: the recommended categories first, then the top categories. A recommended
     * category becomes a CategoryFilter carrying its recommandFilter, with the id and name taken
     * from it and no level; the pane fills the level in when it is tapped. Null lists count as
     * empty.
     */
    public static List<CategoryFilter> getDCategoryFilterList(List<CategoryFilter> categoryFilters,
                                                              List<CategoryRecommandFilter> recommandFilters) {
        List<CategoryFilter> result = new ArrayList<>();
        if (recommandFilters != null) {
            for (CategoryRecommandFilter recommand : recommandFilters) {
                if (recommand == null) {
                    continue;
                }
                CategoryFilter filter = new CategoryFilter();
                filter.setDispCtgId(recommand.getCtgId());
                filter.setDispCtgNm(recommand.getCtgNms());
                filter.setRecommandFilter(recommand);
                result.add(filter);
            }
        }
        if (categoryFilters != null) {
            for (CategoryFilter filter : categoryFilters) {
                if (filter != null) {
                    result.add(filter);
                }
            }
        }
        return result;
    }

    /**
     * The "all" row followed by one row per filter at the given depth; recommended categories get
     * recommended rows.
     */
    public static List<CategoryItem> getAllCtgItemList(List<CategoryFilter> filters, int depth) {
        List<CategoryItem> result = new ArrayList<>();
        result.add(new CategoryItem(CategoryItem.TYPE_ALL, null, 0));
        if (filters != null) {
            for (CategoryFilter filter : filters) {
                if (filter == null) {
                    continue;
                }
                int type = filter.getRecommandFilter() != null ? CategoryItem.TYPE_RECOMMEND : CategoryItem.TYPE_CATEGORY;
                result.add(new CategoryItem(type, filter, depth));
            }
        }
        return result;
    }

    /**
     * The rows around a selected category: the "all" row, the path of its ancestors from the top
     * category down, the category itself and its children one level deeper. The category is
     * looked up by id in the tree; one that isn't found is shown alone below the "all" row.
     */
    public static List<CategoryItem> getSelectedCtgItemList(List<CategoryFilter> categoryFilters, CategoryFilter selected) {
        List<CategoryItem> result = new ArrayList<>();
        result.add(new CategoryItem(CategoryItem.TYPE_ALL, null, 0));
        if (selected == null) {
            return result;
        }

        List<CategoryFilter> path = new ArrayList<>();
        if (!findPath(categoryFilters, selected.getDispCtgId(), path)) {
            result.add(new CategoryItem(CategoryItem.TYPE_CATEGORY, selected, 1));
            return result;
        }

        int depth = 1;
        for (CategoryFilter node : path) {
            result.add(new CategoryItem(CategoryItem.TYPE_CATEGORY, node, depth++));
        }
        CategoryFilter found = path.get(path.size() - 1);
        List<CategoryFilter> children = found.getChildren();
        if (children != null) {
            for (CategoryFilter child : children) {
                if (child != null) {
                    result.add(new CategoryItem(CategoryItem.TYPE_CATEGORY, child, depth));
                }
            }
        }
        return result;
    }

    /** Depth-first search for the node with dispCtgId; on success path holds the nodes from the top down to it. */
    private static boolean findPath(List<CategoryFilter> nodes, String dispCtgId, List<CategoryFilter> path) {
        if (nodes == null || dispCtgId == null) {
            return false;
        }
        for (CategoryFilter node : nodes) {
            if (node == null) {
                continue;
            }
            path.add(node);
            if (dispCtgId.equals(node.getDispCtgId()) || findPath(node.getChildren(), dispCtgId, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }
}
