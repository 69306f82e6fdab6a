package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.melvetix.data.DisplayMall;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView;
import com.minolio.base.presentation.malltemplate.common.frequentlynew.layout.NewFrequentlyScrollCtgLayout;

import java.util.ArrayList;

/**
 * Adapter of the frequently-bought list (NewFrequentlyPresenter's rows): products (1, drawn by
 * BaseUnitAdapter), the sticky title row (11, whose data is the title view itself), the empty
 * notice (13) and the section title (14) with their text, the filter bar (15, a FilterPanelData),
 * the login prompt (16) and the horizontal category strip (17, the category list). The strip is
 * one view kept here, so that the screen can scroll it and mark its selection.
 */
public class FrequentlyAdapter extends BaseUnitAdapter {
    public static final int VIEW_TYPE_STICKY_TITLE = 11;
    public static final int VIEW_TYPE_EMPTY = 13;
    public static final int VIEW_TYPE_SECTION_TITLE = 14;
    public static final int VIEW_TYPE_FILTER = 15;
    public static final int VIEW_TYPE_LOGIN = 16;
    public static final int VIEW_TYPE_CTG_STRIP = 17;

    private static final String ALL_CTG_ID = "all_id";

    @Nullable
    private TabListener scrollCtgListener;

    @Nullable
    private NewFrequentlyScrollCtgLayout ctgLayout;

    /** The category list the strip shows now; null until it is bound or after a data change. */
    @Nullable
    private Object boundCtgList;

    public FrequentlyAdapter(DisplayMall displayMall) {
        super(displayMall);
    }

    public void setScrollCtgListener(@Nullable TabListener scrollCtgListener) {
        this.scrollCtgListener = scrollCtgListener;
    }

    /** The categories are to be set into the strip again the next time its row is bound. */
    public void setScrollCtgDataChange() {
        boundCtgList = null;
    }

    public void setCtgScrollPos(int position) {
        if (ctgLayout != null) {
            ctgLayout.setScrollPos(position, false);
        }
    }

    public void setCtgScrollBy(int move) {
        if (ctgLayout != null) {
            ctgLayout.setScrollBy(move);
        }
    }

    /** Puts the edited category order into the strip's row at data position index. */
    public void onCtgSequenceEdit(ArrayList<DispCtgList> ctgList, int index) {
        ListItem row = getItemAtDataArea(index);
        if (row == null) return;
        row.setItem(ctgList);
        boundCtgList = null;
        notifyItemChanged(index + (hasHeader() ? 1 : 0));
    }

    public void setSelCtg(DispCtgList ctg) {
        if (ctgLayout != null) {
            ctgLayout.setSelCtgChanged(ctg);
        }
    }

    /** Lays the strip out again with the margins of the new density. */
    public void checkDensityChange() {
        if (ctgLayout != null) {
            ctgLayout.checkDensityChange();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case VIEW_TYPE_STICKY_TITLE:
            case VIEW_TYPE_CTG_STRIP:
                FrameLayout container = new FrameLayout(context);
                container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerAdapter.FixedViewHolder(container);
            case VIEW_TYPE_EMPTY:
                FrequentlyEmptyBinding empty = FrequentlyEmptyBinding.inflate(inflater, parent, false);
                empty.tvEmpty2.setVisibility(View.GONE);
                return new BindingHolder(empty.getRoot(), empty);
            case VIEW_TYPE_SECTION_TITLE:
                FreqTitleBinding title = FreqTitleBinding.inflate(inflater, parent, false);
                return new BindingHolder(title.getRoot(), title);
            case VIEW_TYPE_FILTER:
                // The presenter's filter data is the common widget's (FilterPanelData), so the bar is
                // that view, built in code as ItemMarketAdapter builds it.
                GlobalFilterView filterView = new GlobalFilterView(context);
                filterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BindingHolder(filterView, filterView);
            case VIEW_TYPE_LOGIN:
                ItemFrequentlyLoginBinding login = ItemFrequentlyLoginBinding.inflate(inflater, parent, false);
                login.btnLogin.setOnClickListener(v -> FragmentUtils.showLoginScreen(SsgApplication.sActivityContext));
                return new BindingHolder(login.getRoot(), login);
            default:
                return super.onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item, int position) {
        Object data = item.getItem();
        switch (item.getViewType()) {
            case VIEW_TYPE_STICKY_TITLE:
                putInto((ViewGroup) holder.itemView, data instanceof View ? (View) data : null);
                break;
            case VIEW_TYPE_CTG_STRIP:
                bindCtgStrip((ViewGroup) holder.itemView, data);
                break;
            case VIEW_TYPE_EMPTY:
                ((FrequentlyEmptyBinding) ((BindingHolder) holder).binding).tvEmpty1.setText(data != null ? data.toString() : "");
                break;
            case VIEW_TYPE_SECTION_TITLE:
                ((FreqTitleBinding) ((BindingHolder) holder).binding).tvFreqTitle.setText(data != null ? data.toString() : "");
                break;
            case VIEW_TYPE_FILTER:
                if (data instanceof FilterPanelData) {
                    ((GlobalFilterView) holder.itemView).setData((FilterPanelData) data, item.getIReacting());
                }
                break;
            case VIEW_TYPE_LOGIN:
                break;
            default:
                super.onBindItemViewHolder(holder, item, position);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void bindCtgStrip(ViewGroup container, Object ctgList) {
        if (ctgLayout == null) {
            ctgLayout = new NewFrequentlyScrollCtgLayout(container.getContext(), displayMall, ctgClickListener);
        }
        putInto(container, ctgLayout);
        if (ctgList instanceof ArrayList && ctgList != boundCtgList) {
            ctgLayout.setCtgList((ArrayList<DispCtgList>) ctgList);
            boundCtgList = ctgList;
        }
    }

    /** Puts view into the row's container, taking it from the row it was in before. */
    private static void putInto(ViewGroup container, @Nullable View view) {
        if (view == null) {
            container.removeAllViews();
            return;
        }
        ViewParent parent = view.getParent();
        if (parent == container) return;
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
    }

    /** The strip's taps go to the screen while it runs; the "all" entry has its own call. */
    private final CtgClickListener ctgClickListener = new CtgClickListener() {
        @Override
        public void onCtgClick(DispCtgList ctg, int position) {
            if (scrollCtgListener == null || !scrollCtgListener.isRunning()) return;
            if (ALL_CTG_ID.equals(ctg.getDispCtgId())) {
                scrollCtgListener.onAllTabClick(ctg);
            } else {
                scrollCtgListener.onCtgTabClick(ctg, position);
            }
            setSelCtg(ctg);
        }

        @Override
        public String getSelCtgId() {
            if (scrollCtgListener == null || scrollCtgListener.isAllTabMode()) return ALL_CTG_ID;
            String selCtgId = scrollCtgListener.getSelCtgId();
            return TextUtils.isEmpty(selCtgId) ? ALL_CTG_ID : selCtgId;
        }
    };

    private static final class BindingHolder extends RecyclerView.ViewHolder {
        final Object binding;

        BindingHolder(View view, Object binding) {
            super(view);
            this.binding = binding;
        }
    }
}
