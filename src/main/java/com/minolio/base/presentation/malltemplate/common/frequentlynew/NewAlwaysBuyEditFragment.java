/*
 * Shows a popup grid of display categories that slides down from the top. The user can pick one,
 * or, when logged in, drag to reorder them and save the new order. The host must call
 * setTopMargin, setDispCtgList, setSelDispCtg and setEditListener before the view is created,
 * because initView reads those fields to build the layout and the adapter. A click outside edit
 * mode reports the choice to the CtgListListener, then slides the content up and pops the
 * fragment. Saving copies the adapter order into dispCtgList and hands it to the presenter, whose
 * ctgListChanged callback rebuilds the grid. Each list given to the adapter here starts with a
 * synthetic item, so a grid position is the category index plus one.
 */
package com.minolio.base.presentation.malltemplate.common.frequentlynew;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.dynamicgrid.SsgDynamicGridView;
import com.minolio.base.presentation.malltemplate.common.frequentlynew.presenter.NewFrequentlyEditPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsLogger;
import unnamed.AnimationMutex;
import unnamed.ClassUtils;
import unnamed.ClickGuard;
import unnamed.CtgListListener;
import unnamed.DisplayUtils;
import unnamed.NewFrequentlyEditContract;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import unnamed.FrequentlyEditAdapter;
import kr.co.minolio.R;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.MarginHelper;
import unnamed.NewFrequentlyEditView;

public class NewAlwaysBuyEditFragment extends BaseFragment implements NewFrequentlyEditView, View.OnClickListener {
    public final String logTag = getClass().getSimpleName();

    public NewFrequentlyEditContract presenter;

    /**
     * Grid index of the selected category, which is its dispCtgList index plus one because of the
     * leading synthetic item. It stays 0 when setSelDispCtg finds no matching id.
     */
    public int selectedPosition = 0;
    public boolean isLoading = false;

    public CtgListListener listener;
    /**
     * True while reordering. Item clicks do nothing in this mode, and the save and cancel buttons
     * replace the edit and reset buttons.
     */
    public boolean editMode = false;

    public View contentLayout;
    public View dimView;
    public View blockView;

    public SsgDynamicGridView gridView;
    public FrequentlyEditAdapter adapter;
    /**
     * Categories without the synthetic item. After the first setDispCtgList call the same list
     * object is kept, so later saves and updates change the host's list in place.
     */
    public ArrayList<DispCtgList> dispCtgList;
    public DispCtgList selectedDispCtg;

    /**
     * Set when a long click starts a drag and cleared on drop. While it is set, onClick and
     * onBackPressed ignore input.
     */
    public boolean dragging = false;
    /**
     * Applied once, to layoutMain, inside initView, so setTopMargin has to be called before
     * onCreateView.
     */
    public int topMargin;
    /**
     * Set as soon as hideContent starts its exit animation, so repeated close requests can't start
     * a second slide or pop the fragment twice.
     */
    public boolean isExiting = false;

    public View closeButton;
    public View cancelButton;
    public View saveButton;
    public View editButton;
    public View initEditButton;
    public TextView titleView;

    /**
     * Negative button of the reset dialog: closes it and changes nothing.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Positive button of the reset dialog: logs the analytics event, then asks the presenter to
     * load the initial category set.
     */
    private void onInitEditConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();

        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "통합_자주구매|전체보기_레이어|초기화");

        presenter.loadInitCtgData();
    }

    /**
     * Returns a new list with a synthetic item whose id is "all_id" at index 0, followed by data;
     * data itself is not modified. For data [A, B] the result is [all, A, B], so A sits at grid
     * position 1. data must not be null, since ArrayList.addAll throws on null.
     */
    public final ArrayList<DispCtgList> createListWithAll(ArrayList<DispCtgList> data) {
        ArrayList<DispCtgList> list = new ArrayList<>();
        DispCtgList item = new DispCtgList();

        item.setDispCtgId("all_id");
        item.setDispCtgNm("전체");

        list.add(item);
        list.addAll(data);

        return list;
    }

    /**
     * Swaps the title and the visible button set, then passes the flag to the adapter. It needs
     * titleView, the buttons and the adapter, so it only works after initView has assigned them.
     */
    public final void setEditMode(boolean toEdit) {
        editMode = toEdit;

        if (editMode) {
            titleView.setText(getString(R.string.frequently_edit_mode_title));

            initEditButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(getString(R.string.frequently_normal_mode_title));

            // In normal mode the reset button appears only for a logged-in user; the edit button
            // is always shown and checks login itself when clicked.
            boolean isLogin = LoginChecker.isLogin();
            initEditButton.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            editButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }

        adapter.setEditMode(editMode);
    }

    /**
     * Returns early when there is no view, an exit is already running, there is no activity
     * context, or the fragment is detached or being removed. Otherwise it hides the dim, slides
     * the content above the top edge in 300 ms, and pops the fragment when the slide ends.
     */
    public final void hideContent() {
        if (contentLayout == null) return;
        if (isExiting) return;
        if (SsgApplication.sActivityContext == null) return;
        if (getActivity() == null || isRemoving() || !isAdded()) return;

        isExiting = true;

        // The target y is minus the content height; with a height of 600 px the content moves to y
        // = -600, just fully off screen.
        int toY = contentLayout.getHeight();

        dimView.setVisibility(View.GONE);

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", -toY);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(contentLayout, pvhY);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // ObjectAnimator calls onAnimationEnd after onAnimationCancel as well, so this flag is
            // what keeps a cancelled slide from popping twice.
            private boolean cancelled = false;

            // Cancel pops the fragment and end pops it only when not cancelled, so the popup
            // closes once even if the animation is cut short.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled)
                    FragmentUtils.back(getActivity());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                FragmentUtils.back(getActivity());
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    /**
     * The 200 ms delay runs after the first layout pass has given contentLayout its height; read
     * earlier, the height would be 0 and the slide would cover no distance. The fragment may be
     * removed during the delay, so every condition is checked again inside the runnable.
     */
    public final void showContent() {

        if (contentLayout == null)
            return;

        contentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SsgApplication.sActivityContext == null) return;
                if (getActivity() == null || isRemoving() || !isAdded()) return;
                if (contentLayout == null) return;
                if (gridView == null) return;
                gridView.setSelection(selectedPosition);

                int toY = contentLayout.getHeight();

                // The view is moved off screen before it becomes visible, so its first visible
                // frame is not at the final position.
                contentLayout.setY(-toY);
                contentLayout.setVisibility(View.VISIBLE);

                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", 0);
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(contentLayout, pvhY);
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());

                animator.start();
            }
        }, 200);
    }

    /**
     * Builds the dialog on the application's stored activity context rather than this fragment's
     * context.
     */
    public final void showInitEditDialog() {
        AlertDialogBuilder.Builder dialogBuilder = new AlertDialogBuilder.Builder(SsgApplication.sActivityContext);

        dialogBuilder.setMessage(R.string.frequently_edit_init_pop_msg)
                .setPositiveButton(R.string.ok, this::onInitEditConfirmed)
                .setNegativeButton(R.string.cancel, NewAlwaysBuyEditFragment::dismissDialog)
                .show();
    }

    /**
     * Presenter callback with the updated categories. It copies them into dispCtgList, recomputes
     * selectedPosition for the current selection, rebuilds the grid with the synthetic item and
     * notifies the listener. After 200 ms, once the new items are laid out, it scrolls to the
     * selection.
     */
    @Override
    public void ctgListChanged(ArrayList<DispCtgList> ctgs) {
        setDispCtgList(ctgs);

        // Passing the same selection again re-derives its position against the new order. If the
        // category is no longer in the list, the old position stays.
        setSelDispCtg(selectedDispCtg);

        ArrayList<DispCtgList> list = createListWithAll(dispCtgList);
        adapter.setSelectCtg(selectedDispCtg, false);
        adapter.set(list);

        listener.onCtgListEditSaved();

        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || isRemoving() || !isAdded()) return;
                gridView.setSelection(selectedPosition);
            }
        }, 200);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The object is registered here and unregistered in onDetach, so the DENSITY_CHANGE
        // handler only runs while the fragment is attached.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, NewAlwaysBuyEditFragment.class));

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, NewAlwaysBuyEditFragment.class));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_alwaysbuy_edit_popup, container, false);
        initView(rootView);
        // The presenter is created after initView, so the views and adapter it updates through
        // this view already exist.
        presenter = new NewFrequentlyEditPresenter(this, this);
        return rootView;
    }

    public final void initView(View rootView) {
        // Clicks on the root and bottom areas go to onClick, which closes the popup.
        rootView.findViewById(R.id.layoutRoot).setOnClickListener(this);
        rootView.findViewById(R.id.layoutBottom).setOnClickListener(this);

        blockView = rootView.findViewById(R.id.block_view);

        View layoutMain = rootView.findViewById(R.id.layoutMain);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutMain.getLayoutParams();
        params.topMargin = topMargin;
        layoutMain.setLayoutParams(params);

        dimView = rootView.findViewById(R.id.dimView);
        contentLayout = rootView.findViewById(R.id.layoutContent);

        // INVISIBLE rather than GONE keeps the content in layout, so it gets measured and
        // showContent has a height to slide from.
        contentLayout.setVisibility(View.INVISIBLE);

        // This only schedules the slide-in; the grid and adapter below are set up before the
        // delayed runnable runs.
        showContent();

        gridView = (SsgDynamicGridView) rootView.findViewById(R.id.gridview);
        gridView.setWobbleInEditMode(true);

        // gridView padding, margin 재설정
        MarginHelper.instance(getContext()).refreshMarginInfo();

        MarginHelper.MarginData marginData = MarginHelper.instance(getContext()).getMarginData();
        gridView.setNumColumns(marginData.getColumnCnt());
        gridView.setVerticalSpacing(DisplayUtils.dpToPx(getContext(), 8));
        gridView.setHorizontalSpacing(marginData.getItemMargin());

        int paddingTop = DisplayUtils.dpToPx(getContext(), 10);
        gridView.setPadding(marginData.getStartMargin(), paddingTop, marginData.getEndMargin(), paddingTop);

        // Requires setDispCtgList to have been called already; a null list makes createListWithAll
        // throw.
        ArrayList<DispCtgList> list = createListWithAll(dispCtgList);

        adapter = new FrequentlyEditAdapter(getContext(), list, marginData.getColumnCnt(), selectedDispCtg);
        gridView.setAdapter(adapter);

        gridView.setOnDragListener(new SsgDynamicGridView.DragListener() {
            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {

            }

            @Override
            public void onDragStarted(int position) {

            }
        });

        // The synthetic item at position 0 can't be dragged. Outside edit mode, a logged-in user
        // enters edit mode and the drag starts at once; anyone else gets the popup closed and is
        // sent to login.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0)
                    return false;

                if (!editMode) {
                    if (LoginChecker.isLogin()) {
                        setEditMode(true);
                    } else {
                        FragmentUtils.back(getActivity());
                        if (listener != null)
                            listener.goLogin();

                        return true;
                    }
                }

                Logger.d(logTag, "onItemLongClick() pos: " + position);

                dragging = true;

                gridView.startEditMode(position);

                return true;
            }
        });

        // Clearing the flag on drop lets clicks and back presses work again.
        gridView.setOnDropListener(new SsgDynamicGridView.DropListener() {
            @Override
            public void onActionDrop() {
                dragging = false;
            }
        });

        // In normal mode the tapped item is highlighted and blockView is shown to catch further
        // touches. The listener gets the grid position, which includes the synthetic item, and the
        // popup starts closing 300 ms later so the highlight is visible first.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!editMode) {
                    Logger.d(logTag, "click pos: " + position);
                    DispCtgList selectedCtg = (DispCtgList) adapter.getItems().get(position);
                    adapter.setSelectCtg(selectedCtg, true);
                    blockView.setVisibility(View.VISIBLE);
                    listener.onCtgSelected(selectedCtg, position);

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideContent();
                        }
                    }, 300);

                }

            }
        });

        titleView = (TextView) rootView.findViewById(R.id.title);

        initEditButton = rootView.findViewById(R.id.btnInitEdit);
        initEditButton.setOnClickListener(this);

        editButton = rootView.findViewById(R.id.btnEdit);
        editButton.setOnClickListener(this);

        closeButton = rootView.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);

        saveButton = rootView.findViewById(R.id.btnSave);
        saveButton.setOnClickListener(this);

        cancelButton = rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        // These calls come last because they need titleView, closeButton, the buttons and the
        // adapter, all assigned above.
        setEditMode(false);
        updateMargins();
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex animationSpec) {

    }

    @Nullable
    @Override
    public AnimatorSet onCreateExitAnimation() {
        return null;
    }

    /**
     * Always reports the back press as handled. The popup only closes when no drag is in progress
     * and ClickGuard does not flag a double click.
     */
    @Override
    public boolean onBackPressed() {
        if (!dragging) {
            if (!ClickGuard.checkDoubleClick())
            {
                hideContent();
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (!dragging) {
            if (!ClickGuard.checkDoubleClick())
            {

                if (viewId == R.id.layoutRoot || viewId == R.id.layoutBottom) {
                    hideContent();
                } else if (viewId == R.id.btnEdit) {
                    if (LoginChecker.isLogin()) {
                        setEditMode(true);
                        gridView.startEditMode();

                        AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "통합_자주구매|전체보기_레이어|편집하기");
                    } else {
                        FragmentUtils.back(getActivity());

                        if (listener != null)
                            listener.goLogin();
                    }
                } else if (viewId == R.id.btnInitEdit) {
                    showInitEditDialog();
                } else if (viewId == R.id.btnSave) {
                    // Rebuilds dispCtgList from the adapter order, skipping index 0. For example,
                    // adapter items [all, C, A, B] become [C, A, B], which the presenter then
                    // saves.
                    List<Object> items = adapter.getItems();
                    dispCtgList.clear();

                    for (int i = 0; i < items.size(); i++) {
                        DispCtgList item = (DispCtgList) items.get(i);
                        if (i > 0)  // 전체 포함 X
                            dispCtgList.add(item);
                    }

                    presenter.loadEditCtgData(dispCtgList);

                    setEditMode(false);
                    gridView.stopEditMode();

                    if (listener != null) {
                        listener.onCtgListEditSaved();
                    }

                    AnalyticsLogger.send("", getDisplayMall().getSiteNo(), "통합_자주구매|전체보기_레이어|편집완료");
                } else if (viewId == R.id.btnCancel) {
                    setEditMode(false);
                    gridView.stopEditMode();

                    ArrayList<DispCtgList> list = createListWithAll(dispCtgList);
                    adapter.set(list);
                } else if (viewId == R.id.btnClose) {
                    hideContent();
                }
            }
        }


    }

    /**
     * Recomputes the column count, spacing and padding the same way initView does. It returns
     * early if the view hasn't been built yet, since the adapter is still null then.
     */
    @SuppressWarnings("unused")
    @EventTag(eventTag = "DENSITY_CHANGE")
    public void onChangedDensity() {
        Logger.d(logTag, "DENSITY_CHANGE");

        if (adapter == null || getContext() == null) return;

        MarginHelper.instance(getContext()).refreshMarginInfo();
        int columnCnt = MarginHelper.instance(getContext()).getColumnCnt();
        gridView.setNumColumns(columnCnt);
        adapter.setColumnCount(columnCnt);

        gridView.setHorizontalSpacing(MarginHelper.instance(getContext()).getItemMargin());

        int paddingTop = DisplayUtils.dpToPx(getContext(), 10);
        int paddingStart = MarginHelper.instance(getContext()).getStartMargin();
        int paddingEnd = MarginHelper.instance(getContext()).getEndMargin();

        gridView.setPadding(paddingStart, paddingTop, paddingEnd, paddingTop);

        updateMargins();
    }

    public void onMovingStart() {

    }

    public void onMovingEnd() {

    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * The first call keeps the given list object itself; later calls clear that object and copy
     * the new items into it.
     */
    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        if (this.dispCtgList != null) {
            this.dispCtgList.clear();
            this.dispCtgList.addAll(dispCtgList);
        } else {
            this.dispCtgList = dispCtgList;
        }
    }

    public void setEditListener(CtgListListener listener) {
        this.listener = listener;
    }

    /**
     * Looks the selection up by category id and stores its grid position: a match at list index 2
     * gives selectedPosition 3. The argument must not be null whenever dispCtgList is set.
     */
    public void setSelDispCtg(DispCtgList selectedDispCtg) {
        this.selectedDispCtg = selectedDispCtg;
        if (dispCtgList != null) {
            for (int i = 0; i < dispCtgList.size(); i++) {
                String ctgId = dispCtgList.get(i).getDispCtgId();
                if (ctgId.equals(this.selectedDispCtg.getDispCtgId())) {
                    selectedPosition = i + 1;
                    return;
                }
            }
        }
    }

    /**
     * Aligns the title with the grid's start margin. The close button's right margin is the end
     * margin minus the minimum start margin, so an end margin of 24 and a minimum of 16 give 8. It
     * does nothing until initView has assigned the title and the close button.
     */
    public final void updateMargins() {
        if (titleView == null || closeButton == null) return;

        int styleMinLeftMargin = MarginHelper.instance(getContext()).getStartMarginMin();
        int leftMargin = MarginHelper.instance(getContext()).getStartMargin();
        int rightMargin = MarginHelper.instance(getContext()).getEndMargin();

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.leftMargin = leftMargin;
        titleView.setLayoutParams(titleParams);

        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
        buttonParams.rightMargin = rightMargin - styleMinLeftMargin;
        closeButton.setLayoutParams(buttonParams);
    }

    @Override
    public void updateSuccess() {

    }
}
