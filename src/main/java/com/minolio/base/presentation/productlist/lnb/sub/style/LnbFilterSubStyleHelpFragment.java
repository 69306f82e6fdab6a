/*
 * Builds the help page of one style category as a vertical list of rows made in code. showList
 * picks one of two modes: when categoryItems is set, each style value shows its name and
 * description and a tap toggles it; otherwise, when ctgItems is set, each style category is listed
 * and a tap goes to onCategoryClicked. Either tap then pops this page.
 */
package com.minolio.base.presentation.productlist.lnb.sub.style;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.IFilterItem;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;
import com.minolio.feature.legacy.data.entity.StyleFilterLabel;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ExpandableSearchView;
import unnamed.FragmentUtils;
import unnamed.LnbFilterListener;
import unnamed.SearchFilterHelper;

/**
 * Help page of one style category of the side (LNB) filter. It lists either the category's style
 * values with their descriptions, where a tap toggles the value, or the style categories, where a
 * tap switches the panel's style group to that category.
 */
public class LnbFilterSubStyleHelpFragment extends LnbStyleListFragment {

    /**
     * Argument key of the category name that getTitle reads back.
     */
    public static final String KEY_CATEGORY = "category";

    /**
     * Takes precedence over ctgItems in showList; when both lists are null the page stays empty.
     */
    public List<ItemTagObject> categoryItems;
    public List<StyleFilterCtg> ctgItems;

    /**
     * Only mall, from and category go into the arguments bundle; the lists, filter state and
     * listeners are set directly as fields of this instance.
     */
    public static LnbFilterSubStyleHelpFragment newInstance(DtlInfo requestHelper, String from, SearchFilterHelper filterState,
                                                            List<ItemTagObject> categoryItems, List<StyleFilterCtg> ctgItems,
                                                            DisplayMall mall, String category, ExpandableSearchView listener,
                                                            LnbFilterListener lnbHelper) {
        Bundle args = BaseFragment.createBundle(mall);
        args.putString("from", from);
        args.putString(KEY_CATEGORY, category);
        LnbFilterSubStyleHelpFragment fragment = new LnbFilterSubStyleHelpFragment();
        fragment.setArguments(args);
        fragment.requestHelper = requestHelper;
        fragment.filterState = filterState;
        fragment.categoryItems = categoryItems;
        fragment.ctgItems = ctgItems;
        fragment.styleListener = listener;
        fragment.lnbHelper = lnbHelper;
        return fragment;
    }

    /** The title is the style category the help is about. */
    @Override
    public String getTitle() {
        // Falls back to an empty title when the arguments or the key are missing.
        return getArguments() == null ? "" : getArguments().getString(KEY_CATEGORY, "");
    }

    @Override
    protected void showList() {
        // Clearing first keeps a repeated call from doubling the rows.
        listLayout.removeAllViews();
        if (categoryItems != null) {
            for (final ItemTagObject item : categoryItems) {
                // A payload that is not an IFilterItem gets an empty name, and only a
                // StyleFilterLabel has a description; any other payload gets null, so addRow adds
                // no description line.
                String name = item.getItem() instanceof IFilterItem ? ((IFilterItem) item.getItem()).getItemName() : "";
                String description = item.getItem() instanceof StyleFilterLabel ? ((StyleFilterLabel) item.getItem()).getImgrLabelDesc() : null;
                addRow(name, description, item.getSelected(), v -> onStyleItemClicked(item));
            }
        } else if (ctgItems != null) {
            // Without a requestHelper, currentId is null and no category is marked as current.
            String currentId = requestHelper == null ? null : requestHelper.getSelectedFilter().getCategoryStyleId();
            for (final StyleFilterCtg ctg : ctgItems) {
                // A category with a null id is never marked, even when currentId is also null.
                boolean isCurrent = ctg.getId() != null && ctg.getId().equals(currentId);
                addRow(ctg.getItemName(), null, isCurrent, v -> onCategoryClicked(ctg));
            }
        }
    }

    private void addRow(String name, String description, boolean selected, View.OnClickListener onClick) {
        Context context = listLayout.getContext();
        int horizontal = DisplayUtils.dpToPx(context, 20);
        int vertical = DisplayUtils.dpToPx(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(horizontal, vertical, horizontal, vertical);
        // The selected state marks the row itself and also makes its name bold below.
        row.setSelected(selected);
        row.setOnClickListener(onClick);

        TextView nameText = new TextView(context);
        nameText.setText(name);
        nameText.setTextSize(15);
        nameText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        row.addView(nameText);
        // A null or empty description adds no second line, so the row holds only the name.
        if (!TextUtils.isEmpty(description)) {
            TextView descriptionText = new TextView(context);
            descriptionText.setText(description);
            descriptionText.setTextSize(13);
            descriptionText.setPadding(0, DisplayUtils.dpToPx(context, 4), 0, 0);
            row.addView(descriptionText);
        }
        listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Toggles the style value and hands it to the panel, which reloads the result. */
    private void onStyleItemClicked(ItemTagObject item) {
        // The toggle changes the shared item object in place, before the listener sees it.
        item.setSelected(!item.getSelected());
        if (styleListener != null) {
            styleListener.refreshStyleCategoryItem(item);
        }
        // The page pops even without a listener, so the toggle then lives only in the item.
        FragmentUtils.back(getActivity());
    }
}
