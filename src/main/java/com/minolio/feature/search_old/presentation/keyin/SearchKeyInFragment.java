/*
 * Hosts the keyword-entry search screen by embedding a RecentKeywordFragment in its layout frame.
 * It passes on the display mall, search module and link listener it received through newInstance.
 * The child is added while the view is being created, and setUsingLifeCycle(false) is called on
 * the tracking parameters once the view exists.
 */
package com.minolio.feature.search_old.presentation.keyin;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationHost;
import unnamed.RecommendListener;
import kr.co.minolio.R;
import unnamed.AnimationMutex;
import com.melvetix.data.DisplayMall;

public class SearchKeyInFragment extends BaseFragment implements AnimationHost {

    /**
     * Read back from the arguments in initView and forwarded to the child.
     */
    public ModuleData.Search searchModule;
    /**
     * Set only by newInstance and passed through to the child fragment.
     */
    public RecommendListener linkListener;

    public final void initView(View view) {

        if (getArguments() != null) {
            searchModule = getArguments().getParcelable("PARAM_MODULE");
        }

        // Recent Keyword
        RecentKeywordFragment recentKeywordFragment = RecentKeywordFragment.newInstance(getDisplayMall(), searchModule, linkListener);
        // commitNowAllowingStateLoss runs the replace synchronously and still goes through if
        // state was already saved; the tag is the child's simple class name.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_frame, recentKeywordFragment, recentKeywordFragment.getClass().getSimpleName())
                .commitNowAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_keyin, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTrackingParam().setUsingLifeCycle(false);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    /**
     * Uses the same PARAM_MODULE key that initView reads; the listener bypasses the bundle.
     */
    public static SearchKeyInFragment newInstance(DisplayMall param1, ModuleData.Search param2, RecommendListener linkListener) {
        Bundle args = BaseFragment.createBundle(param1);
        args.putParcelable("PARAM_MODULE", param2);
        SearchKeyInFragment fragment = new SearchKeyInFragment();
        fragment.linkListener = linkListener;
        fragment.setArguments(args);
        return fragment;
    }
}
