/*
 * Shows a two-column grid of seller talk entries, lets the user pick one, and opens a chat with
 * the chosen seller for the current item. newInstance stores the list, item and dialog flag on the
 * instance before any view exists. onViewCreated hides the keyboard, then wires the buttons and
 * builds the list, in that order because the list setup needs the RecyclerView found by initView.
 * The start button asks the adapter for its selected entry, and item clicks only redraw the grid.
 * The fragment fades in on enter and fades out on exit, both over ANIM_DURATION milliseconds.
 */
package com.minolio.feature.product.detail.presentation.common.talk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.feature.product.detail.data.entity.detail.base.PDSellerTalk;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationMutex;
import com.melvetix.data.DisplayMall;
import kr.co.minolio.R;
import unnamed.FragmentUtils;
import unnamed.KeyboardUtils;
import unnamed.TalkManager;
import unnamed.ToastManager;

public class SellersSelectFragment extends BaseFragment implements SellerTalkAdapter.SellerTalkClickListener {
    /**
     * Duration in milliseconds, shared by the enter fade-in and the exit fade-out.
     */
    public static final int ANIM_DURATION = 200;
    public FragmentActivity activity;
    public ArrayList<PDSellerTalk> sellerTalks;
    public RecyclerView recyclerView;
    public SellerTalkAdapter adapter;
    public ItemUnit itemUnit;
    public boolean useDialog;

    /**
     * Only the display mall goes into the arguments bundle; the seller list, item and dialog flag
     * are kept as plain fields.
     */
    public static SellersSelectFragment newInstance(@NonNull DisplayMall displayMall, @NonNull ArrayList<PDSellerTalk> sellerTalks, @NonNull ItemUnit itemUnit, boolean useDialog) {
        SellersSelectFragment sellersSelectFragment = new SellersSelectFragment();
        sellersSelectFragment.setSellerTalks(sellerTalks);
        sellersSelectFragment.setItemUnit(itemUnit);
        sellersSelectFragment.setUseDialog(useDialog);
        sellersSelectFragment.setArguments(BaseFragment.createBundle(displayMall));
        return sellersSelectFragment;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex animationSpec) {

    }

    @Override
    @org.jetbrains.annotations.Nullable
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }


    /// Animation
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Fades from fully transparent to opaque only when entering with a view present; every
        // other case is left to the base class.
        if (enter && getView() != null) {
            Animation anim = new AlphaAnimation(0, 1);
            anim.setDuration(ANIM_DURATION);
            return anim;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // On exit, animates the view's alpha from its current value down to 0 over the same
        // duration used for the fade-in.
        if (enter == false) {
            View view = getView();
            if (view != null) {
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0);
                alpha.setDuration(ANIM_DURATION);
                return alpha;
            }
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached activity is used later to hide the keyboard and as the context for the
        // dividers and the grid layout manager.
        activity = getActivity();
        return inflater.inflate(R.layout.pd_fragment_sellers_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        KeyboardUtils.hide(activity);

        // initView must run first, since setupList adds decorations and the adapter to the
        // recyclerView it assigns.
        initView(view);
        setupList();
    }

    public final void initView(View view) {
        recyclerView = view.findViewById(R.id.rvSalestrList);

        View tvCancel = view.findViewById(R.id.tvCancel);
        View tvStart = view.findViewById(R.id.tvStart);

        tvCancel.setOnClickListener(view1 -> SellersSelectFragment.this.close());

        tvStart.setOnClickListener(view1 -> {
            // The adapter is null when no seller list was given, so pressing start then behaves as
            // if nothing were selected and shows the prompt.
            PDSellerTalk sellerTalk = adapter != null ? adapter.getSelectSellerTalk() : null;
            if (sellerTalk != null) {
                // The picker closes before the seller chat opens, using the selected entry's talk
                // id, the item and the dialog flag.
                SellersSelectFragment.this.close();
                TalkManager.openTalkSellerChat(sellerTalk.getTalkId(), itemUnit, useDialog);
            } else {
                ToastManager.getInstance().showToast(SellersSelectFragment.this.getContext(), getString(R.string.product_salestr_sellers_select), 3000L);
            }
        });
    }

    public final void close() {
        FragmentUtils.back(getActivity());
    }

    public final void setupList() {
        // With a null list, no adapter or layout manager is set, so the grid stays empty and item
        // clicks never arrive.
        if (sellerTalks != null) {
            adapter = new SellerTalkAdapter();
            adapter.setSellerTalks(sellerTalks);
            adapter.setOnItemClickListener(this);

            DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.list_divider_sellers_select_v));
            recyclerView.addItemDecoration(decoration);

            DividerItemDecoration decoration2 = new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL);
            decoration2.setDrawable(ContextCompat.getDrawable(activity, R.drawable.list_divider_sellers_select_h));
            recyclerView.addItemDecoration(decoration2);

            // Two columns, so the vertical and horizontal dividers added above separate both rows
            // and cells.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(PDSellerTalk t) {
        // The clicked entry isn't read here; the whole grid is redrawn so every row shows the
        // adapter's current selection state.
        adapter.notifyDataSetChanged();
    }

    public final void setItemUnit(ItemUnit itemUnit) {
        this.itemUnit = itemUnit;
    }

    public void setSellerTalks(ArrayList<PDSellerTalk> sellerTalks) {
        this.sellerTalks = sellerTalks;
    }

    public void setUseDialog(boolean useDialog) {
        this.useDialog = useDialog;
    }
}
