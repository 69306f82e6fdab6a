/*
 * Recipe shopping layer that lists a recipe's products in a recycler and tracks which ones the
 * user has ticked in checkedProductList. onViewCreated reads the store name, date and recipe id
 * arguments before initView writes the store name and date into the header, then builds the
 * presenter from the recycler helper's model; loadData later sends recipeId to that presenter. A
 * tick on a product flagged for going to its detail page is refused with a dialog and reverted.
 * The presenter shows and hides the progress bar through the view contract.
 */
package com.minolio.base.presentation.malltemplate.common.recipe;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.presentation.common.layer.recycler.RecyclerCustomLayerFragment;
import com.minolio.base.presentation.malltemplate.common.recipe.presenter.RecipeShoppingPresenter;

import java.util.ArrayList;

import unnamed.RecyclerAdapter;
import unnamed.ProductUnit;
import kr.co.minolio.R;
import unnamed.AlertDialogBuilder;
import unnamed.CheckableFragment;
import unnamed.ShoppingAdapter;
import unnamed.ShoppingPresenterContract;
import unnamed.ShoppingViewContract;
import unnamed.SpanUtil;
import unnamed.ShoppingModel;

public class RecipeShoppingFragment extends RecyclerCustomLayerFragment implements ShoppingViewContract, View.OnClickListener, CheckableFragment {

    /**
     * Argument keys; onViewCreated reads the store name, date and recipe id keys.
     */
    public static final String DATA_RECIPE_NM = "data_recipe_nm";
    public static final String DATA_DATE = "data_date";
    public static final String DATA_STORE_NM = "data_store_nm";
    public static final String DATA_RECIPE_ID = "data_recipe_id";

    public String date;
    public String storeNm;
    public String recipeId;

    /**
     * Holds the ItemUnit of each ticked row; check changes add to and remove from this shared
     * list, and getCheckedProductList returns it as is.
     */
    public ArrayList<ItemUnit> checkedProductList = new ArrayList<>();

    public View progressBar;
    public ShoppingPresenterContract presenter;

    public final CompoundButton.OnCheckedChangeListener checkChangeListener = (buttonView, isChecked) -> onItemCheckChanged(buttonView, isChecked);

    /**
     * Only buttons tagged with a ProductUnit are handled; any other tag is ignored.
     */
    private void onItemCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getTag() instanceof ProductUnit) {
            ProductUnit holder = (ProductUnit) buttonView.getTag();
            // A "Y" flag (any case) refuses the tick: the dialog shows the item's message and
            // nothing is added.
            if (isChecked && holder.getItemUnit().getGoItemDetailYnNew().equalsIgnoreCase("Y")) {
                new AlertDialogBuilder.Builder(SsgApplication.sActivityContext).setMessage(holder.getItemUnit().getMsgWhenGoToItemDetailNew()).setPositiveButton(R.string.ok, null).show();
                // Unticking fires this listener again with isChecked false, which tries to remove
                // an item that was never added; ArrayList.remove then changes nothing.
                buttonView.setChecked(false);
            } else if (isChecked) {
                getCheckedProductList().add(holder.getItemUnit());
            } else {
                getCheckedProductList().remove(holder.getItemUnit());
            }
        }
    }

    public static RecipeShoppingFragment newInstance() {
        return new RecipeShoppingFragment();
    }

    @Override
    public int getRootLayoutResId() {
        return R.layout.fragment_common_recipe_shopping_popup;
    }

    @Override
    public int getBodyContainerId() {
        return R.id.body_container;
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return new ShoppingAdapter(getDisplayMall(), this);
    }

    public void initView(View rootView) {
        // Tapping the root layout closes the layer, as the close button does.
        rootView.findViewById(R.id.layout_root).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.jangbogi_branch)).setText(storeNm);
        ((TextView) rootView.findViewById(R.id.jangbogi_date)).setText(date);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        View backView = rootView.findViewById(R.id.btnBack);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClose();
                }
            });
        }

        progressBar = rootView.findViewById(R.id.global_progress_bar);
        // Starts hidden until showProgressBar is called.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        presenter.loadData(recipeId);
    }

    @Override
    public boolean isShowingLoadingView() {
        return super.isShowingLoadingView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_root || id == R.id.iv_close) {
            onClose();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Span counts are recomputed on each configuration change, using the universal-mode flag.
        SpanUtil.updateRecyclerSpanItem(getContext(), recyclerHelper, isUniversalMode());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Store name and recipe id default to ""; date has no default and is null when absent,
            // and all three stay null when there are no arguments.
            storeNm = getArguments().getString(DATA_STORE_NM, "");
            date = getArguments().getString(DATA_DATE);
            recipeId = getArguments().getString(DATA_RECIPE_ID, "");
        }
        initView(view);
        presenter = new RecipeShoppingPresenter(this, recyclerHelper.getModel(), this, new ShoppingModel());
    }

    @Override
    public CompoundButton.OnCheckedChangeListener getCheckChangeListener() {
        return checkChangeListener;
    }

    @Override
    public ArrayList<ItemUnit> getCheckedProductList() {
        return checkedProductList;
    }

    @Override
    public void showProgressBar() {
        // Does nothing if called before initView has found the bar; hideProgressBar has the same
        // guard.
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(View.GONE);
    }
}
