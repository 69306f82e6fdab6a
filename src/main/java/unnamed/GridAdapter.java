package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of an {@link AdapterDependencyHolder}'s list: each item is inflated from its own layout
 * and bound by data binding, with the item as {@code model} and this adapter as
 * {@code bindingAdapter}.
 */
public class GridAdapter<T extends AdapterItem> extends RecyclerView.Adapter<GridAdapter.BindingHolder>
        implements AdapterDependencyHolder.AdapterDependency<T>, RecyclerAdapterDependency {

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Nullable
    private final LifecycleOwner owner;
    protected final List<T> items = new ArrayList<>();
    @Nullable
    private RecyclerView recyclerView;

    /** With a null owner the bindings' LiveData are not observed. */
    public GridAdapter(@Nullable LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void setData(@NonNull List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /** The shown items; a caller that changes them calls notifyDataSetChanged. */
    @NonNull
    public List<T> getCurrentList() {
        return items;
    }

    /** Columns the item at [position] takes. */
    public int getSpanCount(int position) {
        if (position < 0 || position >= items.size()) {
            return 1;
        }
        return items.get(position).getSpanSize();
    }

    @Nullable
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The layout is the view type, so items of one layout share recycled views. */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(items.get(position));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        binding.setLifecycleOwner(owner);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        holder.binding.setVariable(BR.model, items.get(position));
        holder.binding.setVariable(BR.bindingAdapter, this);
        holder.binding.executePendingBindings();
    }
}
