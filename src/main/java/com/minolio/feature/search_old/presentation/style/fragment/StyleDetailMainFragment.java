/*
 * Shows the style categories returned by an image search as titled cards, each with a flow layout
 * of tags that can be toggled, and passes the chosen labels to a host listener. onCreate reads the
 * entry type and category from the arguments and creates an ImgSearchDetailPresenter. loadData
 * asks that presenter for the category's details, and the answer comes back through updateView,
 * which builds or refills the cards. Every path shares selectedLabels: tag clicks add to it or
 * remove from it, addTagViews reads it to mark tags as selected, clear empties it, and apply hands
 * it to the listener before closing.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.environs.SsgApplication;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleCtgLabel;
import com.minolio.base.data.entity.style.StyleCtgLabelData;
import com.minolio.base.data.entity.style.StyleLabel;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.base.presentation.common.widget.CenterFlowLayout;
import com.minolio.feature.search_old.data.entity.StyleTagObject;
import com.minolio.feature.search_old.presentation.style.layout.StyleDetailItemLayout;
import com.minolio.feature.search_old.presentation.style.presenter.ImgSearchDetailPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AnalyticsLogger;
import unnamed.StyleDetailPresenter;
import kr.co.minolio.R;
import unnamed.OcrHost;
import unnamed.StyleDetailView;
import unnamed.FragmentUtils;
import unnamed.DisplayUtils;
import unnamed.Logger;
import unnamed.BundleDisplayMall;

/**
 * Serves as its own tag event listener, as the click listener for the close, clear and apply
 * buttons, and as the view the presenter reports to.
 */
public class StyleDetailMainFragment extends BaseLayerFragment implements
        StyleDetailItemLayout.EventListener,
        View.OnClickListener,
        StyleDetailView {

    /**
     * The only entry type that makes the apply button call the listener; readArguments also falls
     * back to it when the arguments have no KEY_ENTRY.
     */
    public static final int ENTRY_FILTER = 0;
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_ENTRY = "entry";

    public static final String TAG = StyleDetailMainFragment.class.getSimpleName();

    /** 어디에서 호출되었는지 구분 */
    public int entryType = ENTRY_FILTER;

    /** 스타일 정보 */
    public ArrayList<StyleLabel> selectedLabels = null;

    /**
     * Hidden in initView and never shown again anywhere in this class.
     */
    public ProgressBar progressBar;

    /**
     * Receives selectedLabels on apply; when it is null, apply only logs the click and closes.
     */
    public unnamed.OcrHost applyListener;
    /** 현재 조회 카테고리. */
    public StyleLabel category;
    /** 이미지 검색(초기검색) 결과로 받은 카테고리들 */
    public ArrayList<StyleCtgLabel> categoryLabels;
    /** 상세 카테고리들 표시 컨테이너*/
    public LinearLayout categoryContainer;
    /** 카테고리별 태그를 담는 FlowLayout 목록 */
    public ArrayList<CenterFlowLayout> flowLayouts = new ArrayList<>();

    public StyleDetailPresenter presenter;

    public StyleDetailMainFragment() {
    }

    /**
     * The labels list is stored by reference, not copied, so tag toggles change the caller's own
     * list in place.
     */
    public static StyleDetailMainFragment newInstance(Bundle bundle, ArrayList<StyleLabel> labels,
                                                      unnamed.OcrHost applyListener) {
        StyleDetailMainFragment f = new StyleDetailMainFragment();
        f.setSelectedLabelList(labels);
        f.setStyleDetailApplyListener(applyListener);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int getUseType() {
        return 200;
    }

    @Override
    public int getRootLayoutResId() {
        return R.layout.fragment_style_label_detail;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public int getBodyContainerId() {
        return 0;
    }

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before calling super, so the value is already in place when the base implementation
        // runs.
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first, so category is set before loadData can request details through
        // the presenter.
        readArguments();
        presenter = new ImgSearchDetailPresenter(this, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // A null list from newInstance is replaced here, so the add and size calls in
        // onStyleTagClicked always have a list to work on.
        if (selectedLabels == null) {
            selectedLabels = new ArrayList<StyleLabel>();
        }
    }

    @Override
    public void updateView(GetCommonData<StyleCtgLabelData> response) {
        // Drops any response that arrives after the fragment has been detached or while it is
        // being removed, because the views may no longer exist.
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }
        if (response == null) {
            Logger.e(TAG, "updateView() response is Null");
        } else {
            StyleCtgLabelData data = response.getData();
            if (data == null) {
                Logger.e(TAG, "updateView() data is Null");
            } else {
                // Replaced on every response, while the card views are built only once;
                // buildCategoryViews pairs the two lists by index.
                categoryLabels = data.getImgLabelList();
                // 각 라벨 정보에 각 상위 정보를 설정한다.
                if (categoryLabels != null) {
                    for (StyleCtgLabel label : categoryLabels) {
                        if (label.getLabelDtlList() == null) continue;
                        for (StyleLabel dtlLabel : label.getLabelDtlList()) {
                            // Copies the parent category's code and name onto each detail label;
                            // onStyleTagClicked matches on this code and uses this name in its
                            // analytics text.
                            dtlLabel.setLabelCd(label.getLabelCd());
                            dtlLabel.setLabelNm(label.getLabelNm());
                        }
                    }
                }
                // Also reached when the list is null or empty, in which case buildCategoryViews
                // returns without changing anything.
                buildCategoryViews();
            }
        }
    }

    @Override
    public void loadData() {
        // Sends no request when the arguments carried no category.
        if (getActivity() != null && !isRemoving() && isAdded() && this.category != null) {
            requestDetail(this.category.getLabelDtlCd());
        }
    }

    /**
     * 상세 카테고리를 요청한다.
     */
    public final void requestDetail(String imgCd) {
        if (getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }
        presenter.loadImgSearchDetail(imgCd);
    }

    public void setSelectedLabelList(ArrayList<StyleLabel> selected) {
        this.selectedLabels = selected;
    }

    public void setStyleDetailApplyListener(unnamed.OcrHost listener) {
        this.applyListener = listener;
    }

    @Override
    public void onStyleTagClicked(StyleDetailItemLayout detailItemLayout) {
        StyleTagObject tagObject = detailItemLayout.getTagObject();
        // The state before the click; the tag object and the view are then both set to its
        // opposite.
        boolean isSelected = tagObject.isSelected();
        StyleLabel item = (StyleLabel) tagObject.getItem();
        tagObject.setSelected(!isSelected);
        detailItemLayout.setSelected(!isSelected);
        if (isSelected) {
            // 선택됨 상태 => 선택해제로 변경
            int size = selectedLabels.size();
            // A label matches only when both its category code and its detail code are equal; only
            // the first match is removed, and the break stops the loop before the shifted indices
            // can matter.
            for (int i = 0; i < size; i++) {
                StyleLabel label = selectedLabels.get(i);
                if (label.getLabelCd().equals(item.getLabelCd()) &&
                        label.getLabelDtlCd().equals(item.getLabelDtlCd())) {
                    selectedLabels.remove(i);
                    break;
                }
            }
        } else {
            // 선택 해제됨 => 선택으로 변경
            selectedLabels.add(item);

            Object object = tagObject.getItem();
            if (object instanceof StyleLabel) {
                // The second placeholder joins the current category's detail name and the tag's
                // detail name with an underscore, for example "A" and "B" give "A_B".
                String info = String.format("\uc774\ubbf8\uc9c0\uac80\uc0c9_\uc0c1\uc138\uc635\uc158|\uc2a4\ud0c0\uc77c_\ubaa9\ub85d|%s_\uc120\ud0dd|%s", item.getLabelNm(), category.getLabelDtlNm() + "_" + item.getLabelDtlNm());
                unnamed.AnalyticsLogger.send("", getDisplayMall().getSiteNo(), info);
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // If the top fragment's tag contains StyleLabelDescFragment's class name, that screen is
        // popped first, and then this layer closes.
        if (id == R.id.btn_close) {
            if (FragmentUtils.isLive(fragmentManager)) {
                Fragment topFragment = FragmentUtils.getTopFragment(getActivity());
                if (topFragment == null) {
                    return;
                }
                String tag = topFragment.getTag();
                if (tag.contains(StyleLabelDescFragment.class.getName())) {
                    // 상세 icon 설명 화면이 있다면 종료
                    FragmentUtils.back(getActivity());
                }
                onClose();
            }
        } else if (id == R.id.btn_clear) {
            String info = "\uc774\ubbf8\uc9c0\uac80\uc0c9_\uc0c1\uc138\uc635\uc158|\ud558\ub2e8_\uc601\uc5ed|\ucd08\uae30\ud654";
            unnamed.AnalyticsLogger.send("", getDisplayMall().getSiteNo(), info);

            clearSelection();
        } else if (id == R.id.btn_apply) {
            String info = "\uc774\ubbf8\uc9c0\uac80\uc0c9_\uc0c1\uc138\uc635\uc158|\ud558\ub2e8_\uc601\uc5ed|\uc120\ud0dd\uc801\uc6a9";
            unnamed.AnalyticsLogger.send("", getDisplayMall().getSiteNo(), info);

            // 적용하기 누른 경우
            if (applyListener != null) {
                // Only the filter entry type calls the listener; onClose runs whatever the entry
                // type or listener.
                if (entryType == ENTRY_FILTER) {
                    applyListener.executeFilterDetailSearch(selectedLabels);
                }
            }
            onClose();
        }
    }

    /**
     * 선택 항목 전체삭제 (선택해제)
     */
    public final void clearSelection() {
        if (selectedLabels != null) {
            selectedLabels.clear();
        }
        // resetTagSelection clears selectedLabels again, which does no harm because the list is
        // already empty.
        resetTagSelection();
    }

    /**
     * Fragment에 넘어온 데이터 읽기
     */
    public final void readArguments() {
        // With no arguments bundle, getArguments returns null; catching the exception keeps the
        // defaults of ENTRY_FILTER and a null category.
        try {
            this.entryType = getArguments().getInt(KEY_ENTRY, ENTRY_FILTER);
            this.category = (StyleLabel) getArguments().getSerializable(KEY_CATEGORY);
        } catch (NullPointerException e) {
        }
    }

    /**
     * 화면 초기화
     */
    public final void initView() {
        swipeContainer.setSwipeBackLayoutEnable(false);

        ViewGroup inflateView = (ViewGroup) getRootContainerView();
        // Clearing the listener still leaves the root marked as clickable in Android, so taps on
        // empty areas stop at the root.
        inflateView.setOnClickListener(null);
        inflateView.findViewById(R.id.btn_close).setOnClickListener(this);
        inflateView.findViewById(R.id.btn_clear).setOnClickListener(this);
        inflateView.findViewById(R.id.btn_apply).setOnClickListener(this);

        categoryContainer = inflateView.findViewById(R.id.ctgLabelContainer);
        progressBar = (ProgressBar) inflateView.findViewById(R.id.progressBar);

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Creates one card per category only on the first call, while flowLayouts is empty. Later
     * calls reuse those layouts by position, so a later response must have no more categories than
     * the first one had.
     */
    public final void buildCategoryViews() {
        if (categoryLabels == null || categoryLabels.size() == 0) {
            return;
        }

        // 초기카테고리 뷰 만들기.
        if (flowLayouts.size() == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(SsgApplication.getContext());
            for (StyleCtgLabel label : categoryLabels) {
                View cardView = layoutInflater.inflate(R.layout.layout_style_detail_ctg_container,
                        categoryContainer, false);

                TextView titleView = cardView.findViewById(R.id.text_ctg_name);
                titleView.setText(label.getLabelNm());

                View helpButton = cardView.findViewById(R.id.layout_help);
                // The category code is stored on the view, so the shared click handler can read
                // back which card's help button was pressed.
                helpButton.setTag(label.getLabelCd());
                // Shown only when the description flag equals "Y", ignoring case.
                helpButton.setVisibility("Y".equalsIgnoreCase(label.getLabelDescYn()) ? View.VISIBLE : View.GONE);
                helpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String labelCd = (String) view.getTag();

                        String info = "\uc774\ubbf8\uc9c0\uac80\uc0c9_\uc0c1\uc138\uc635\uc158|\uc2a4\ud0c0\uc77c_\ubaa9\ub85d|\ub3c4\uc6c0\ub9d0_\ud074\ub9ad";
                        unnamed.AnalyticsLogger.send("", getDisplayMall().getSiteNo(), info);

                        // StyleLabel 설명 화면 호출.
                        Bundle bundle = new Bundle();
                        BundleDisplayMall.putDisplayMall(bundle, getDisplayMall());
                        // The description screen gets the detail code of the category being viewed
                        // and the code of the card whose help button was clicked.
                        StyleLabelDescFragment newFragment = StyleLabelDescFragment.newInstance(bundle, category.getLabelDtlCd(), labelCd);
                        unnamed.FragmentUtils.showStyleDescScreen(SsgApplication.sActivityContext, newFragment);
                    }
                });

                CenterFlowLayout flowLayout = cardView.findViewById(R.id.layout_flow);
                // The last spacing argument is 5dp converted to pixels for the current display.
                flowLayout.setSpace(0, 0, 1, unnamed.DisplayUtils.dpToPx(getContext(), 5));
                flowLayout.setTag(label.getLabelCd());

                flowLayouts.add(flowLayout);
                categoryContainer.addView(cardView);
            }
        }

        for (int i = 0; i < categoryLabels.size(); i++) {
            CenterFlowLayout flowLayout = flowLayouts.get(i);
            StyleCtgLabel ctgLabel2 = categoryLabels.get(i);

            // Existing tags are removed first, so each call leaves one set of tags in every layout.
            flowLayout.removeAllViews();
            // Every tag is created with type 2 and isSetSelectedTag false, and any label already
            // in selectedLabels is shown as selected.
            addTagViews(flowLayout, ctgLabel2.getLabelDtlList(), 2, false);
        }
    }

    /**
     * 상세 화면 filter 선택 정보들을 초기화한다.
     */
    public final void resetTagSelection() {
        // Visits every tag in every card, but changes only those marked as selected, so unselected
        // tags keep their state.
        for (CenterFlowLayout flowLayout : flowLayouts) {
            int size = flowLayout.getChildCount();
            for (int i = 0; i < size; i++) {
                View child = flowLayout.getChildAt(i);
                if (child instanceof StyleDetailItemLayout) {
                    StyleDetailItemLayout tagLayout = (StyleDetailItemLayout) child;
                    StyleTagObject tagObject = tagLayout.getTagObject();
                    if (tagObject.isSelected()) {
                        tagObject.setSelected(false);
                        tagLayout.setSelected(false);
                        tagLayout.initTagObject(tagObject);
                    }
                }
            }
        }
        if (selectedLabels != null) {
            selectedLabels.clear();
        }
    }

    /**
     * 라벨 목록을 태그 항목으로 만들어 flowLayout에 추가한다.
     * 선택된 라벨 목록에 있는 항목은 선택 상태로 표시한다.
     * @param flowLayout 태그항목을 추가할 FlowLayout
     * @param resultArray 추가할 라벨 목록
     * @param type 태그 항목 타입
     * @param isSetSelectedTag 태그 항목 초기화 시 전달되는 값
     */
    public final void addTagViews(final CenterFlowLayout flowLayout, List<StyleLabel> resultArray, final int type, boolean isSetSelectedTag) {
        if (resultArray == null) {
            return;
        }
        try {
            for (StyleLabel label : resultArray) {
                boolean isSelected = false;
                // Selection here is decided by isEqual, not by the two-code comparison that
                // onStyleTagClicked uses.
                if (selectedLabels != null && selectedLabels.size() > 0) {
                    for (StyleLabel selItem : selectedLabels) {
                        if (selItem.isEqual(label)) {
                            isSelected = true;
                            break;
                        }
                    }
                }

                StyleDetailItemLayout tagLayout = new StyleDetailItemLayout(SsgApplication.getContext());
                tagLayout.initTagObject(label, 0, type, isSelected, isSetSelectedTag);
                tagLayout.setEventListener(this);
                tagLayout.setSelected(isSelected);
                // Stops as soon as addChildWithMeasure returns true, so the remaining labels of
                // that category are not added.
                if (flowLayout.addChildWithMeasure(tagLayout)) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
