/*
 * Shows the style tags of one chosen category, grouped by its sub-categories, lets the user toggle
 * tags, and hands the chosen labels to a listener on apply. onCreate reads the arguments and
 * builds the presenter, and onViewCreated binds the buttons. loadData asks the presenter for
 * details using the chosen category's detail code. updateView takes the response, stamps each
 * detail label with its group's code and name, and calls addCategoryViews, which builds one titled
 * flow layout per sub-category and fills it with tag views. The shared selectedLabels list decides
 * which tags start selected, grows and shrinks as tags are tapped, is emptied by clear, and is
 * passed out by apply.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import com.environs.SsgApplication;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleCtgLabel;
import com.minolio.base.data.entity.style.StyleCtgLabelData;
import com.minolio.base.data.entity.style.StyleLabel;
import com.minolio.base.presentation.common.layer.BaseLayerFragment;
import com.minolio.feature.search_old.presentation.flow.layout.SearchFlowLayout;
import com.minolio.feature.legacy.data.entity.StyleTagObject;
import com.minolio.feature.search.style.presentation.layout.StyleDetailItemLayout;
import com.minolio.feature.search.style.presentation.presenter.ImgSearchDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReactingBuilders;
import unnamed.ImgSearchDetailView;
import unnamed.FilterUnitTextFactory;
import unnamed.OcrHost;
import unnamed.SearchEventSection;
import kr.co.minolio.R;
import unnamed.ViewUtils;
import unnamed.ReactingLogger;
import unnamed.FragmentNavigator;
import unnamed.BundleDisplayMall;
import unnamed.Logger;

/**
 * 스타일검색 상세
 * <p>
 * 스타일검색 서브항목상세 화면
 * 스타일 2차 카테고리에서 선택한 카테고리의 3차 써브카테고리 태그 리스트를 보여줍니다.
 */
public class StyleDetailMainFragment extends BaseLayerFragment implements StyleDetailItemLayout.StyleTagClickListener
        , View.OnClickListener, ImgSearchDetailView {

    /**
     * Bundle keys read by readArguments: KEY_CATEGORY holds a serialized StyleLabel for the chosen
     * category, and KEY_ENTRY holds an int entry type.
     */
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_ENTRY = "entry";

    /**
     * Only entry type defined here; apply forwards the selection only while entryType equals this
     * value, which is also the default when the key is absent.
     */
    public static final int ENTRY_FILTER = 0;

    /**
     * Receives the selected labels when apply is tapped; when it is null, apply just closes the
     * screen.
     */
    public OcrHost applyListener;
    public static final String TAG = StyleDetailMainFragment.class.getSimpleName();

    //엔트리 타입
    public int entryType = ENTRY_FILTER;

    // 카테고리 리스트 정보 관련 변수

    //선택한 대 카테고리의 2차 카테고리
    public StyleLabel selectedCategory;

    // 선택된 상세 장식 정보 관련 변수

    //태그 선택시 선택 항목 추가/ 선택 해제시 목록에서 해당 label 삭제
    public ArrayList<StyleLabel> selectedLabels;

    // 상세 스타일 리스트
    public final ArrayList<SearchFlowLayout> flowLayouts = new ArrayList<>();
    /**
     * Sub-category groups from the last response; after addCategoryViews, flowLayouts.get(i) holds
     * the tags of categoryList.get(i), so the two lists are matched by index.
     */
    public ArrayList<StyleCtgLabel> categoryList;

    public LinearLayout categoryContainer;

    public ProgressBar progressBar;

    //통신시 사용할 프리젠터
    public ImgSearchDetailPresenter presenter;

    /**
     * fragment 앞단에서 newInstance() 생성할 때 list 와 listener 를 같이 인자로 넘겨줍니다.
     *
     * @param labels    - 스타일 필터 선택시 선택돼었던 데이터 labels 을 표출
     * @param listener  - 필터 카테고리 선택시 스타일 필터항목을 반영하기 위한 리스너
     * @param extraInfo - 외부에서 구성된 속성 값들
     */
    public static StyleDetailMainFragment newInstance(@Nullable Bundle extraInfo, ArrayList<StyleLabel> labels, OcrHost listener) {
        // The labels list is stored as given, not copied, so tapping tags adds to and removes from
        // the caller's own list.
        StyleDetailMainFragment fragment = new StyleDetailMainFragment();

        fragment.setSelectedLabelList(labels);
        fragment.setStyleDetailApplyListener(listener);
        // extraInfo may be null; readArguments then swallows the NullPointerException, leaving
        // entryType at ENTRY_FILTER and selectedCategory null, so loadData does nothing.
        fragment.setArguments(extraInfo);

        return fragment;
    }

    public int getRequestCode() {
        return 200;
    }

    @Override
    public int getRootLayoutResId() {
        return R.layout.fragment_style_label_detail;
    }

    @Override
    public int getBodyContainerId() {
        return 0;
    }

    @Override
    public View getAboveView(LayoutInflater inflater, ViewGroup root) {
        return null;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup root) {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null fallback comes after initView so that onStyleTagClicked and apply always have a
        // list to work on, even when newInstance was given null.
        initView();

        if (selectedLabels == null)
            selectedLabels = new ArrayList<>();

    }

    public final void initView() {
        // swipeContainer comes from the base class; swipe-back is turned off for this screen.
        swipeContainer.setSwipeBackLayoutEnable(false);
        ViewGroup vgRoot = (ViewGroup) getRootContainerView();

        // 루트 클릭 리스너 해제
        vgRoot.setOnClickListener(null);

        // The same variable is reused for the close, clear and apply buttons, and all three route
        // to onClick.
        View container = vgRoot.findViewById(R.id.btn_close);
        container.setOnClickListener(this);

        container = vgRoot.findViewById(R.id.btn_clear);
        container.setOnClickListener(this);

        container = vgRoot.findViewById(R.id.btn_apply);
        container.setOnClickListener(this);

        categoryContainer = vgRoot.findViewById(R.id.ctgLabelContainer);
        progressBar = vgRoot.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Loading is skipped once the fragment is detached or being removed, or has no category.
        if (getActivity() == null || isRemoving() || !isAdded() || selectedCategory == null) {
            return;
        }
        // The chosen category's detail code is what loadDetail sends to the presenter as the image
        // type.
        loadDetail(selectedCategory.getLabelDtlCd());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The fragment manager is taken from the activity, so clicks are ignored once the fragment
        // is detached.
        if (getActivity() == null)
            return;
        FragmentManager fm = getActivity().getSupportFragmentManager();

        if (viewId == R.id.btn_close) {

            // 스택이 살아있을때만 동작.
            if (FragmentNavigator.isLive(fm)) {
                // Closing works only while the back stack is live; if the description screen is on
                // top, its tag contains that class name, so it is popped first and then this
                // screen closes.
                Fragment topFragment = FragmentNavigator.getTopFragment(getActivity());
                if (topFragment == null) return;

                //설명 화면 열려있다면 닫기
                if (topFragment.getTag().contains(StyleLabelDescFragment.class.getName())) {
                    FragmentNavigator.back(getActivity());
                }

                onClose();
            }

        } else if (viewId == R.id.btn_clear) {

            // Logs the reset event, then clearSelectedLabels empties the list and deselects every
            // visible tag.
            ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00001_000000788", SearchEventSection.SRCHWD, null,
                            new ReactingLogData.DataPair("text", null, null)
                                    .addUnitText(new UnitTextInfo("tarea_addt_val", "초기화")))
                    .setSiteNo(getDisplayMall().getSiteNo())
                    .get());

            clearSelectedLabels();

        } else if (viewId == R.id.btn_apply) {

            ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00001_000000788", SearchEventSection.SRCHWD, null,
                            new ReactingLogData.DataPair("text", null, null)
                                    .addUnitText(new UnitTextInfo("tarea_addt_val", "선택적용")))
                    .setSiteNo(getDisplayMall().getSiteNo())
                    .get());


            // The selection goes out only when a listener is set and the entry type is the filter
            // type; the screen closes in either case.
            if (applyListener != null && entryType == ENTRY_FILTER) {
                applyListener.executeFilterDetailSearch(selectedLabels);
            }
            this.onClose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        // The presenter is built after readArguments, and loadDetail relies on it being non-null.
        presenter = new ImgSearchDetailPresenter(this, this);
    }

    @Override
    public void updateView(GetCommonData<StyleCtgLabelData> response) {
        // Responses that arrive after the fragment is detached or removed are dropped.
        if (getActivity() == null || isRemoving() || !isAdded())
            return;

        if (response != null) {
            StyleCtgLabelData data = response.getData();
            if (data != null) {
                categoryList = data.getImgLabelList();
                if (null != categoryList) {
                    // Each group is logged by name even when it has no details. Its code and name
                    // are then copied onto every detail label, so a group with code "A" and two
                    // details yields two labels with code "A", which onStyleTagClicked compares
                    // together with the detail code.
                    for (StyleCtgLabel labels : categoryList) {
                        ArrayList<StyleLabel> labelDtlList = labels.getLabelDtlList();
                        ReactingLogger.sendReacting("t10000", ReactingBuilders.createBuilder(this, "00001_000000788", SearchEventSection.SRCHWD, null,
                                        new ReactingLogData.DataPair("text", null, null)
                                                .addUnitText(new UnitTextInfo("tarea_addt_val", labels.getLabelNm())))//태그명
                                .setSiteNo(getDisplayMall().getSiteNo())
                                .get());
                        if (labelDtlList == null) continue;
                        for (StyleLabel styleLabel : labelDtlList) {
                            styleLabel.setLabelCd(labels.getLabelCd());
                            styleLabel.setLabelNm(labels.getLabelNm());
                        }
                    }
                }
                // Called even when the list is null or empty; addCategoryViews returns early in
                // that case.
                addCategoryViews();
            } else {
                Logger.e(TAG, "updateView() data is Null");
            }
        } else {
            Logger.e(TAG, "updateView() response is Null");
        }
    }


    /**
     * 1-depth 의 선택된 카테고리의 2-depth 카테고리별 tagflow 를 생성
     * SearchFlowLayout 타입으로 생성됨.
     */
    public final void addCategoryViews() {
        // Group containers are built only when no flow layouts exist yet; later calls reuse them
        // and only refill the tags.
        if (categoryList == null || categoryList.size() == 0) return;
        if (flowLayouts.size() == 0) {
            LayoutInflater inflater = LayoutInflater.from(SsgApplication.getContext());


            //카테고리 개수별 flowlayout 삽입 진행.
            for (final StyleCtgLabel category : categoryList) {

                // 1. 카테고 이름 append
                View motherContainer = inflater.inflate(R.layout.layout_style_detail_ctg_container, categoryContainer, false);
                TextView tvName = motherContainer.findViewById(R.id.text_ctg_name);
                tvName.setText(category.getLabelNm());
                //꼬리표, 장식별 설명 api 의 값이 Y 일때만 노출 처리.
                View btnHelp = motherContainer.findViewById(R.id.layout_help);
                btnHelp.setTag(category.getLabelCd());
                // The help button is shown only when the description flag equals "Y", ignoring
                // case; otherwise it is hidden and takes no space.
                btnHelp.setVisibility("Y".equalsIgnoreCase(category.getLabelDescYn()) ? View.VISIBLE : View.GONE);
                btnHelp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The tag holds the group code set above; the description screen opens
                        // with the chosen category's detail code and this group code.
                        String ctgCode = (String) v.getTag();

                        Bundle extra = new Bundle();
                        BundleDisplayMall.putDisplayMall(extra, getDisplayMall());
                        StyleLabelDescFragment fragment = StyleLabelDescFragment.newInstance(extra, selectedCategory.getLabelDtlCd(), ctgCode);
                        FragmentNavigator.addScreen(SsgApplication.sActivityContext, fragment);

                    }
                });

                //2. 해당 카테고리의 tag content 구성을 위한 flowlayout append
                SearchFlowLayout flowLayout = motherContainer.findViewById(R.id.layout_flow);
                flowLayout.setSpace(0, 0, 1, ViewUtils.dpToPx(getContext(), 5));
                // Each flow layout is tagged with its group code, like the help button.
                flowLayout.setTag(category.getLabelCd());
                flowLayouts.add(flowLayout);

                //3. 템플릿 append
                categoryContainer.addView(motherContainer);
            }
        }

        //각각의 content 마다 새로운 tag 를 append 해준다.
        for (int idx = 0; idx < categoryList.size(); idx++) {
            StyleCtgLabel category = categoryList.get(idx);
            SearchFlowLayout fl = flowLayouts.get(idx);
            fl.removeAllViews();
            addTagViews(fl, category.getLabelDtlList(), 2, false);
        }
    }


    /**
     * 각각의 2 depth 의 카테고리들의 아이템 리스트로 append.
     */
    public final void addTagViews(SearchFlowLayout flowLayout, List<StyleLabel> labels, int style, boolean padding) {
        // A null label list adds nothing and leaves the layout empty.
        if (labels != null) {

            try {
                for (StyleLabel label : labels) {
                    //이전 선택 항목 리스트에 현재 항목이 포함되어 있으면 선택된 항목의 item 생성.
                    boolean isSelected = false;
                    // A tag starts selected when any entry in selectedLabels isEqual to it; with
                    // an empty or null list, every tag starts unselected.
                    if (selectedLabels != null && selectedLabels.size() > 0) {
                        for (StyleLabel selectedLabel : selectedLabels) {
                            if (selectedLabel.isEqual(label)) {
                                isSelected = true;
                                break;
                            }
                        }
                    }

                    StyleDetailItemLayout view = new StyleDetailItemLayout(SsgApplication.getContext());
                    view.initTagObject(label, 0, style, isSelected, padding);
                    view.setEventListener(this);
                    view.setSelected(isSelected);

                    // When addChildWithMeasure returns true, the remaining labels of this group
                    // are not added.
                    if (flowLayout.addChildWithMeasure(view)) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception is printed, and the rest of this group's labels are skipped.
                e.printStackTrace();
            }
        }
    }


    // Event handler
    @Override
    public void onStyleTagClicked(StyleDetailItemLayout view) {
        StyleTagObject tagObject = view.getTagObject();
        // The previous state is read first, and both the tag object and the view are flipped to
        // its opposite.
        boolean isSelected = tagObject.isSelected();
        StyleLabel label = (StyleLabel) tagObject.getItem();

        //selected 상태 toggle 처리
        tagObject.setSelected(!isSelected);
        view.setSelected(!isSelected);

        // Deselecting removes the first entry whose code and detail code both match; for example,
        // with [(A,1),(B,2)], tapping (B,2) removes index 1. Selecting appends the label without
        // checking for duplicates.
        if (isSelected) {
            //이전 선택태그일 경우 항목에서 삭제
            int length = selectedLabels.size();
            for (int idx = 0; idx < length; idx++) {
                StyleLabel prevLabel = selectedLabels.get(idx);

                if (prevLabel.getLabelCd().equals(label.getLabelCd()) && prevLabel.getLabelDtlCd().equals(label.getLabelDtlCd())) {
                    selectedLabels.remove(idx);
                    break;
                }
            }
        } else {
            selectedLabels.add(label);
        }

        // Logs the tap with the label name and its new selected state.
        if (tagObject.getItem() instanceof StyleLabel) {

            ReactingLogger.sendReacting("t00027", ReactingBuilders.createBuilder(this, "00001_000000788", SearchEventSection.SRCHWD, null,
                            new ReactingLogData.DataPair("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.createFilterUnitText(null, null, label.getLabelNm(), !isSelected)))
                    .setSiteNo(getDisplayMall().getSiteNo())
                    .get());

        }

    }

    // Helper
    public void setSelectedLabelList(ArrayList<StyleLabel> list) {
        // Keeps the given reference, which may be null until onViewCreated replaces it with an
        // empty list.
        selectedLabels = list;
    }

    public void setStyleDetailApplyListener(OcrHost listener) {
        this.applyListener = listener;
    }

    public final void clearSelectedLabels() {
        if (selectedLabels != null)
            selectedLabels.clear();

        // clearAllTagSelections also empties the list, so the list is cleared twice; the visible
        // deselection comes from that call.
        clearAllTagSelections();
    }

    /**
     * 전달된 argument 값을 읽어 동작 관련 변수에 할당.
     */
    public final void readArguments() {
        try {
            Bundle bundle = this.getArguments();
            // A null bundle throws here, and the catch leaves the field defaults unchanged.
            entryType = bundle.getInt(KEY_ENTRY, ENTRY_FILTER);
            // The category must have been stored as a StyleLabel serializable; when the key is
            // missing, selectedCategory becomes null.
            selectedCategory = (StyleLabel) bundle.getSerializable(KEY_CATEGORY);

        } catch (NullPointerException ignored) {
        }
    }

    /**
     * 선택한 카테고리의 상세 정보를 구성하기 위한 api call
     */
    public final void loadDetail(String imgType) {

        if (getActivity() == null || isRemoving() || !isAdded())
            return;
        // The request is made only while the fragment is attached and not being removed.
        presenter.loadImgSearchDetail(imgType);
    }

    /**
     * 모든 태그의 선택 상태를 해제하고 선택 목록을 비웁니다.
     */
    public final void clearAllTagSelections() {
        // Walks every child of every group, and only tags that are currently selected are reset
        // and redrawn through initTagObject.
        for (SearchFlowLayout fl : flowLayouts) {
            final int childCount = fl.getChildCount();
            for (int idx = 0; idx < childCount; idx++) {
                View child = fl.getChildAt(idx);
                if (child instanceof StyleDetailItemLayout) {
                    StyleDetailItemLayout view = (StyleDetailItemLayout) child;
                    StyleTagObject tagObject = view.getTagObject();
                    boolean isSelected = tagObject.isSelected();
                    if (isSelected) {
                        tagObject.setSelected(false);
                        view.setSelected(false);
                        view.initTagObject(tagObject);
                    }
                }
            }
        }

        // Emptying the list here means a direct call to this method also clears the selection
        // data, not just the views.
        if (selectedLabels != null)
            selectedLabels.clear();
    }


}
