/*
 * Concrete keyword autocomplete screen. newInstance packs the mall, keyword and module into the
 * arguments that the base class reads. loadData routes each lookup to one of three presenter
 * calls, depending on the module's mode.
 */
package com.minolio.feature.search_old.presentation.auto;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.text.TextUtils;

import com.minolio.feature.legacy.presentation.constants.ModuleData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AnimationMutex;
import com.melvetix.data.DisplayMall;
import unnamed.RecommendListener;

public class AutocompleteKeywordFragment extends AbstractAutocompleteCommonFragment {

    public static AutocompleteKeywordFragment newInstance(DisplayMall displayMall, String keyword, ModuleData.Search data, RecommendListener listener) {

        Bundle arguments = createBundle(displayMall);
        arguments.putString("keyword", keyword);
        arguments.putParcelable("PARAM_MODULE", data);

        AutocompleteKeywordFragment fragment = new AutocompleteKeywordFragment();

        // The listener is held on the instance rather than in the arguments bundle, so only this
        // instance carries it.
        fragment.recommendListener = listener;
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void loadData(String keyword) {
        // The adapter gets the keyword before the request is sent.
        adapter.setKeyword(keyword);
        // Modes 1, 3, 4, 5 and 7 use the mall-tab lookup. Mode 2 sends a request only when the
        // module has an autocomplete URL, and otherwise loads nothing. Any other mode uses the
        // default lookup.
        switch (searchModule.getMode()){
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
                presenter.loadMallTabAutocompleteKeyword(getDisplayMall(),keyword);
                break;
            case 2:
                if (!TextUtils.isEmpty(searchModule.getAutoCompleteUrl()))
                presenter.loadModuleAutocompleteKeyword(getDisplayMall(),keyword);
                break;
            default:
                presenter.loadAutocompleteKeyword(getDisplayMall(), keyword);
        }
    }

    @Override
    public int getGroupSize() {
        // Caps grouped rows (types 102 and 103) at eight.
        return 8;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex animationSpec) {
        // do nothing.
    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }
}
