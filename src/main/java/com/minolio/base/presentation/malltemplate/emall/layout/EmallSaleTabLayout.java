/*
 * Shows a two-tab header, sale and plus, above a category spinner, and reports tab changes and
 * category picks to one CategoryTabListener. Tabs are drawn by swapping pressed and normal images
 * in selectTab, which also records currentTab. The constructor starts on the sale tab without
 * notifying anyone. setData installs a new category adapter and resets it to the first entry
 * before listening for picks.
 */
package com.minolio.base.presentation.malltemplate.emall.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.common.filter.view.DynamicSpinner;

import java.util.ArrayList;

import unnamed.CategorySpinnerAdapter;
import kr.co.minolio.R;
import unnamed.ListItem;

public class EmallSaleTabLayout extends LinearLayout implements View.OnClickListener {

    public static final String TAG = EmallSaleTabLayout.class.getSimpleName();

    public static final int EMALL_SALE_TAB_SALE = 1;
    public static final int EMALL_SALE_TAB_PLUS = 2;

    public CategoryTabListener headerListener;
    public int currentTab;

    public ImageView foodTab;
    public ImageView plusTab;

    public CategorySpinnerAdapter categoryAdapter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_tab_food || id == R.id.img_tab_plus) {
            // Maps the two image ids to tab constants; a tap on the tab already shown does nothing
            // and notifies no one.
            int tab = id == R.id.img_tab_food ? EMALL_SALE_TAB_SALE : EMALL_SALE_TAB_PLUS;

            if (currentTab != tab) {
                selectTab(tab);

                if (headerListener != null)
                    headerListener.OnTabChanaged(tab);
            }
        }

    }

    /**
     * Sets both images on every call, so exactly one tab shows its pressed image for either
     * constant.
     */
    public final void selectTab(int tab) {
        currentTab = tab;

        foodTab.setImageResource(tab == EMALL_SALE_TAB_SALE ? R.drawable.e_a_tab_hot_p : R.drawable.e_a_tab_hot_n);
        plusTab.setImageResource(tab == EMALL_SALE_TAB_PLUS ? R.drawable.e_a_tab_plus_p : R.drawable.e_a_tab_plus_n);
    }

    public DynamicSpinner categorySpinner;

    public EmallSaleTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public EmallSaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.layout_tab_emall_sale, this);
        foodTab = view.findViewById(R.id.img_tab_food);
        plusTab = view.findViewById(R.id.img_tab_plus);

        foodTab.setOnClickListener(this);
        plusTab.setOnClickListener(this);

        selectTab(EMALL_SALE_TAB_SALE);
        categorySpinner = view.findViewById(R.id.dynamic_spinner_only_one);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Disables taps on both tabs until releaseTab is called; currentTab is unchanged.
     */
    public void holdTab() {
        foodTab.setEnabled(false);
        plusTab.setEnabled(false);
    }

    public void releaseTab() {
        foodTab.setEnabled(true);
        plusTab.setEnabled(true);
    }


    public class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (headerListener != null) {
                // Each adapter item is read as a map whose "TAG_ITEM" entry must hold a
                // DispCtgList; position indexes the adapter built in setData.
                DispCtgList dispCtgList = (DispCtgList) categoryAdapter.getItem(position).get("TAG_ITEM");
                headerListener.OnClickCategory(dispCtgList, position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

    }

    public void setData(ArrayList<ListItem> dataModel) {
        // Each call replaces the adapter, so positions reported afterwards refer to the latest
        // dataModel.
        categoryAdapter = new CategorySpinnerAdapter(getContext(), dataModel);
        categorySpinner.setAdapter(categoryAdapter);

        // The listener is cleared before entry 0 is selected and set again after, so the reset to
        // the first category happens while no listener is attached.
        categorySpinner.setOnItemSelectedListener(null);
        categorySpinner.setSelection(0, false);
        categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener());
    }

    public interface CategoryTabListener {
        public void OnTabChanaged(int category);

        public void OnClickCategory(Object model, int index);
    }

    public void setHeaderListener(CategoryTabListener listener) {
        headerListener = listener;
    }

}
