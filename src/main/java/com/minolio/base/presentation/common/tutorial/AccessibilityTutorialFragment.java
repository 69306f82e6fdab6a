/*
 * Shows a tutorial screen whose title, description and buttons depend on the package mall's site
 * number, and sends each button tap to another screen. onCreateView inflates the layout, registers
 * the fragment on the event bus and runs initView. initView binds the views, builds the texts
 * through applyDescriptionHighlight and sets the buttons through updateButtonVisibility. Sites
 * 6001, 6002 and 6005 get the tv_btn_frq button and the frequently description, while every other
 * site gets the regular text and layout. onDestroy unregisters the fragment from the bus.
 */
package com.minolio.base.presentation.common.tutorial;

import android.animation.AnimatorSet;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.environs.SsgApplication;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.dc.DynamicCompositeFragment;
import com.minolio.base.presentation.gnb.constants.SearchGNBMode;
import com.minolio.base.presentation.malltemplate.common.frequentlynew.SSGNewFrequentlyFragment;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kr.co.minolio.R;
import unnamed.AnimationHost2;
import unnamed.AnimationMutex;
import unnamed.EventBus;
import unnamed.FragmentUtils;
import unnamed.BundleDisplayMall;
import unnamed.SearchViewTypeUtil;
import unnamed.MallManager;

public class AccessibilityTutorialFragment extends BaseFragment implements View.OnClickListener, AnimationHost2 {

    /**
     * Assigned only in initView, so updateButtonVisibility and setViewVisible work on these fields
     * only after initView has run.
     */
    public TextView frequentlyButton, searchButton, homeButton;
    public View gap30View, gap89View;

    /**
     * Arguments come from BaseFragment.createBundle with the package mall, so every instance is
     * tied to the mall packaged at creation time.
     */
    public static AccessibilityTutorialFragment newInstance() {
        AccessibilityTutorialFragment fragment = new AccessibilityTutorialFragment();
        fragment.setArguments(BaseFragment.createBundle(MallManager.getPackageMall()));
        return fragment;
    }

    public final void initView(View root) {
        LinearLayout closeLayout = root.findViewById(R.id.ly_close);
        TextView generalTitleTextView = root.findViewById(R.id.tv_title), generalDescTextView = root.findViewById(R.id.tv_desc);
        frequentlyButton = root.findViewById(R.id.tv_btn_frq);
        searchButton = root.findViewById(R.id.tv_btn_search);
        homeButton = root.findViewById(R.id.tv_btn_home);
        gap30View = root.findViewById(R.id.gap_30);
        gap89View = root.findViewById(R.id.gap_89);

        closeLayout.setOnClickListener(this);
        frequentlyButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);

        // The title format string gets the mall name looked up from the package mall's site
        // number.
        generalTitleTextView.setText(String.format(requireContext().getString(R.string.tutorial_access_title), MallManager.getMallName(MallManager.getPackageMall().getSiteNo())));

        String detailDescMallMessage;
        // The same three site numbers are checked in applyDescriptionHighlight and
        // updateButtonVisibility, so a site added here must be added there too to keep the text,
        // highlight and buttons consistent.
        switch (MallManager.getPackageMall().getSiteNo()) {
            case "6001":
            case "6002":
            case "6005":
                detailDescMallMessage = String.format(requireContext().getString(R.string.tutorial_access_desc_frequently), MallManager.getMallName(MallManager.getPackageMall().getSiteNo()));
                break;
            default:
                detailDescMallMessage = requireContext().getString(R.string.tutorial_access_desc_regular);
                break;
        }

        generalDescTextView.setText(applyDescriptionHighlight(detailDescMallMessage));

        updateButtonVisibility();

        // Resets SearchViewTypeUtil's current value to 0 each time the view is built.
        SearchViewTypeUtil.setCurrent(0);
    }

    /**
     * Returns a spannable copy of message with colored ranges: characters 34 to 43 are always
     * colored, and for the three sites the last 23 characters are colored too. For example, a
     * 60-character message on site 6001 gets spans over [37,60) and [34,44), which overlap at 37
     * to 43. The message must be at least 44 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    public final SpannableStringBuilder applyDescriptionHighlight(String message) {
        // 글자에 색 넣기 적용
        SpannableStringBuilder sp = new SpannableStringBuilder(message);
        switch (MallManager.getPackageMall().getSiteNo()) {
            case "6001":
            case "6002":
            case "6005":
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5B59")), message.length() - 23, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5B59")), 34, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sp;
    }

    /**
     * Removes every fragment first so the new screen starts on an empty stack. The display mall
     * and the title extra are written into the bundle before DynamicCompositeFragment wraps
     * SSGNewFrequentlyFragment by class name.
     */
    public final void openFrequentlyScreen() {
        FragmentUtils.removeAll(requireActivity());
        Bundle bundle = new Bundle();
        BundleDisplayMall.putDisplayMall(bundle, getDisplayMall());
        bundle.putString("extra_key_title_data", "자주구매");
        FragmentUtils.addScreen(SsgApplication.sActivityContext, DynamicCompositeFragment.newInstance(null, SSGNewFrequentlyFragment.class.getName(), bundle));
    }

    /**
     * 버튼 visible 여부 확인
     */
    public final void updateButtonVisibility() {
        // The gap views exclude each other: gap_30 shows when three buttons show, and gap_89 shows
        // when only the search and home buttons show.
        switch (MallManager.getPackageMall().getSiteNo()) {
            case "6001":
            case "6002":
            case "6005":
                setViewVisible(frequentlyButton, true);
                setViewVisible(searchButton, true);
                setViewVisible(homeButton, true);
                setViewVisible(gap30View, true);
                setViewVisible(gap89View, false);
                break;
            default:
                setViewVisible(frequentlyButton, false);
                setViewVisible(searchButton, true);
                setViewVisible(homeButton, true);
                setViewVisible(gap30View, false);
                setViewVisible(gap89View, true);
                break;
        }
        // The home label is reformatted with the mall name on every call, whatever branch ran
        // above.
        homeButton.setText(String.format(requireContext().getString(R.string.tutorial_btn_home), MallManager.getMallName(MallManager.getPackageMall().getSiteNo())));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close pops one back-stack entry. The frequently and search taps clear all fragments
        // first, and home clears the stack through showHomeWithStackClear.
        if (id == R.id.ly_close) {
            FragmentUtils.back(requireActivity());
        } else if (id == R.id.tv_btn_frq) {
            openFrequentlyScreen();
        } else if (id == R.id.tv_btn_search) {
            FragmentUtils.removeAll(requireActivity());
            // Opens the search landing for the package mall on the activity held in
            // SsgApplication.sActivityContext, in SearchGNBMode.FROM_NON_GNB mode.
            SearchHomeLandingManager.INSTANCE.loadFragment(SsgApplication.sActivityContext, MallManager.getPackageMall(), "", false, null,
                    new SearchHomeLandingManager.OptionalSettings(false, SearchGNBMode.FROM_NON_GNB));
        } else if (id == R.id.tv_btn_home) {
            FragmentUtils.showHomeWithStackClear(requireActivity());
        }
    }

    /**
     * Both animation hooks are empty or return null, so the fragment gets no custom enter or exit
     * animation.
     */
    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex animationSpec) {

    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial_accessibility, container, false);
        // Paired with unRegister in onDestroy, where any exception is printed and swallowed so
        // super.onDestroy still runs.
        EventBus.get().register(this);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        try {
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    public final void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
