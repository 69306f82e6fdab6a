/*
 * Shows shipping-time entries in a panel that slides down from the top, and slides it back up
 * before popping the fragment off the back stack. A newInstance factory stores the items,
 * listener, top margin and optional header height in fields before the view exists. onCreateView
 * then runs initView, which sizes the spacers from those fields, wires the list and starts a
 * delayed slide-in. Taps on the spacers, close view or shadow, and the back key, run animateClose
 * and notify the listener; a row tap reports its position, and the shipping view opens a page in
 * the web view.
 */
package com.minolio.base.presentation.shippingtime;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.ShppTimeList;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ShippingListener;
import kr.co.minolio.R;
import unnamed.WebViewManager;
import unnamed.AnalyticsLogger;
import unnamed.ClickGuard;
import unnamed.AnimationMutex;
import com.melvetix.data.DisplayMall;
import unnamed.FragmentUtils;
import unnamed.AppDataStore;
import unnamed.DisplayUtils;
import unnamed.BundleDisplayMall;
import unnamed.ScreenCallback;
import unnamed.MallManager;

public class ShippingTimeBarMoreFragment extends BaseFragment implements ScreenCallback, View.OnClickListener {

    public final String tag = getClass().getSimpleName();

    public View layoutMain;
    public View headerClick;
    public View topSpace;
    public View bottomSpace;
    public View closeView;
    public RecyclerView recyclerView;
    public ShippingListener listener;

    public View shadowSpace;
    public View shippingView;

    /**
     * Height in pixels given to topSpace in initView, so it must be set before onCreateView runs,
     * as newInstance does.
     */
    public int topMargin = 0;
    /**
     * Zero or less leaves the header's layout height as it is; a positive value overrides it in
     * initView.
     */
    public int headerHeight = 0;

    public ShippingTimeAdapter adapter;

    /**
     * The adapter reads this list directly; addItems appends to it and refreshData replaces its
     * contents.
     */
    public List<ShppTimeList> items = new ArrayList<>();
    /**
     * Set when animateClose starts its slide; the shown code never clears it, so any later close
     * call returns early.
     */
    public boolean animating = false;

    @Override
    public void updateSuccess() { }

    /**
     * Set by resumeClose; onResumeFragment checks it and closes the fragment without animation.
     */
    public boolean resumeCloseRequested = false;

    @org.jetbrains.annotations.Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        // Supplies no exit animator; animateClose runs its own slide-up before popping.
        return null;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) { }

    public void closeFragment() {
        // Pops the fragment at once, without the slide-up that animateClose plays.
        FragmentUtils.back(getActivity());
    }

    public final void initView(View v) {
        layoutMain = v.findViewById(R.id.layout_main);
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_shipping_info_more_list);
        topSpace = v.findViewById(R.id.topSpace);
        headerClick = v.findViewById(R.id.rlayout_header_click);
        bottomSpace = v.findViewById(R.id.bottomSpace);
        closeView = v.findViewById(R.id.closeView);
        shadowSpace = v.findViewById(R.id.shadowSpace);
        shippingView = v.findViewById(R.id.shippingView);



        // The cast needs topSpace's parent to be a LinearLayout. With topMargin 120 the spacer is
        // 120 px tall and the panel starts below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        params.height = topMargin;
        topSpace.setLayoutParams(params);
        // INVISIBLE rather than GONE keeps the panel in layout, so animateIn can read its height
        // before showing it.
        layoutMain.setVisibility(View.INVISIBLE);
        if (headerHeight > 0) {
            LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) headerClick.getLayoutParams();
            headerParams.height = headerHeight;
            headerClick.setLayoutParams(headerParams);
        }
        // animateIn only posts delayed work, so the list below is set up before the slide-in runs.
        animateIn();
        LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemSpaceDecoration());
        adapter = new ShippingTimeAdapter();
        recyclerView.setAdapter(adapter);

        topSpace.setOnClickListener(this);
        bottomSpace.setOnClickListener(this);
        closeView.setOnClickListener(this);
        shadowSpace.setOnClickListener(this);
        shippingView.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // Both branches return true, so the activity never handles back itself; a repeat press
        // inside the guard window is swallowed.
        if (ClickGuard.checkDoubleClick()) {
            return true;
        }

        animateClose();
        listener.onClose();
        return true;
    }

    @Override
    public void onClick(View v) {
        if(ClickGuard.checkDoubleClick()){
            return;
        }
        int id = v.getId();

        // These four areas act as dismiss targets. The shipping view is checked separately below.
        if (id == R.id.topSpace || id == R.id.bottomSpace || id == R.id.closeView || id == R.id.shadowSpace) {
            animateClose();
            listener.onClose();
        }

        if (id == R.id.shippingView) {
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), "배송정보_레이어|배송지변경_클릭|");
            // The address-change URL comes from stored common URL info under the key "shppLoc".
            String shppLoc = AppDataStore.getUrlCommonUrlInfo("shppLoc");
            WebViewManager.get().loadUrl(shppLoc);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_common_shipping_time_bar_more, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Defers a close requested by resumeClose until the fragment resumes.
        if (resumeCloseRequested)
            closeFragment();
    }

    public final void animateClose() {
        // Each guard returns silently: no view, a slide already running, no activity context, or a
        // fragment being removed or not added.
        if (layoutMain == null) {
            return;
        }
        if (animating) {
            return;
        }
        if (SsgApplication.sActivityContext == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (isRemoving()){
            return;
        }

        if (isAdded() == false){
            return;
        }
        // Set before start, so a second tap during the 300 ms slide stops at the guard above.
        animating = true;
        // The target y is minus the panel height. With a 600 px panel it moves from its current y
        // to -600, fully above its parent's top edge.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", -layoutMain.getHeight());
        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(layoutMain, pvhY);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.addListener(new Animator.AnimatorListener() {
            private boolean popped = false;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fragment is popped once, whether the animation ends or is cancelled, so
                // the layer still closes after a cancel.
                if (!popped) {
                    popped = true;
                    FragmentUtils.back(getActivity());
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (!popped) {
                    popped = true;
                    FragmentUtils.back(getActivity());
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animation.start();
    }

    public final void addItems(List<ShppTimeList> list) {

        items.addAll(list);
    }

    public final void animateIn() {
        if (layoutMain == null) {
            return;
        }
        // The 200 ms delay lets the panel be laid out first, so getHeight returns its measured
        // height rather than 0.
        layoutMain.postDelayed(new Runnable() {
            @Override
            public void run() {


                // The fragment may detach during the wait, so the checks are repeated inside the
                // runnable.
                if (SsgApplication.sActivityContext == null) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                if (isRemoving()){
                    return;
                }

                if (isAdded() == false){
                    return;
                }

                if (layoutMain == null) {
                    return;
                }

                int height = layoutMain.getHeight();                   //컨테이너의 높이값을 받는다
                layoutMain.setY(-height);                              //컨테이너를 안보이게 하기 위한 작업
                layoutMain.setVisibility(View.VISIBLE);                    //컨테이너를 보이게 한다

                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", 0);      //컨테이너의 Y축의 위치를 변경시킨다
                ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(layoutMain, pvhY);
                animation.setDuration(300);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.start();
            }
        }, 200);
    }

    public void refreshData(List<ShppTimeList> data) {
        items.clear();
        items.addAll(data);
        // Rebinds every row, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    public void resumeClose() {
        // Only records the request; the close happens in onResumeFragment.
        resumeCloseRequested = true;
    }

    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The first row gets no offset and each later row gets 8 dp above it, so three rows
            // give two 8 dp gaps. A view with no adapter position returns -1 and also gets none.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 8);
            }
        }
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public class ShippingTimeAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemCount() {
            // Reads the fragment's shared list, so the count follows addItems and refreshData.
            return items.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout layout;
            public ImageView logo;
            public TextView title;
            public ImageView arrow;

            public ItemViewHolder(View itemView) {
                super(itemView);
                layout = (RelativeLayout) itemView.findViewById(R.id.layout_shipping);
                logo = (ImageView) itemView.findViewById(R.id.img_logo);
                title = (TextView) itemView.findViewById(R.id.txt_title);
                arrow = (ImageView) itemView.findViewById(R.id.img_arrow);
            }
        }

        /**
         * bindLogo, bindTitle and bindArrow match the same three site numbers. Any other value
         * sets nothing and leaves the view as it was. A null site number throws in the string
         * switch.
         */
        public final void bindLogo(ImageView logo, ShppTimeList shppTimeList) {
            switch (shppTimeList.getSiteNo()) {
                case "6001":
                    logo.setImageResource(R.drawable.hs_all_ic_em);
                    break;
                case "6002":
                    logo.setImageResource(R.drawable.hs_all_ic_td);
                    break;
                case "7009":
                    logo.setImageResource(R.drawable.hs_all_ic_sb);
                    break;
            }
        }

        public final void bindTitle(TextView title, ShppTimeList shppTimeList) {
            // The text is set for every item; only the color depends on the site number.
            title.setText(shppTimeList.getShppTime());
            switch (shppTimeList.getSiteNo()) {
                case "6001":
                    title.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_ffd000));
                    break;
                case "6002":
                    title.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_99cc00));
                    break;
                case "7009":
                    title.setTextColor(SsgApplication.getContext().getResources().getColor(R.color.color_a3b7cd));
                    break;
            }
        }

        public final void bindArrow(ImageView arrow, ShppTimeList shppTimeList) {
            switch (shppTimeList.getSiteNo()) {
                case "6001":
                    arrow.setImageResource(R.drawable.cmm_ssg_bt_baremarrow);
                    break;
                case "6002":
                    arrow.setImageResource(R.drawable.cmm_ssg_bt_bartdarrow);
                    break;
                case "7009":
                    arrow.setImageResource(R.drawable.cmm_ssg_bt_barsbarrow);
                    break;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shipping, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder h = (ItemViewHolder) holder;
            // The position indexes straight into the fragment's items list.
            ShppTimeList item = items.get(position);
            bindLogo(h.logo, item);
            bindTitle(h.title, item);
            bindArrow(h.arrow, item);
            h.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.checkDoubleClick()) {
                        return;
                    }

                    // Sends the position captured at bind time, an index into items.
                    listener.onShippingSelected(position);
                }
            });
        }

    }

    /**
     * headerHeight stays 0 here, so the header keeps its layout height.
     */
    public static ShippingTimeBarMoreFragment newInstance(List<ShppTimeList> items, DisplayMall displayMall, int topMargin, ShippingListener listener) {
        Bundle args = new Bundle();
        ShippingTimeBarMoreFragment fragment = new ShippingTimeBarMoreFragment();

        // Only the display mall goes into the arguments Bundle. The listener, margin and items are
        // held in fields on this instance.
        BundleDisplayMall.putDisplayMall(args, displayMall);
        fragment.setListener(listener);
        fragment.setArguments(args);
        fragment.setTopMargin(topMargin);
        fragment.addItems(items);

        return fragment;
    }

    /**
     * Same as the other factory, but also sets a header height that initView applies when it is
     * positive.
     */
    public static ShippingTimeBarMoreFragment newInstance(List<ShppTimeList> items, DisplayMall displayMall, int topMargin, int headerHeight, ShippingListener listener) {
        Bundle args = new Bundle();
        ShippingTimeBarMoreFragment fragment = new ShippingTimeBarMoreFragment();

        BundleDisplayMall.putDisplayMall(args, displayMall);
        fragment.setListener(listener);
        fragment.setArguments(args);
        fragment.setTopMargin(topMargin);
        fragment.addItems(items);
        fragment.setHeaderHeight(headerHeight);

        return fragment;
    }

    public void setListener(ShippingListener listener) {
        this.listener = listener;
    }
}
