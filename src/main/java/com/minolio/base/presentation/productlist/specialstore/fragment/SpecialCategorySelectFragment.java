/*
 * Shows a special store's categories as a tree list under the store's menu bar, which is placed at
 * a given top offset. newInstance puts the offset in the arguments and passes the header data to
 * setData, which keeps it in fields and takes the first-level category list from it. onCreateView
 * reads the offset, sets up the views and flattens up to four category levels into a TreeNode tree
 * for CategoryTreeAdapter. Background, menu, logo and item taps and both bus events go through
 * close; a back press calls notifyCategorySelected. Either way the select listener hears
 * onCategorySelected before leaving. The system-bar theme follows the store header while shown and
 * returns to the display mall's origin theme on detach.
 */
package com.minolio.base.presentation.productlist.specialstore.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationMutex;
import unnamed.AreaCode;
import unnamed.CategoryTreeAdapter;
import com.melvetix.data.DisplayMall;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import kotlin.jvm.functions.Function1;
import unnamed.IconColors;
import kr.co.minolio.R;
import unnamed.OnCategorySelectListener;
import unnamed.OptionReacting;
import unnamed.ReactingLogger;
import unnamed.RootTreeNode;
import unnamed.SCategoryItemClickListener;
import unnamed.StoreHeaderData;
import unnamed.StoreType;
import unnamed.SystemBarTheme;
import unnamed.TreeBuilder;
import unnamed.TreeNode;
import kotlin.Unit;

/**
 * 브랜드스토어-카테고리 선택 Fragment
 */
public class SpecialCategorySelectFragment extends BaseFragment implements SCategoryItemClickListener {

    //백그라운드 선택시 이벤트

    public LinearLayout mainLayout;
    public ListView treeListView;
    public CategoryTreeAdapter treeAdapter;
    public OnCategorySelectListener selectListener;
    public Function1<View, Unit> logoClickListener;

    /**
     * Stays null until buildCategoryTree runs with a non-null category list.
     */
    public TreeNode<CtgTree> categoryTree = null;

    public OptionReacting reactingInfo;

    /**
     * Given to the adapter as its selected-id set; nothing in this class adds to it.
     */
    public Set<Long> selectedIds = new HashSet<>();
    public ArrayList<CtgTree> siblingCtgList;
    /**
     * Starts as the topMargin argument and, after initView, holds that value minus the status and
     * action bar heights.
     */
    public int topMargin;

    public BrandStoreMenuBarView menuBarView;
    public StoreHeaderData categoryData;
    /**
     * Set only for StoreType.Special headers. When it is null, no header theme is applied and
     * onResumeFragment uses the origin theme.
     */
    public StoreHeaderData systemBarData;

    /**
     * Only topMargin and the display-mall bundle go into the arguments; the header data stays in
     * fields, so setData must run before onCreateView, as it does here.
     */
    public static SpecialCategorySelectFragment newInstance(DisplayMall displayMall, StoreHeaderData data, OptionReacting reacting, int topMargin) {
        SpecialCategorySelectFragment frag = new SpecialCategorySelectFragment();
        Bundle bundle = BaseFragment.createBundle(displayMall);
        bundle.putInt("topMargin", topMargin);
        frag.setData(data, reacting);
        frag.setArguments(bundle);
        return frag;
    }

    public static OptionReacting getReactingInfo(SpecialCategorySelectFragment fragment) {
        return fragment.reactingInfo;
    }

    public static void dismissFragment(SpecialCategorySelectFragment fragment) {
        fragment.close();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_select_category, container, false);
        // Must come before initView, which subtracts bar heights from topMargin. buildCategoryTree
        // runs after initView because it needs treeListView.
        readTopMargin();
        initView(view);
        buildCategoryTree();
        return view;
    }

    public final void readTopMargin() {
        Bundle args = getArguments();
        if (args != null) {
            topMargin = args.getInt("topMargin", 0);
        }
    }

    public final void initView(View view) {
        mainLayout = view.findViewById(R.id.layoutMain);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When reacting info exists, a background tap logs a close event with both
                // reacting depths; the layer closes either way.
                if (getReactingInfo(SpecialCategorySelectFragment.this) != null) {
                    ReactingLogger.sendReacting(getReactingInfo(SpecialCategorySelectFragment.this).getReactingDepth1(), getReactingInfo(SpecialCategorySelectFragment.this).getReactingDepth2(), "닫기");
                }
                dismissFragment(SpecialCategorySelectFragment.this);
            }
        });
        treeListView = view.findViewById(R.id.tree_list);
        initMenuBarView(view);

        // Example: a topMargin argument of 300, a status bar height of 60 and an action bar height
        // of 140 leave 100 as the menu bar's top margin.
        topMargin -= DisplayUtils.getStatusBarHeight(getActivity());
        topMargin -= DisplayUtils.getActionBarHeight(getActivity());

        // The cast requires the menu bar's parent to be a LinearLayout. The params object is
        // changed in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuBarView.getLayoutParams();
        params.topMargin = topMargin;
        applyHeaderTheme(systemBarData);
    }

    public void initMenuBarView(View view) {
        menuBarView = view.findViewById(R.id.menuBarView);
        menuBarView.setDisplayMall(getDisplayMall());
        menuBarView.setBridgeCallback(this);
        menuBarView.setOnMenuClicked(this::onMenuItemClicked);
        menuBarView.setOnLogoClicked(this::onLogoClicked);
        menuBarView.setLeftMenuIcon(false);
        AreaCode areaCode = null;
        // Without reacting info the menu bar receives a null area code.
        if (reactingInfo != null) {
            areaCode = new AreaCode(reactingInfo.getReactingDepth1(), "헤더_레이어");
        }
        menuBarView.setData(categoryData, areaCode);
        menuBarView.setVisibility(View.VISIBLE);
    }

    private Unit onMenuItemClicked(View view, StoreHeaderData data) {
        close();
        return Unit.INSTANCE;
    }

    private Unit onLogoClicked(View view) {
        close();
        if (logoClickListener != null) {
            logoClickListener.invoke(view);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void OnItemClick(CtgTree dispCtg) {
        // close runs first, so the listener gets onCategorySelected and then categorySelectMove.
        // The picked node may be a show-all entry that carries its parent's id and menu type. With
        // no listener the layer just closes.
        close();
        if (selectListener != null)
            selectListener.categorySelectMove(dispCtg);
        treeAdapter.notifyDataSetChanged();
    }

    public final void close() {
        // With no FragmentManager, nothing happens and the listener is not notified, so a call
        // made after the fragment has left its manager has no effect.
        if (getFragmentManager() != null) {
            notifyCategorySelected();
            FragmentUtils.back(getActivity());
        }
    }

    /**
     * 카테고리 트리 생성
     */
    public final void buildCategoryTree() {
        // With no list, this returns before touching the adapter and leaves treeAdapter and
        // categoryTree null. An empty list still builds an empty tree and adapter.
        if (siblingCtgList == null) return;
        categoryTree = new RootTreeNode<>();
        TreeBuilder<CtgTree> builder = new TreeBuilder<>(categoryTree);

        // Nodes are added depth-first at depths 0 to 3. Before the first child of any node with a
        // non-empty child list, a show-all node is added at the child's depth with the parent's id
        // and menu type. Example: A with children B1 and B2, where B1 has child C1, gives A(0),
        // show-all A(1), B1(1), show-all B1(2), C1(2), B2(1). Children of depth-3 nodes are never
        // read.
        for (CtgTree subDispCtg1 : siblingCtgList) {
            builder.sequentiallyAddNextNode(subDispCtg1, 0);
            if (subDispCtg1.getSubDispCtgList() == null) continue;
            for (int i = 0; i < subDispCtg1.getSubDispCtgList().size(); ++i) {
                CtgTree subDispCtg2 = subDispCtg1.getSubDispCtgList().get(i);
                if (i == 0) { // 전시 전체보기 추가
                    CtgTree allSubDispCtg = new CtgTree();
                    // getContext() is non-null here when this runs from onCreateView, its only
                    // caller.
                    allSubDispCtg.setDispCtgNm(getContext().getResources().getString(R.string.category_show_all));
                    allSubDispCtg.setDispCtgId(subDispCtg1.getDispCtgId());
                    allSubDispCtg.setMenuType(subDispCtg1.getMenuType());
                    builder.sequentiallyAddNextNode(allSubDispCtg, 1);
                }
                builder.sequentiallyAddNextNode(subDispCtg2, 1);
                if (subDispCtg2.getSubDispCtgList() == null) continue;
                for (int j = 0; j < subDispCtg2.getSubDispCtgList().size(); ++j) {
                    CtgTree subDispCtg3 = subDispCtg2.getSubDispCtgList().get(j);
                    if (j == 0) { // 전시 전체보기 추가
                        CtgTree allSubDispCtg = new CtgTree();
                        allSubDispCtg.setDispCtgNm(getContext().getResources().getString(R.string.category_show_all));
                        allSubDispCtg.setDispCtgId(subDispCtg2.getDispCtgId());
                        allSubDispCtg.setMenuType(subDispCtg2.getMenuType());
                        builder.sequentiallyAddNextNode(allSubDispCtg, 2);
                    }
                    builder.sequentiallyAddNextNode(subDispCtg3, 2);
                    if (subDispCtg3.getSubDispCtgList() == null) continue;
                    for (int k = 0; k < subDispCtg3.getSubDispCtgList().size(); ++k) {
                        CtgTree subDispCtg4 = subDispCtg3.getSubDispCtgList().get(k);
                        if (k == 0) { // 전시 전체보기 추가
                            CtgTree allSubDispCtg = new CtgTree();
                            allSubDispCtg.setDispCtgNm(getContext().getResources().getString(R.string.category_show_all));
                            allSubDispCtg.setDispCtgId(subDispCtg3.getDispCtgId());
                            allSubDispCtg.setMenuType(subDispCtg3.getMenuType());
                            builder.sequentiallyAddNextNode(allSubDispCtg, 3);
                        }
                        builder.sequentiallyAddNextNode(subDispCtg4, 3);
                    }
                }
            }
        }
        treeAdapter = new CategoryTreeAdapter(getActivity(), selectedIds, categoryTree, 5);
        treeAdapter.setSCategoryItemClickListener(this);
        treeListView.setAdapter(treeAdapter);
        registerForContextMenu(treeListView);
        categoryTree.collapseChildren(null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This registration pairs with the unRegister in onDestroy; while registered, the
        // LOGIN_COMPLETED and REFRESH_ALL_DATA handlers below close the layer.
        EventBus.get().register(this);
        if (categoryData != null) {
            // Tags tracking with the store id only when header data was set.
            getTrackingParam().setSpcShopId(categoryData.getStoreId());
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // Notifies the listener but leaves the popping to the base class, unlike close, which
        // calls FragmentUtils.back itself.
        notifyCategorySelected();
        return super.onBackPressed();
    }

    public void setData(StoreHeaderData data, OptionReacting reacting) {
        this.categoryData = data;
        reactingInfo = reacting;
        // data must be non-null. A header without a menu list gives an empty list, which builds an
        // empty tree instead of skipping the build.
        siblingCtgList = (data.getMenuList() != null) ? data.getMenuList().getSubDispCtgList() : new ArrayList<>(); // null guard
        if (data.getType() instanceof StoreType.Special) {
            systemBarData = data;
        }
    }


    /**
     * Affects the tree only if called before onCreateView, because the tree is built once there.
     */
    public void setSiblingCtgList(ArrayList<CtgTree> siblingCtgList) {
        this.siblingCtgList = siblingCtgList;
    }

    public void setOnSelectCategoryClickListener(OnCategorySelectListener eventListener) {
        selectListener = eventListener;
    }

    public void setLogoClickListener(Function1<View, Unit> eventListener) {
        logoClickListener = eventListener;
    }


    @Override
    public void onDestroy() {
        // Any exception from unregistering is printed and swallowed, so super.onDestroy still
        // runs.
        try {
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        close();
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    public void receiveRefreshData() {
        close();
    }


    @Override
    public void onDetach() {
        // 전역 테마
        SystemBarTheme.setSystemBarTheme(getDisplayMall().getOrigin());
        // Restores the display mall's origin theme, replacing any colours set by applyHeaderTheme.
        super.onDetach();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Special-store headers get their own colours on every resume; other stores get the origin
        // theme.
        if (systemBarData != null) {
            applyHeaderTheme(systemBarData);
        } else {
            SystemBarTheme.setSystemBarTheme(getDisplayMall().getOrigin());
        }
    }

    public final void notifyCategorySelected() {
        if (selectListener != null) {
            selectListener.onCategorySelected();
        }
    }

    public final void applyHeaderTheme(StoreHeaderData data) {
        // A null header leaves the current system-bar theme unchanged.
        if (data != null) {
            IconColors.setHeaderSystemBarTheme(data.getBgColor(), data.getIconColor());
        }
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
