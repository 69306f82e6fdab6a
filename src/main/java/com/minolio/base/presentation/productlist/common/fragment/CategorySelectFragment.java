/*
 * Builds the whole drop-down in code: a translucent full-screen frame that catches outside taps,
 * holding a white scrolling column of one text row per sibling category, pushed down by topMargin.
 * The notified flag is the state that row taps, outside taps and back all share. Whichever comes
 * first sets it and makes the one listener call, and later events make none. The listener must be
 * set before the first of these events, or that event's choice is never heard, because the flag is
 * spent either way.
 */
package com.minolio.base.presentation.productlist.common.fragment;

import android.animation.AnimatorSet;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationMutex;
import unnamed.CategoryCallback;
import unnamed.FragmentUtils;

/**
 * Drop-down of the sibling categories of a product list, opened under the list's title (topMargin
 * px from the top of the screen). The current category (siblingPos) is shown in bold. Picking a
 * row tells the listener its index; a tap outside the list or back closes it with nothing picked.
 * The listener hears before the drop-down closes.
 */
public class CategorySelectFragment extends BaseFragment {
    private static final String KEY_TOP_MARGIN = "topMargin";
    private static final String KEY_SIBLING_POS = "siblingPos";

    /**
     * Filled only by newInstance, outside the arguments Bundle; onCreateView makes one row per
     * entry in this order, so a row's index is its position here.
     */
    private final ArrayList<SiblingCtg> siblingCtgList = new ArrayList<>();
    @Nullable
    private CategoryCallback listener;
    /**
     * False until the first pick, outside tap or back; from then on select and notifyUnselected
     * return at once, so the listener gets at most one callback per instance.
     */
    private boolean notified;

    /**
     * topMargin and siblingPos go into the arguments next to the mall data. A null list leaves the
     * drop-down with no rows, but it can still be closed.
     */
    public static CategorySelectFragment newInstance(DisplayMall displayMall, int topMargin, int siblingPos, List<? extends SiblingCtg> siblingCtgList) {
        CategorySelectFragment fragment = new CategorySelectFragment();
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putInt(KEY_TOP_MARGIN, topMargin);
        bundle.putInt(KEY_SIBLING_POS, siblingPos);
        fragment.setArguments(bundle);
        if (siblingCtgList != null) {
            fragment.siblingCtgList.addAll(siblingCtgList);
        }
        return fragment;
    }

    public void setOnCategorySelectEventListener(@Nullable CategoryCallback listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the list sits at the top of the screen, and siblingPos -1 matches no
        // index, so no row is bold.
        int topMargin = args != null ? args.getInt(KEY_TOP_MARGIN, 0) : 0;
        int siblingPos = args != null ? args.getInt(KEY_SIBLING_POS, -1) : -1;
        float density = inflater.getContext().getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(inflater.getContext());
        // ARGB colour with alpha 0x99 dims the screen behind the list; being clickable, the frame
        // turns a tap outside the rows into closeUnselected.
        root.setBackgroundColor(0x99000000);
        root.setClickable(true);
        root.setOnClickListener(v -> closeUnselected());

        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.setBackgroundColor(Color.WHITE);
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);
        // Paddings are dp scaled by density and truncated: at density 2.625, 16 dp gives 42 px and
        // 12 dp gives 31 px.
        int padH = (int) (16 * density), padV = (int) (12 * density);
        for (int i = 0; i < siblingCtgList.size(); i++) {
            final int index = i;
            TextView row = new TextView(inflater.getContext());
            row.setText(siblingCtgList.get(i).getDispCtgNm());
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            row.setPadding(padH, padV, padH, padV);
            row.setSelected(i == siblingPos);
            // Only an index equal to siblingPos is bold, so an out-of-range siblingPos leaves
            // every row plain.
            row.setTypeface(i == siblingPos ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setOnClickListener(v -> select(index));
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Used as pixels with no density scaling, so the caller must pass a pixel offset.
        lp.topMargin = topMargin;
        root.addView(scroll, lp);
        return root;
    }

    private void select(int index) {
        if (notified) return;
        // Set before the listener call, so a second tap made while the callback runs is ignored.
        notified = true;
        if (listener != null) listener.selectSiblingCategory(index);
        FragmentUtils.back(getActivity());
    }

    private void closeUnselected() {
        // Goes back only on the first close. A later outside tap, after a pick has already been
        // reported, does nothing.
        if (notifyUnselected()) {
            FragmentUtils.back(getActivity());
        }
    }

    /** Tells the listener nothing was picked, once; false when it was told already. */
    private boolean notifyUnselected() {
        if (notified) return false;
        notified = true;
        if (listener != null) listener.categoryUnselected();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // The result is ignored, so back always reaches the base class, whether or not the
        // listener was told just now.
        notifyUnselected();
        return super.onBackPressed();
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {
    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }
}
