/*
 * Shows a full-screen layer that lists banners in a recycler and can open scrolled to a chosen
 * banner. newInstance puts the display mall in the arguments and keeps the list, the start
 * position and the reacting options in fields. setLogData and setBannerType add optional logging
 * context. onAttach builds the list delegate, onViewCreated hands that delegate's model, the items
 * and the logging fields to the presenter, and loadData then goes through the presenter. The back
 * button and the title bar both close the layer, and only the title bar path first sends a close
 * log.
 */
package com.minolio.base.presentation.malltemplate.common.hotdeal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.BaseFragment;
import com.tool.appbar.view.AppBarViewBack;
import com.minolio.base.presentation.common.layer.recycler.RecyclerFullLayerFragment;
import com.minolio.base.presentation.malltemplate.common.hotdeal.presenter.RollingBannerLayerPresenter;
import com.minolio.base.presentation.titlebar.GlobalTitleBarView;

import java.util.ArrayList;

import unnamed.AppBarEventListener;
import com.minolio.base.data.entity.BannerList;
import unnamed.BannerRecyclerAdapter;
import unnamed.DefaultListDelegate;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import kr.co.minolio.R;
import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.OptionReacting;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerLayerContract;
import com.talmetec.reacting.dao.ReactingInfoHolder;
import unnamed.ReactingLogger;

public class RollingBannerLayerFragment<DATA extends BannerList> extends RecyclerFullLayerFragment implements RecyclerLayerContract {
    /**
     * Set only through setFragmentData and handed to the presenter as the same list reference.
     */
    public ArrayList<DATA> items;
    /**
     * Adapter index to open at; 0 or less leaves the list where it starts (see setViewPosition).
     */
    public int startPosition = 0;
    public OptionReacting reactingData;
    /**
     * Optional; when set it takes priority over reactingData for the close log.
     */
    public ReactingLogData logData;
    /**
     * Defaults to BANNER and, like logData, reaches the presenter only if changed before
     * onViewCreated.
     */
    public String bannerType = "BANNER";
    public RollingBannerLayerPresenter presenter;

    /**
     * Back button handler: it closes without sending the close log that the title bar path sends.
     */
    public AppBarEventListener appBarListener = new AppBarEventListener.Adapter() {
        @Override
        public void onAppbarGoBackClick() {
            onClose();
        }
    };

    /**
     * Only the display mall goes into the arguments bundle; items, position and reacting options
     * are held only in fields.
     */
    public static <DATA extends BannerList>RollingBannerLayerFragment newInstance(DisplayMall displayMall, ArrayList<DATA> item, int position, OptionReacting reactingData){
        Bundle bundle = BaseFragment.createBundle(displayMall);
        RollingBannerLayerFragment fragment = new RollingBannerLayerFragment();
        fragment.setArguments(bundle);
        fragment.setFragmentData(item, position, reactingData);
        return fragment;
    }


    public final void setFragmentData(ArrayList<DATA> item, int position, OptionReacting reactingData) {
        this.items = item;
        this.startPosition = position;
        this.reactingData = reactingData;
    }

    @Override
    public int getRootLayoutResId() {
        return R.layout.fragment_rolling_banner_layer;
    }

    @Override
    public int getBodyContainerId() {
        return R.id.body_container;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Paired with the unRegister call in onDestroy.
        EventBus.get().register(this);
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The delegate is created here, before onViewCreated, which reads
        // recyclerHelper.getModel() to build the presenter.
        recyclerHelper = new DefaultListDelegate(this, this, getContentHelper(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        try {
            // A failure while unregistering is printed and swallowed so that super.onDestroy still
            // runs.
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Each argument is read now, so logData or bannerType set after this point does not reach
        // the presenter, though reportAndClose still reads logData when the close happens.
        presenter = new RollingBannerLayerPresenter<DATA>(
                this,
                recyclerHelper.getModel(),
                this,
                items,
                reactingData,
                logData,
                bannerType
        );

        bindViews(rootView);
    }

    public final void bindViews(View view) {
        bindTitleBar(view);
        bindBackButton(view);
    }

    public final void bindBackButton(View view) {
        AppBarViewBack appbar = view.findViewById(R.id.layout_back);
        appbar.setAppBarEventListener(appBarListener);
    }

    public final void bindTitleBar(View view) {
        GlobalTitleBarView titleBar = view.findViewById(R.id.vTitleBar);
        titleBar.setBridgeCallback(this);
        // Any title bar event, whatever its type, logs and closes the layer.
        titleBar.addCallback((type, eventObj) -> reportAndClose(type, eventObj));
        titleBar.addButton("X");
    }

    public void setLogData(ReactingLogData logData) {
        this.logData = logData;
    }

    public void setBannerType(String type) {
        this.bannerType = type;
    }

    /**
     * Sends at most one log: the detailed one when logData is set, otherwise the depth-based one
     * when reactingData is set, and none if both are null; the layer closes in every case.
     */
    private void reportAndClose(String type, Object eventObj) {
        if (logData != null) {
            ReactingLogger.sendReacting("t00060",logData,new ReactingInfoHolder(new ReactingInfoHolder.UnitInfoHolder("text", "", ""))
                    , "레이어_닫기"
                    , ""
                    ,new UnitTextInfo("tarea_addt_val","레이어_닫기"));
        }else if(reactingData !=null)
            ReactingLogger.sendReacting(reactingData.getReactingDepth1(), reactingData.getReactingDepth2() , "레이어_닫기");

        onClose();
    }

    @Override
    public void loadData() {
        // presenter is assigned in onViewCreated, so this depends on being called after it.
        presenter.loadData();
    }

    @Override
    public RecyclerAdapter getRecyclerAdapter() {
        return new BannerRecyclerAdapter(getDisplayMall());
    }

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public void setViewPosition() {
        // Example: startPosition 3 posts a scroll that puts item 3 at the top edge with offset 0;
        // position 0 needs no scroll.
        if (startPosition > 0) {
            // Posting defers the scroll to a later message on this thread's looper, after the
            // current work finishes.
            Handler handler = new Handler();
            handler.post(() -> scrollToStartPosition());
        }
    }

    private void scrollToStartPosition() {
        recyclerHelper.scrollToPositionWithOffset(startPosition, 0);
    }
}
