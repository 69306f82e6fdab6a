/*
 * Shows a dialog with a two-level pick list of DataNode items, where tapping a top item that has
 * children slides to a page listing those children. Both pages live in one ViewFlipper: the top
 * list is always inserted at index 0 and a child list is appended after it, so showNext and
 * showPrevious move between them. selectedPosition, selectedChildPosition and currentPosition are
 * shared by the click listeners, initView and showItemList, and remember which row was picked at
 * each level. Items, title, listener and default selection must be set before the view is created,
 * because initView reads them once to choose the first page. A tap on a leaf row reports to
 * OnPopupItemClickListener and dismisses the dialog.
 */
package com.milelia.commonpopup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.viewlib.MaxHeightListView;

import java.util.ArrayList;

import unnamed.AnimationIds;
import unnamed.DataNode;
import unnamed.DensityUtils;
import unnamed.DrawableRes2;
import unnamed.LayoutIds;
import unnamed.OnPopupItemClickListener;
import unnamed.ViewIds;

public class CommonPopupFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final int POPUP_LEVEL_TOP = 0;
    private static final int POPUP_LEVEL_CHILD = 1;

    public ArrayList<DataNode> items;
    public String title;
    public ViewFlipper viewFlipper;
    public Animation inRightAnimation;
    public Animation inLeftAnimation;
    public Animation outRightAnimation;
    public Animation outLeftAnimation;
    public ImageView backButton;
    public OnPopupItemClickListener itemClickListener;
    /**
     * Index into items of the chosen top row; the constructor sets 0, so the first top row is
     * highlighted by default.
     */
    public int selectedPosition;
    /**
     * Index of the chosen child row, or -1 when no child has been picked; -1 makes the dialog open
     * at the top level.
     */
    public int selectedChildPosition;
    /**
     * Top row last tapped, recorded by topLevelItemClickListener and copied into selectedPosition
     * when a child row is tapped.
     */
    public int currentPosition;
    public TextView titleView;

    public CommonPopupFragment() {
        initSelectedPosition();
    }

    public static CommonPopupFragment newInstance(DisplayMall data) {
        Bundle args = BaseFragment.createBundle(data);
        CommonPopupFragment fragment = new CommonPopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View view) {
        titleView = view.findViewById(ViewIds.tv_popup_title);
        backButton = view.findViewById(ViewIds.iv_back);
        TextView closeButton = view.findViewById(ViewIds.tv_popup_close);
        closeButton.setOnClickListener(this);

        viewFlipper = view.findViewById(ViewIds.vf_popup);

        inLeftAnimation = AnimationUtils.loadAnimation(getActivity(), AnimationIds.slide_in_left);
        inRightAnimation = AnimationUtils.loadAnimation(getActivity(), AnimationIds.slide_in_right);
        outLeftAnimation = AnimationUtils.loadAnimation(getActivity(), AnimationIds.slide_out_left);
        outRightAnimation = AnimationUtils.loadAnimation(getActivity(), AnimationIds.slide_out_right);

        // Opens straight on the child page only when a child choice exists and the parent item can
        // be read; otherwise it opens the top list, using an empty list when items is null.
        if (selectedPosition == -1 || selectedChildPosition ==-1 || items == null || items.size()==0 || items.get(selectedPosition) == null){
            showItemList(resolveTitle(POPUP_LEVEL_TOP), items == null ? new ArrayList<DataNode>() : items, POPUP_LEVEL_TOP, false);
        } else {
            showItemList(resolveTitle(POPUP_LEVEL_CHILD), items.get(selectedPosition).getDataChildList(), POPUP_LEVEL_CHILD, true);
        }
    }

    public final String resolveTitle(int level) {
        if(level == POPUP_LEVEL_CHILD){
            // A child page takes its title from the name of the selected parent item, falling back
            // to the title field when that name is empty.
            if (items == null || items.size()==0 || items.get(selectedPosition) == null || TextUtils
                    .isEmpty(items.get(selectedPosition).getDataName())) {
                return TextUtils.isEmpty(title) ? "" : title;
            } else {
                return items.get(selectedPosition).getDataName();
            }
        } else {//POPUP_LEVEL_TOP
            return TextUtils.isEmpty(title) ? "" : title;
        }
    }

    public final void showItemList(String title, ArrayList<DataNode> items, int level, boolean isSelectChildDepth) {
        titleView.setText(title);

        if (level == POPUP_LEVEL_TOP) {
            // Coming back to the top level discards every existing page, so the new top list
            // becomes the only one.
            if(viewFlipper.getChildCount() > 1){
                viewFlipper.removeAllViews();
            }
            backButton.setVisibility(View.GONE);
        } else {//POPUP_LEVEL_CHILD
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
        }

        // The list grows to at most half the screen height minus 88dp; for example a 1920px
        // display at density 3 gives 960 - 264 = 696px.
        int height = DensityUtils.getDisplayHeight(SsgApplication.getContext()) / 2 - DensityUtils.dpToPx(SsgApplication.getContext(), 88);
        MaxHeightListView listView = new MaxHeightListView(getActivity());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setMaxHeight(height);

        listView.setDivider(getResources().getDrawable(DrawableRes2.shape_common_popup_item_divider));

        listView.setDividerHeight(DensityUtils.dpToPx(getContext(), 2));
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // A child page highlights selectedChildPosition only when it belongs to the selected
        // parent; otherwise no row is checked, because INVALID_POSITION is -1.
        int selection = ListView.INVALID_POSITION;
        if (level == POPUP_LEVEL_TOP) {
            selection = selectedPosition;
        }else if(isSelectChildDepth){
            selection = selectedChildPosition;
        }

        ItemAdapter adapter = new ItemAdapter(getContext(), items);
        listView.setAdapter(adapter);
        // The adapter re-applies this checked row each time a row is bound, and
        // listView.setSelection below scrolls the list to it.
        adapter.setSelection(selection);

        listView.setSelection(selection);

        AdapterView.OnItemClickListener onItemClickListener;
        if (level == POPUP_LEVEL_TOP) {
            onItemClickListener = topLevelItemClickListener;
        } else {
            onItemClickListener = childItemClickListener;
        }

        listView.setOnItemClickListener(onItemClickListener);

        if (level == POPUP_LEVEL_TOP) {
            // Index 0 keeps the top list before any child page, so showPrevious from a child page
            // lands on it.
            viewFlipper.addView(listView, 0);
        } else{
            viewFlipper.addView(listView);
        }
    }

    public void initSelectedPosition() {
        selectedPosition = 0;
        selectedChildPosition = -1;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.tv_popup_close) {
            this.dismiss();
        } else if (viewId == ViewIds.iv_back) {
            // With a single page, the dialog was opened directly on a child list, so the top list
            // has to be built and inserted before it can slide back.
            if (viewFlipper.getChildCount() == 1) {
                showItemList(resolveTitle(POPUP_LEVEL_TOP), items, POPUP_LEVEL_TOP, selectedPosition == -1 ? false : true);
            } else {
                // The top list already exists, so only the title needs restoring; this uses the
                // raw title field rather than resolveTitle.
                titleView.setText(title);
            }
            // Right-side animations make the back move slide the opposite way from the left-side
            // slide used when entering a child page.
            viewFlipper.setInAnimation(inRightAnimation);
            viewFlipper.setOutAnimation(outRightAnimation);

            viewFlipper.showPrevious();

            viewFlipper.setLayoutAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    viewFlipper.removeViewAt(1);
                }
            });
            backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public float getDimAmount() {
        return 0.7f;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.layout_common_popup, container, false);
        initView(view);
        return view;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDialogWidth() {
        // Width is the screen width minus 150dp; for example 1080px at density 3 gives 1080 - 450
        // = 630px.
        float width = DensityUtils.getDisplayWidth(SsgApplication.getContext()) - DensityUtils.dpToPx(SsgApplication.getContext(), 150);
        return Math.round(width);
    }

    public AdapterView.OnItemClickListener childItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (itemClickListener == null) {
                return;
            }
            // Both levels are recorded before the callback, and the top index comes from the row
            // tapped to open this page.
            selectedChildPosition = position;
            selectedPosition = currentPosition;

            DataNode item = (DataNode) parent.getItemAtPosition(position);
            // A child with an empty id is reported as its parent, using the parent's top index;
            // any other child, including a null one, is reported with its own position.
            if(item != null && item.getDataId().isEmpty()){
                if (items != null && items.size() > 0 && items.get(selectedPosition) != null) {
                    itemClickListener.onPopupItemClick(selectedPosition, items.get(selectedPosition));
                }
            }else {
                itemClickListener.onPopupItemClick(position, item);
            }
            dismiss();
        }
    };

    public AdapterView.OnItemClickListener topLevelItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Drops a child page left from an earlier visit so that the new child list becomes
            // index 1 and showNext reaches it.
            if (viewFlipper.getChildCount() > 1) {
                viewFlipper.removeViewAt(1);
            }

            currentPosition = position;

            DataNode item;
            item = (DataNode) parent.getItemAtPosition(position);
            if (item == null) {
                return;
            }

            // A row with neither id nor level is a leaf: it is chosen at once, clears any child
            // choice and closes the dialog.
            if (TextUtils.isEmpty(item.getDataId()) && TextUtils.isEmpty(item.getDataLevel())) {
                // Without a listener the tap on a leaf does nothing, and the dialog stays open.
                if (itemClickListener != null) {
                    selectedPosition = position;
                    selectedChildPosition = -1;    // 하위 선택 안 한 경우.

                    itemClickListener.onPopupItemClick(position);
                    itemClickListener.onPopupItemClick(position, item);
                    dismiss();
                }
                return;
            }

            // Rows with a null or empty child list are handled the same way as leaves.
            if (item.getDataChildList() == null || item.getDataChildList().size() < 1) {
                if (itemClickListener != null) {
                    selectedPosition = position;
                    selectedChildPosition = -1;    // 하위 선택 안 한 경우.

                    itemClickListener.onPopupItemClick(position);
                    itemClickListener.onPopupItemClick(position, item);
                    dismiss();
                }
                return;
            }else{
                DataNode flipItem = (DataNode) parent.getItemAtPosition(position);
                // Child rows are highlighted only when the tapped parent is the one already
                // selected; for example, with selectedPosition 2, tapping row 2 reshows the saved
                // child choice but tapping row 3 shows no highlight.
                showItemList(flipItem.getDataName(), flipItem.getDataChildList(), POPUP_LEVEL_CHILD, position == selectedPosition);
            }

            viewFlipper.setInAnimation(inLeftAnimation);
            viewFlipper.setOutAnimation(outLeftAnimation);
            viewFlipper.showNext();
        }
    };

    /**
     * Only takes effect if called before the view is created, because initView reads it when
     * choosing the first page.
     */
    public void setDefaultSelectionPosition(int defaultSelectionPosition) {
        this.selectedPosition = defaultSelectionPosition;
    }

    public void setTitle(int title) {
        // The string resource is resolved at once through the application context, so the stored
        // title does not change later.
        this.title = SsgApplication.getContext().getString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<DataNode> items) {
        this.items = items;
    }

    public void setItemClickListener(OnPopupItemClickListener l) {
        itemClickListener = l;
    }

    /**
     * Binds each DataNode to a one-line row and keeps the index of the row to show as checked.
     */
    public class ItemAdapter extends ArrayAdapter<DataNode> {
        public int selection = 0;

        public ItemAdapter(Context context, ArrayList<DataNode> objects) {
            // A layout resource of 0 is passed because getView inflates its own row layout.
            super(context, 0, objects);
        }

        @Override
        @NonNull
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(LayoutIds.list_item_common_popup, null, false);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(ViewIds.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Checked state is re-applied on every bind so that recycled rows do not keep the
            // check mark of a different position.
            if (parent instanceof ListView) {
                ((ListView) parent).setItemChecked(position, position == this.selection);
            }

            // A row with a null item or an empty name hides its text instead of showing a blank
            // line.
            if (getItem(position) != null && !TextUtils.isEmpty(getItem(position).getDataName())) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(getItem(position).getDataName());
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            return convertView;
        }

        public void setSelection(int selection) {
            this.selection = selection;
        }

        public class ViewHolder {
            public TextView nameView;
        }

    }
}
