/*
 * Interleaves title rows with the rows of a wrapped adapter by arithmetic on the section start
 * positions, without building a merged list. sectionAt and toBasePosition turn a position in this
 * adapter into either a section index or a base position, and the count, type, create and bind
 * methods all route through them, reading the shared sections array. Any change the base adapter
 * reports, and any call to setSections, refreshes the whole list, since an inserted or removed row
 * can move every later title.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the rows of another adapter in a grid with a full-width title row (the section layout,
 * its title in the given text view) above the first row of each section. Sections are given by
 * the position of their first row in the other adapter, in ascending order.
 */
public class SectionGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept apart from the base adapter's view types; a base type equal to this value would be
     * shown as a title row.
     */
    private static final int VIEW_TYPE_SECTION = Integer.MIN_VALUE;

    private final Context context;
    private final int sectionLayoutResId;
    private final int titleTextId;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> baseAdapter;
    private SectionAdapter.Section[] sections = new SectionAdapter.Section[0];

    @SuppressWarnings("unchecked")
    public SectionGridAdapter(Context context, int sectionLayoutResId, int titleTextId, RecyclerView recyclerView, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> baseAdapter) {
        this.context = context;
        this.sectionLayoutResId = sectionLayoutResId;
        this.titleTextId = titleTextId;
        this.baseAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) baseAdapter;
        // Every base change becomes a full refresh, because the reported positions are base
        // positions and would be off by the number of titles above them.
        this.baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
        // Titles span the whole row only when the layout manager is already a GridLayoutManager at
        // construction; it is not checked again later.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return sectionAt(position) >= 0 ? layoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setSections(SectionAdapter.Section[] sections) {
        // A null array stands for no sections, so the loops below never see null.
        this.sections = sections != null ? sections : new SectionAdapter.Section[0];
        notifyDataSetChanged();
    }

    /** The index of the section whose title is at {@code position}, or -1 for a row of the other adapter. */
    private int sectionAt(int position) {
        // Section i's title sits at its first base position plus the i titles above it: with first
        // positions 0 and 3, the titles are at 0 and 4.
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].getFirstPosition() + i == position) {
                return i;
            }
        }
        return -1;
    }

    private int toBasePosition(int position) {
        // Counts the titles above position and subtracts them: with titles at 0 and 4, position 5
        // has two titles above it and maps to base row 3.
        int titles = 0;
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].getFirstPosition() + i < position) {
                titles++;
            }
        }
        return position - titles;
    }

    @Override
    public int getItemCount() {
        return baseAdapter.getItemCount() + sections.length;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionAt(position) >= 0 ? VIEW_TYPE_SECTION : baseAdapter.getItemViewType(toBasePosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            View title = LayoutInflater.from(context).inflate(sectionLayoutResId, parent, false);
            return new RecyclerAdapter.FixedViewHolder(title);
        }
        return baseAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int section = sectionAt(position);
        if (section >= 0) {
            TextView title = holder.itemView.findViewById(titleTextId);
            // A section layout without the title view leaves the title row unbound.
            if (title != null) {
                title.setText(sections[section].getTitle());
            }
        } else {
            baseAdapter.onBindViewHolder(holder, toBasePosition(position));
        }
    }
}
