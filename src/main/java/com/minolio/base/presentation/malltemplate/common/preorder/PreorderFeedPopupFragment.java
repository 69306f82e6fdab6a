/*
 * Full-screen dialog that pages through banner items in a ViewPager and shows a current/total page
 * counter. newInstance stores the banners and the starting index on the instance, and sets
 * arguments only when the list is non-empty. onCreate removes the dialog when arguments are
 * missing; otherwise it announces the dialog on the event bus. initView builds the adapter from
 * mPopupItems and shows currentPage, so both setters must run before the view is created. Taps on
 * the background, the pager area or the close control, and the adapter's close callback, all
 * remove the fragment by its tag.
 */
package com.minolio.base.presentation.malltemplate.common.preorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.presentation.BaseFragment;
import com.milelia.commonpopup.BaseDialogFragment;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.PreorderFeedPopupAdapter;

public class PreorderFeedPopupFragment extends BaseDialogFragment implements View.OnClickListener, PreorderFeedPopupAdapter.CloseListener {
    public RelativeLayout mainLayout;
    public ViewPager viewPager;
    public RelativeLayout listPagerLayout;
    public RelativeLayout closeLayout;
    public TextView totalPageText;
    public TextView currentPageText;
    public PreorderFeedPopupAdapter adapter;
    /**
     * Assigned by reference in setPopupItems; the adapter and the total-page counter read this
     * same list.
     */
    public ArrayList<BannerList> mPopupItems = new ArrayList<>();
    /**
     * Zero-based; the indicator shows it plus one.
     */
    public int currentPage = 0;

    public static PreorderFeedPopupFragment newInstance(DisplayMall displayMall, ArrayList<BannerList> banners, int index) {
        PreorderFeedPopupFragment fragment = new PreorderFeedPopupFragment();

        // An empty list leaves the arguments null, which makes onCreate remove the dialog at once.
        if (banners.size() > 0) {
            Bundle bundle = BaseFragment.createBundle(displayMall);
            fragment.setPopupItems(banners);
            fragment.setCurrentPagerIndex(index);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getDialogWidth() {
        // Width and height match the display, so the dialog covers the screen, with a 0.1 dim
        // behind it.
        return Math.round(DisplayUtils.getDisplayWidth(SsgApplication.getContext()));
    }

    @Override
    public int getDialogHeight() {
        return Math.round(DisplayUtils.getDisplayHeight(SsgApplication.getContext()));
    }

    @Override
    public float getDimAmount() {
        return 0.1f;
    }

    public final void updatePageIndicator() {
        // Example: with 5 items and currentPage 2, tv_total_page shows 5 and tv_cur_page shows 3.
        totalPageText.setText(mPopupItems.size() + "");
        currentPageText.setText((currentPage + 1) + "");
    }

    public final void initView(View view) {
        mainLayout = (RelativeLayout) view.findViewById(R.id.layout_main);
        mainLayout.setOnClickListener(this);

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setOnClickListener(this);

        adapter = new PreorderFeedPopupAdapter(getActivity(), mPopupItems, this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        listPagerLayout = (RelativeLayout) view.findViewById(R.id.lvpager);
        listPagerLayout.setOnClickListener(this);

        closeLayout = (RelativeLayout) view.findViewById(R.id.pop_close);
        closeLayout.setOnClickListener(this);

        totalPageText = (TextView) view.findViewById(R.id.tv_total_page);

        currentPageText = (TextView) view.findViewById(R.id.tv_cur_page);

        // Moving to the starting banner before updating the indicator makes the first counter
        // match the visible page.
        viewPager.setCurrentItem(currentPage);
        updatePageIndicator();
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentPage in step with swipes, so the counter follows the visible page.
            currentPage = position;
            updatePageIndicator();
        }
    };

    @Override
    public void onClick(View v) {
        // All three ids close the dialog the same way; a view has one id, so at most one check
        // matches.
        int id = v.getId();
        if (id == R.id.layout_main) {
            FragmentUtils.remove(getActivity(), getTag());
        }

        if (id == R.id.pop_close) {
            FragmentUtils.remove(getActivity(), getTag());
        }

        if (id == R.id.lvpager) {
            FragmentUtils.remove(getActivity(), getTag());
        }
    }

    @Override
    public void onCloseClick() {
        FragmentUtils.remove(getActivity(), getTag());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the dialog removes itself and never sends CREATE_POPUP.
        if (getArguments() == null) {
            FragmentUtils.remove(getActivity(), getTag());
            return;
        }
        EventBus.get().send("CREATE_POPUP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preorder_feed_popup, container, false);
        initView(view);
        return view;
    }

    public void setCurrentPagerIndex(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPopupItems(ArrayList<BannerList> items) {
        mPopupItems = items;
    }
}
