/*
 * Shows a funding list screen in a RecyclerView and forwards user actions to a FundingContract
 * presenter. onCreateContentView inflates the recycler, adds a grid decoration that pads items of
 * view type 22 in universal tablet mode, and creates the FundingPresenter on the recycler
 * controller's model. The presenter field is null until that method runs, and getPresenter,
 * loadData and the pull-to-refresh listener all rely on it. The adapter reports taps to
 * onClickView with a view tag, which routes them to an encore request or to paging one section.
 * Between onStart and onStop the fragment is registered on the EventBus, so an
 * UPDATE_MY_FUNDING_LIST event redraws the list.
 */
package com.minolio.base.presentation.malltemplate.common.funding;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.ItemList;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.tool.pulltorefresh.PullToRefreshView;
import com.minolio.base.presentation.malltemplate.common.funding.presenter.FundingPresenter;

import unnamed.AlertDialogBuilder2;
import unnamed.AnalyticsLogger;
import unnamed.ClickableFragment;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import unnamed.FundingAdapter;
import unnamed.FundingContract;
import unnamed.FundingView;
import unnamed.GridDecoration;
import unnamed.ListItem;
import unnamed.ListPresenter;
import unnamed.LogTags;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.RecyclerAdapter;
import kr.co.minolio.R;

public class FundingFragment extends AbstractMallBottomListFragment implements FundingView, ClickableFragment {

    // VIEW_TAG for funding seller's more btn
    public static final int VIEW_TAG_FUNDING_END_MORE_DATA = 101;
    public static final int VIEW_TAG_FUNDING_END_ENCORE_BTN = 100;

    /**
     * The 200-range tags come from the encore section and the 100-range tags from the finish
     * section; each more-data tag pages only its own section.
     */
    public static final int VIEW_TAG_FUNDING_ENCORE_ENCORE_BTN = 200;
    public static final int VIEW_TAG_FUNDING_ENCORE_MORE_DATA = 201;

    /**
     * Assigned in onCreateContentView and also read through the static getFundingPresenter.
     */
    public FundingContract presenter;

    @Override
    public View createHeaderView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Returns null, so this fragment supplies no header view.
        return null;
    }

    @Override
    public RecyclerAdapter getAdapter() {
        // Each call builds a new adapter for the current display mall and sets this fragment as
        // its click listener, so taps reach onClickView.
        FundingAdapter adapter = new FundingAdapter(getContext(), getDisplayMall());
        adapter.setClickViewListener(this);
        return adapter;
    }

    @Override
    public ListPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener looks up the presenter only when a refresh happens, so it uses the instance
        // created in onCreateContentView.
        this.recyclerController.supportPullToRefresh(new PullToRefreshView.PullToRefreshListener() {

            @Override
            public void refresh() {
                getFundingPresenter(FundingFragment.this).refreshData();
            }
        });
    }

    @Override
    public void onClickView(int viewTag, int position, Object data, Object data2) {
        switch (viewTag) {
            case VIEW_TAG_FUNDING_END_ENCORE_BTN:
            case VIEW_TAG_FUNDING_ENCORE_ENCORE_BTN: {
                // Both encore buttons need an ItemList in data and a Boolean in data2; a tap that
                // has anything else does nothing.
                if (data != null && data instanceof ItemList && data2 != null && data2 instanceof Boolean) {

                    // true: 이미 앙코르 요청을한 상품
                    boolean isRequest = (boolean) data2;
                    if (isRequest) {
                        // An item that was already requested only gets an alert and sends no
                        // request.
                        new AlertDialogBuilder2(SsgApplication.sActivityContext).setMessage(R.string.funding_encore_btn_already_request).setPositiveButton(R.string.ok, null).show();
                    } else {
                        // The click is logged before the login check, so it is recorded even when
                        // the user is sent to log in.
                        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), ((ItemList)data).getReactingDepth1() + "앵콜신청_클릭|" + ((ItemList)data).getItemNm());

                        if (!LoginChecker.isLogin()) {
                            // 로그인 Alert
                            FragmentUtils.showLoginScreen(getActivity());
                            // Returning here skips the request, and nothing sends it after login;
                            // the user has to tap again.
                            return;
                        }
                        presenter.loadUrrEncoreRequest(((ItemList)data).getItemId());
                    }
                }

                break;
            }
            case VIEW_TAG_FUNDING_ENCORE_MORE_DATA: {
                AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "우르르|종료된_상품_목록|상품더보기_클릭");
                // position is the adapter position of the more-data row, which the presenter
                // removes and replaces with the loaded items.
                presenter.loadUrrEncoreMoreData(position);
                break;
            }
            case VIEW_TAG_FUNDING_END_MORE_DATA: {
                AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "우르르|배송중_상품_목록|상품더보기_클릭");
                presenter.loadUrrEndMoreData(position);
                break;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = this.recyclerController.inflateRecycler(inflater, container, isUniversalMode());
        GridDecoration gridDecoration = new GridDecoration(DisplayUtils.dpToPx(getContext(),24), 0);
        gridDecoration.setGridItemsHorizontalDecoration2Callback(new GridDecoration.OffsetCallback() {
            @Override
            public boolean onDecorationItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int spanIndex) {
                int itemPosition = parent.getChildAdapterPosition(view); // item position

                RecyclerView.Adapter adapter = parent.getAdapter();

                // Only items of view type 22 in universal tablet mode get custom offsets here and
                // make the callback return true; every other item returns false.
                if (adapter instanceof FundingAdapter) {
                    ListItem listItem = ((FundingAdapter) adapter).getBaseItem(itemPosition);
                    if (listItem.getSpanItem().isUniversalTabletMode()){
                        switch (listItem.getViewType()) {
                            case 22:
                                // Span index 1 gets the outer spacing on the left and the middle
                                // spacing on the right, and index 3 gets the reverse; other span
                                // indexes leave outRect unchanged but still return true.
                                switch (spanIndex) {
                                    case 1:
                                        outRect.left = gridDecoration.getSpacing();
                                        outRect.right = gridDecoration.getMiddleSpacing();
                                        break;
                                    case 3:
                                        outRect.left = gridDecoration.getMiddleSpacing();
                                        outRect.right = gridDecoration.getSpacing();
                                        break;
                                }
                                return true;

                            default:
                                break;

                        }
                    }
                }
                return false;
            }
        });
        this.recyclerController.addItemDecoration(gridDecoration);
        // The presenter is created with this fragment as both the view and the bridge callback,
        // and it shares the recycler controller's model, which its paging edits directly.
        this.presenter = new FundingPresenter(this, this, this.recyclerController.getModel());

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d(LogTags.LOG, "FundingFragment | ON START");
        // This is paired with unRegister in onStop, so events arrive only while the fragment is
        // started.
        EventBus.get().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d(LogTags.LOG, "FundingFragment | ON STOP");
        EventBus.get().unRegister(this);
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @EventTag(eventTag = "UPDATE_MY_FUNDING_LIST")
    public void receiveUpdateMyFunding() {
        Logger.d(LogTags.LOG, "receiveUpdateMyFunding() #UPDATE_MY_FUNDING_LIST");
        // The event only redraws the current list and loads no new data.
        updateListView();
    }

    public static FundingContract getFundingPresenter(FundingFragment fragment) {
        // Used by the refresh listener; returns null before onCreateContentView has run.
        return fragment.presenter;
    }
}
