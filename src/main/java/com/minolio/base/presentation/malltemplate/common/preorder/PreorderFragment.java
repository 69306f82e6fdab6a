/*
 * Hosts two preorder tabs, a product list and a feed, in a child container beneath a tab bar and a
 * guide button. onCreateView inflates the layout, wires the guide button and both tab views, and
 * selects tab 0. Each tab tap goes through selectTab2. It restyles the tab bar, marks the chosen
 * tab, logs an analytics label, and then asks the base class to show that tab. The base class gets
 * each tab's content from createFragment and places it in getContainerId under the tag from
 * getFragmentTag. Visibility hints and the recycler lookup are passed through to the child
 * fragments.
 */
package com.minolio.base.presentation.malltemplate.common.preorder;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.presentation.AbstractMallBottomCustomTabFragment;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsLogger;
import unnamed.AnimationMutex;
import kr.co.minolio.R;
import unnamed.ListPresenter;
import unnamed.RecyclerListView;
import unnamed.ScreenTracker;
import unnamed.TutorialUtils;

public class PreorderFragment extends AbstractMallBottomCustomTabFragment {

    public View tabContainer; // 배경설정
    public View guideText; // 안내레이어-텍스트뷰 Selected 설정
    public View guideIcon; // 안내레이어-이미지뷰 Selected 설정
    /**
     * The index in this list equals the tab position: 0 for preorder and 1 for feed, in the order
     * initTabs adds them.
     */
    public List<View> tabViews; // Tab

    private final static int TAB_PREODER = 0; // 프리오더
    private final static int TAB_FEED = 1; // 피드

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_preorder, container, false);

        // 초기화
        initGuideButton(v);
        initTabs(v);
        // Runs after initGuideButton and initTabs, because selectTab2 uses the views they look up.
        selectTab2(0);

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Without a host the child fragment manager is unavailable, so the hint is not forwarded.
        if (getHost() == null) {
            return;
        }

        List<Fragment> fragmentList = getChildFragmentManager().getFragments();

        if (fragmentList != null) {
            // Every child receives the same hint, visible tab or not; PreorderContentFragment, for
            // one, pauses its registered views when told it is hidden.
            for (int index = 0; index < fragmentList.size(); index++) {
                Fragment f = fragmentList.get(index);
                f.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public void onPageTabSelected() {
        ScreenTracker.get().sendTracking(this);
        super.onPageTabSelected();
    }

    @Override
    public RecyclerView getRecyclerView() {
        Fragment fragment = getCurrentChildFragment();
        // Returns null when no child is current or the child does not expose a recycler.
        if (fragment == null || !(fragment instanceof RecyclerListView)) {
            return null;
        }
        return ((RecyclerListView) fragment).getRecyclerView();
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {
        // empty
    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    @Override
    public BaseFragment createFragment(int pos) {
        AbstractMallBottomListFragment fragment;
        // Any position other than TAB_FEED yields the product list, so both 0 and out-of-range
        // values map to PreorderContentFragment.
        switch (pos) {
            case TAB_FEED: //피드
                fragment = new PreorderFeedFragment();
                break;
            default:
                fragment = new PreorderContentFragment();
                break;
        }
        // Each child gets a bundle built for the same display mall as this fragment.
        fragment.setArguments(createBundle(getDisplayMall()));
        return fragment;
    }

    @Override
    public int getContainerId() {
        return R.id.tabFragmentContainer;
    }

    @Override
    public String getFragmentTag(int position) {
        // Tags are the decimal position, for example "0" and "1".
        return position + "";
    }

    @Override
    public ListPresenter getPresenter() {
        // There is no presenter and loadData is empty; the child list fragments load their own
        // data.
        return null;
    }

    @Override
    public void onSelectedTrackingChild() {
    }

    @Override
    public void loadData() {
    }

    /**
     * Tab 선택 상태에 맞게 View들을 갱신함.
     *
     * @param position Tab 위치
     */
    private void selectTab2(int position) {
        // An unknown position leaves tabId empty and the background and guide state unchanged, but
        // it still deselects every tab view and sends the log.
        String tabId = "";
        switch (position) {
            case TAB_PREODER: //프리오더
                // The preorder tab uses a transparent background and selected guide views; the
                // feed tab uses a mostly opaque white (alpha 0xD8) and unselected guide views.
                tabContainer.setBackgroundColor(0);
                guideText.setSelected(true);
                guideIcon.setSelected(true);
                tabId = "PREORDER";
                break;
            case TAB_FEED: //피드
                tabContainer.setBackgroundColor(0xD8FFFFFF);
                guideText.setSelected(false);
                guideIcon.setSelected(false);
                tabId = "FEED";
                break;
        }
        for (int index = 0; index < tabViews.size(); index++) {
            if (index == position) {
                tabViews.get(index).setSelected(true);
            } else {
                tabViews.get(index).setSelected(false);
            }
        }

        // The tab id is appended to a fixed label, so the label ends in "|FEED" on the feed tab.
        AnalyticsLogger.send("", getDisplayMall().getSiteNo(),
                "PREORDER|\ub124\ube44\uac8c\uc774\uc158|\uce74\ud14c\uace0\ub9ac_\uc120\ud0dd|" + tabId);

        // The base class switches the child only after the views and the log are updated.
        selectTab(position);
    }

    /**
     * 네비게이션 가이드 버튼 초기화
     *
     * @param v 해당 View
     */
    private void initGuideButton(View v) {
        View guideButton = v.findViewById(R.id.llGuideBtn);
        guideText = v.findViewById(R.id.tvGuide);
        guideIcon = v.findViewById(R.id.ivGuide);
        guideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each guide tap logs a fixed label before showing the tutorial.
                AnalyticsLogger.send("", getDisplayMall().getSiteNo(),
                        "PREORDER|\ub124\ube44\uac8c\uc774\uc158|\uc548\ub0b4\ub808\uc774\uc5b4_\ud074\ub9ad");

                TutorialUtils.showPreorderTutorial();
            }
        });
    }

    /**
     * Tab들 초기화
     *
     * @param v 해당 View
     */
    private void initTabs(View v) {
        tabContainer = v.findViewById(R.id.tabContainer);

        tabViews = new ArrayList<>();
        tabViews.add(v.findViewById(R.id.tabPreorder));
        tabViews.add(v.findViewById(R.id.tabFeed));

        for (int i = 0; i < tabViews.size(); i++) {
            // Copied into a final local so each listener keeps its own index: the first tab calls
            // selectTab2(0) and the second calls selectTab2(1).
            final int position = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab2(position);
                }
            });
        }
    }
}
