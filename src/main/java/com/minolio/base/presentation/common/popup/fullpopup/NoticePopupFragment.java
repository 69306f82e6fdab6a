/*
 * Groups the first-run notices into a pager that cannot be swiped, choosing its pages from two
 * preference flags. The permission notice is added when the authority popup is unconfirmed, and
 * the push consent page when the push question is unanswered. The bottom confirm bar belongs to
 * the permission page: confirming stores the flag, asks the host for essential permissions, and
 * then moves to the next page or closes. The push page closes this popup itself through
 * handlePushChoice, and an empty page list closes it once the activity is created.
 */
package com.minolio.base.presentation.common.popup.fullpopup;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minolio.base.presentation.BaseFragment;
import com.minolio.viewlib.viewpager.NonSwipeViewPager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationMutex;
import unnamed.SsgPrefs;
import com.melvetix.data.DisplayMall;
import unnamed.EventBus;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.FragmentListPagerAdapter;
import unnamed.InfoCheckCallback;
import unnamed.PermissionRequester2;

public class NoticePopupFragment extends BaseFragment {

    public NonSwipeViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;
    public TextView confirmButton;

    public PermissionRequester2 listener;

    public InfoCheckCallback checkCallback;

    public View bottomLayout;

    /**
     * Filled in onCreateView in page order and handed to the pager adapter; index 1 exists only
     * when both pages were added.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public static NoticePopupFragment getInstance(DisplayMall displayMall, InfoCheckCallback checkCallback) {
        NoticePopupFragment f = new NoticePopupFragment();
        Bundle args = createBundle(displayMall);
        f.setArguments(args);
        f.setInfo2CheckCallback(checkCallback);
        return f;
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public @Nullable AnimatorSet onCreateExitAnimation() {
        return null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.get().send("CREATE_POPUP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_popup_pager, container, false);
        // A null listener still marks the root clickable, so touches stop at this popup.
        v.setOnClickListener(null);

        bottomLayout = v.findViewById(R.id.layout_bottom);

        if(!SsgPrefs.getAuthorityPopupFirstCheck()) {
            fragments.add(NoticePermissionPopupFragment.getInstance(getDisplayMall()));
            confirmButton = (TextView)v.findViewById(R.id.btn_confirm);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SsgPrefs.setAuthorityPopupFirstCheck(true);
                    // listener is the host activity bound in onAttach.
                    listener.requestEssentialPermission();
                    bottomLayout.setVisibility(View.GONE);
                    // With only the permission page there is no page 1, so confirming removes the
                    // popup itself.
                    if(fragments.size() >= 2) {
                        // With both pages, for example fragments [permission, push], this moves to
                        // the push page with an animation.
                        viewPager.setCurrentItem(1, true);
                    } else {
                        FragmentUtils.remove(getActivity() , getTag());
                    }
                }
            });

            // The bar is shown only together with the permission page. Without it, the pager
            // starts on the push page and the bar stays hidden.
            bottomLayout.setVisibility(View.VISIBLE);

        }else  {
            bottomLayout.setVisibility(View.GONE);

        }

        if(!SsgPrefs.getPushAlarmFirstCheck()) {
            fragments.add(NoticeAdvertisePopupFragment.getInstance(getDisplayMall(), checkCallback));
        }

        // The confirm listener reads viewPager only when clicked, which happens after this
        // assignment has run.
        viewPager = (NonSwipeViewPager) v.findViewById(R.id.viewpager);
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When both flags are already set, for example on a later launch, no page was added, so
        // the popup removes itself right away.
        if(fragments.size() == 0) {
            FragmentUtils.remove(getActivity() , getTag());
        }
    }

    @Override
    public boolean isRemoveAsGroup() {
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference bound in onAttach.
        listener = null;
    }

    public void setInfo2CheckCallback(InfoCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement PermissionRequester2, or attaching throws.
        try {
            this.listener = ((PermissionRequester2) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + "must implement Listener");
        }

    }
}
