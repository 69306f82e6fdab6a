/*
 * Shows the search screen's recent-keyword list and recommended tags, and lets the user delete
 * keywords one at a time or all at once. The presenter built in onCreateView does the loading.
 * updateRecentKeywordView and updateRecommendTagView each refill an adapter, then run
 * updateVisibility to choose between the list, the empty message and the tag area. The search
 * module arrives in the arguments under PARAM_MODULE, and its mode decides the keyword scope,
 * whether tags are requested and which areas may show. linkListener must be set, as newInstance
 * does, before the views and adapters are built.
 */
package com.minolio.feature.search_old.presentation.keyin;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;
import com.minolio.feature.search_old.data.entity.NowHot;
import com.minolio.feature.search_old.data.entity.SearchKeywordItems;
import com.minolio.feature.search_old.presentation.keyin.presenter.RecentKeywordPresenter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.RecentKeywordContract;
import unnamed.RecommendTagAdapter;
import unnamed.RecentKeywordView;
import unnamed.RecentKeywordAdapter;
import unnamed.RecentKeywordInteractor;
import unnamed.TagInteractor;
import unnamed.AnimationHost;
import unnamed.RecommendListener;
import kr.co.minolio.R;
import unnamed.RecentWordRepository;
import unnamed.ListItem;
import unnamed.AnimationMutex;
import com.melvetix.data.DisplayMall;

public class RecentKeywordFragment extends BaseFragment implements RecentKeywordView, RecentKeywordAdapter.OnKeywordRemoveListener, RecommendTagAdapter.OnRecommendTagClickListener, View.OnClickListener, AnimationHost {

    public View titleHeaderView;
    public View listLayout;
    public View emptyLayout;
    public View recommendTagArea;
    public RecyclerView recentKeywordRecyclerView;
    public RecyclerView recommendTagRecyclerView;
    public RecentKeywordAdapter recentKeywordAdapter;
    public RecommendTagAdapter recommendTagAdapter;

    /**
     * Created in onCreateView after initView, so it is null while initView runs and is set before
     * onViewCreated.
     */
    public RecentKeywordContract presenter;//presenter

    /**
     * Read from the arguments in initView; null when no module was passed.
     */
    public ModuleData.Search searchModule;

    /**
     * Assigned only by newInstance and not kept in the arguments, so it can be null;
     * onRecommendTagClick checks for that.
     */
    public RecommendListener linkListener;

    /**
     * Binds the views and adapters. It must run before any update call, because updateVisibility
     * reads all four views and both adapters.
     */
    public final void initView(View view) {

        if (getArguments() != null) {
            searchModule = getArguments().getParcelable("PARAM_MODULE"); // 모듈에대한 정보
        }

        // Header
        titleHeaderView = view.findViewById(R.id.text_title_header);

        // Recent Keyword List
        listLayout = view.findViewById(R.id.recent_keyword_list_layout);
        recentKeywordRecyclerView = view.findViewById(R.id.recent_keyword_recyclerview);
        // Two columns for keywords; the tag grid below uses four.
        recentKeywordRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // linkListener is read here, so it has to be assigned before onCreateView.
        recentKeywordAdapter = new RecentKeywordAdapter(linkListener, this, this);
        recentKeywordRecyclerView.setAdapter(recentKeywordAdapter);

        // Remove All Recent Keyword
        View btnRemoveAllKeyword = view.findViewById(R.id.recent_keyword_remove_all_keyword);
        btnRemoveAllKeyword.setOnClickListener(this);

        emptyLayout = view.findViewById(R.id.recent_keyword_list_empty_layout);
        TextView emptyMessageView = view.findViewById(R.id.search_keyin_empty_message);
        emptyMessageView.setText(R.string.no_recent_keyword);
        // Stays hidden until updateVisibility decides from the loaded data.
        emptyLayout.setVisibility(View.GONE);

        // Recommend Tag
        recommendTagArea = view.findViewById(R.id.recent_keyword_recommend_tag_area);
        recommendTagRecyclerView = view.findViewById(R.id.recent_keyword_recommend_tag_recyclerview);
        recommendTagRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recommendTagAdapter = new RecommendTagAdapter(this);
        recommendTagAdapter.setRecomTagListener(this);
        recommendTagRecyclerView.setAdapter(recommendTagAdapter);

        // The tag area stays visible only for modes 3, 4 and 5, or when no module was passed.
        if (searchModule != null && searchModule.getMode().intValue() != 3 && searchModule.getMode().intValue() != 5 && searchModule.getMode().intValue() != 4) {
            recommendTagArea.setVisibility(View.GONE);
        }

    }

    /**
     * Modes 1, 3, 4, 5 and 7 hide every area. Otherwise the header and list show only when
     * keywords exist, the empty message shows when none do, and the tag area follows the tag
     * count. searchModule is dereferenced without a check, so a module argument is required.
     */
    public final void updateVisibility() {
        if (searchModule.getMode() == 1 || searchModule.getMode().intValue() == 3
                || searchModule.getMode().intValue() == 5 || searchModule.getMode().intValue() == 4
                || searchModule.getMode().intValue() == 7) {

            listLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            recommendTagArea.setVisibility(View.GONE);
            titleHeaderView.setVisibility(View.GONE);

        } else {

            boolean isRecentKeword = recentKeywordAdapter.getItemCount() > 0;
            boolean isRecommendTage = recommendTagAdapter.getItemCount() > 0;

            listLayout.setVisibility(isRecentKeword ? View.VISIBLE : View.GONE);
            emptyLayout.setVisibility(isRecentKeword ? View.GONE : View.VISIBLE);
            titleHeaderView.setVisibility(isRecentKeword ? View.VISIBLE : View.GONE);
            recommendTagArea.setVisibility(isRecommendTage ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keywords are scoped by the display mall's origin, except in mode 2, where the module id is
     * used instead.
     */
    public final String getSearchKey() {
        String searchKey;
        String originUrl = getDisplayMall().getOrigin();

        searchKey = originUrl;

        if (searchModule != null && searchModule.getMode().intValue() == 2) {
            searchKey = searchModule.getId();
        }
        return searchKey;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int clicked = v.getId();
        if (clicked == R.id.recent_keyword_remove_all_keyword) {
            onRemoveAllRecentKeyword();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_keyin_recent_keyword, container, false);
        initView(view);
        presenter = new RecentKeywordPresenter(this, new RecentKeywordInteractor(), new TagInteractor(), this);
        return view;
    }

    @Override
    public void onRecommendTagClick(NowHot recomData) {
        if (linkListener != null) {
            linkListener.onLinkClicked(recomData.getLinkUrl());
        }

    }

    /**
     * remove all recent keywords
     */
    @Override
    public void onRemoveAllRecentKeyword() {
        // Deletion goes through the presenter, keyed by the same scope used for loading.
        presenter.deleteRecentKeyword(getSearchKey());
    }

    @Override
    public void onRemoveRecentKeyword(ListItem item) {
        // The adapter item wraps a SearchKeywordItems. The word is removed directly through the
        // repository, and the list is then reloaded for the same key.
        SearchKeywordItems keywordItems = (SearchKeywordItems) item.getItem();
        RecentWordRepository.removeWord(getContext(), keywordItems);
        presenter.loadRecentKeyword(getSearchKey());
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same key rule as getSearchKey.
        String searchKey;
        String originUrl = getDisplayMall().getOrigin();

        searchKey = originUrl;

        if (searchModule != null && searchModule.getMode().intValue() == 2) {
            searchKey = searchModule.getId();
        }

        presenter.loadRecentKeyword(searchKey);

        // Recommend Tag to View
        if (searchModule != null) {
            // Tags are requested only in mode 0.
            if (searchModule.getMode().intValue() == 0) {
                presenter.loadRecommendTag(getDisplayMall());
            }
        }

    }

    @Override
    public void updateRecentKeywordView(List<ListItem> items) {
        // Visibility is recomputed after each refill, because whether each adapter is empty
        // decides which areas show.
        recentKeywordAdapter.setData(items);
        recentKeywordAdapter.finishDataSetting();
        updateVisibility();
    }

    @Override
    public void updateRecommendTagView(List<NowHot> items) {
        recommendTagAdapter.setData(items);
        recommendTagAdapter.finishDataSetting();
        updateVisibility();
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @org.jetbrains.annotations.Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    /**
     * The module goes into the arguments under the key initView reads; the listener is set on the
     * field directly.
     */
    public static RecentKeywordFragment newInstance(DisplayMall param1, ModuleData.Search param2, RecommendListener linkListener) {
        Bundle args = BaseFragment.createBundle(param1);
        args.putParcelable("PARAM_MODULE", param2);
        RecentKeywordFragment fragment = new RecentKeywordFragment();
        fragment.linkListener = linkListener;
        fragment.setArguments(args);
        return fragment;
    }


}
