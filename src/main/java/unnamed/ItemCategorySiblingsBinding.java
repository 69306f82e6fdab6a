/*
 * Holds the views of one category-siblings item: a ConfigureConstraintLayout root containing a
 * SheetButton and a RecyclerView. inflate builds the view tree from a layout resource and passes
 * it to bind. bind looks up both children by id and either returns a binding holding them or
 * throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;
import com.tool.viewgroup.ConfigureConstraintLayout;

public final class ItemCategorySiblingsBinding implements ViewBinding {
    @NonNull
    public final ConfigureConstraintLayout root;

    @NonNull
    public final SheetButton btnMore;

    @NonNull
    public final RecyclerView rvCtg;

    public ItemCategorySiblingsBinding(@NonNull ConfigureConstraintLayout root, @NonNull SheetButton btnMore,
                                       @NonNull RecyclerView rvCtg) {
        this.root = root;
        this.btnMore = btnMore;
        this.rvCtg = rvCtg;
    }

    @Override
    @NonNull
    public ConfigureConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCategorySiblingsBinding bind(@NonNull View rootView) {
        // id holds the view id that was looked up last, so a missing view can be reported by name
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id set
        // to the view that was not found; btnMore is checked first, so it is the one reported when
        // both are absent.
        missingId: {
            id = ViewIds.btnMore;
            SheetButton btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = ViewIds.rvCtg;
            RecyclerView rvCtg = ViewBindings.findChildViewById(rootView, id);
            if (rvCtg == null) {
                break missingId;
            }

            // The root itself is cast, so bind needs a view whose top element is a
            // ConfigureConstraintLayout, or a ClassCastException is thrown.
            return new ItemCategorySiblingsBinding((ConfigureConstraintLayout) rootView, btnMore, rvCtg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCategorySiblingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the XML root are not generated against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategorySiblingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated with attachToParent false so the call returns the layout's own root, which bind
        // needs; attaching is done afterwards by addView.
        View root = inflater.inflate(LayoutIds.item_category_siblings_ctg_text_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
