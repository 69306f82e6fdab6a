/*
 * Shows a cross-recommendation collection as a product list layer and, when the collection asks
 * for it, pins a tap target at the bottom that opens a full search result on the collection's
 * cross site number. It reuses the parent's row building and adds only list spacing, the bottom
 * view and a back button shift once the view exists.
 */
package com.minolio.feature.search_old.presentation.result.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.widget.SpaceFirstLastItemDecoration;
import com.minolio.feature.search_old.data.entity.collection.BaseCollection;
import com.minolio.feature.search_old.data.entity.collection.CollectionItemCrossRecomList;
import com.minolio.feature.search_old.presentation.result.SearchResultFragment;

import java.util.ArrayList;

import unnamed.CollectionType;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import unnamed.FragmentUtils;
import unnamed.IdResources;
import unnamed.LayoutResources;
import unnamed.ProductItemAdapter;
import unnamed.ReactingLogger;
import unnamed.RecyclerAdapter;
import unnamed.SearchParam.SearchParamBuilder;
import kr.co.minolio.R;

public class CrossRecomItemUnitLayerFragment extends CollectionItemUnitLayerFragment {
    /**
     * Title text of the bottom view; stays null when that view is not added.
     */
    public TextView titleView;


    public static CrossRecomItemUnitLayerFragment newInstance(DisplayMall displayMall, String title, BaseCollection baseCollection, String analyticsCategory) {
        // baseCollection must be non-null; the type, the data list and the stored collection all
        // come from it.
        CollectionType type = baseCollection.getCollectionType();
        Bundle args = BaseFragment.createBundle(displayMall);
        args.putString("title", title);
        args.putString("reactingDepth1", analyticsCategory);
        // Builds the second tracking depth from the collection type, e.g. a type string "X" gives
        // "컬렉션_레이어_X" and a null type gives "컬렉션_레이어_".
        args.putString("reactingDepth2", String.format("컬렉션_레이어_%s", type != null ? type.getType() : ""));

        CrossRecomItemUnitLayerFragment fragment = new CrossRecomItemUnitLayerFragment();
        fragment.setArguments(args);
        // Raw cast: the collection's data list must hold ItemUnit entries for the parent's row
        // building to work.
        fragment.setItemUnits((ArrayList) baseCollection.getDataList());
        fragment.setCollection(baseCollection);
        return fragment;
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return new ProductItemAdapter(getDisplayMall());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerHelper.addItemDecoration(new SpaceFirstLastItemDecoration(350, false, true));
        // addMoreView returns without change unless the collection is a
        // CollectionItemCrossRecomList whose more flag is exactly "Y".
        addMoreView();

    }

    public final void addMoreView() {
        if (!(mCollection instanceof CollectionItemCrossRecomList)) {
            return;
        }

        CollectionItemCrossRecomList dataCross = (CollectionItemCrossRecomList) mCollection;
        String crossMallTitle = dataCross.getItemCrossMallTitle();
        String crossSiteNo = dataCross.getCrossSiteNo();
        boolean moreVisible = "Y".equals(dataCross.getItemCrossDtlMore());

        // Tracking depths are copied to locals so the click listener can use them; with no
        // arguments they are empty strings, and a missing key gives null.
        String reactingDepth1 = getArguments() != null ? getArguments().getString("reactingDepth1") : "";
        String reactingDepth2 = getArguments() != null ? getArguments().getString("reactingDepth2") : "";

        if (moreVisible) {
            // Inflated without a parent, so the RelativeLayout params below decide its size and
            // place.
            View moreView = LayoutInflater.from(getContext()).inflate(LayoutResources.list_item_search_result_collection_more_ver2, null);
            titleView = (TextView) moreView.findViewById(IdResources.text_title);
            titleView.setText(crossMallTitle + " " + SsgApplication.getContext().getString(R.string.search_result_item_cross_recom_layer_more_data));

            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The query is read at click time, and the same query both goes into the click
                    // log and opens a SearchResultFragment for the cross site number.
                    String query = dataCross.getQuery();

                    ReactingLogger.sendReacting(reactingDepth1, reactingDepth2, "상품더보기_클릭"
                            , "", new SearchParamBuilder().setQuery(query).toParam());

                    FragmentUtils.addScreen(SsgApplication.sActivityContext
                            , SearchResultFragment.newInstance(new DisplayMall(crossSiteNo), query));

                }
            });

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Full width, pinned to the bottom edge of the body container.
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            getBodyContainerView().addView(moreView, lp);


            // The back button's params must be margin params for this cast; its margins become
            // 10dp left and 50dp bottom, with top and right set to 0.
            ViewGroup.MarginLayoutParams btnlp = (ViewGroup.MarginLayoutParams) backButton.getLayoutParams();
            btnlp.setMargins(DisplayUtils.dpToPx(getActivity(), 10), 0, 0, DisplayUtils.dpToPx(getActivity(), 50));
            backButton.setLayoutParams(btnlp);
        }
    }
}
