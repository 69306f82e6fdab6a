/*
 * One page of the brand layer's pager, shown as a recycler list. Its adapter is a
 * BrandInnerAdapter built from the mall, this page's type string and the parent fragment. The list
 * delegate is made in onAttach, the type is read from the KEY_TYPE argument in onCreate, and the
 * delegate inflates the recycler in onCreateView. The parent redraws this page through
 * notifyDataSetChanged.
 */
package com.minolio.base.presentation.malltemplate.chicor;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationMutex;
import unnamed.BrandInnerAdapter;
import unnamed.DefaultListDelegate;
import unnamed.ListFragmentContract;
import unnamed.RecyclerAdapter;

public class ChicorBrandLayerInnerFragment extends BaseFragment implements ListFragmentContract {
    public static final String KEY_TYPE = "KEY_TYPE";

    public String type;
    public DefaultListDelegate recyclerDelegate;

    @Override
    public RecyclerAdapter getAdapter() {
        // The parent fragment is cast, so this page must be a child of ChicorBrandLayerFragment.
        BrandInnerAdapter adapter = new BrandInnerAdapter(getDisplayMall(), type, (ChicorBrandLayerFragment) getParentFragment());
        adapter.setBridgeCallback(this);
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so that it already exists when onCreateView asks it to inflate the
        // recycler.
        recyclerDelegate = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments must not be null. If KEY_TYPE is missing or empty, type stays null.
        if (!TextUtils.isEmpty(bundle.getString(KEY_TYPE))) {
            type = bundle.getString(KEY_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return recyclerDelegate.inflateRecycler(inflater, container);
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {
    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    public void notifyDataSetChanged() {
        // Called by the parent's refreshTab after loads and searches.
        recyclerDelegate.notifyAdapter();
    }
}
