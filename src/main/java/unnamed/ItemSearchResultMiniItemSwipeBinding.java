/*
 * Wraps the inflated item_search_result_mini_item_swipe layout, holding its FrameLayout root and
 * the swipe view found under it by ID. inflate builds the view tree with the LayoutInflater, adds
 * it to the parent when asked, then hands it to bind. bind looks up the child and either returns a
 * binding or throws when the child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.ProdUnitMiniImageSwipeView;

/**
 * View Binding objects for {@code item_search_result_mini_item_swipe.xml}.
 */
public final class ItemSearchResultMiniItemSwipeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProdUnitMiniImageSwipeView vAdSwipe;

    public ItemSearchResultMiniItemSwipeBinding(@NonNull FrameLayout root, @NonNull ProdUnitMiniImageSwipeView vAdSwipe) {
        this.root = root;
        this.vAdSwipe = vAdSwipe;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSearchResultMiniItemSwipeBinding bind(@NonNull View rootView) {

        // The ID is declared outside the labeled block so the error path after it can still name
        // the view that was not found.
        int id;
        missingId:
        {
            id = ViewIds.vAdSwipe;
            ProdUnitMiniImageSwipeView vAdSwipe = ViewBindings.findChildViewById(rootView, id);
            if (vAdSwipe == null) {
                // Leaving the block skips the constructor and falls through to the exception
                // below, so no binding with a null swipe view is built.
                break missingId;
            }

            // The root is cast without a check, so a root of another type throws
            // ClassCastException here.
            return new ItemSearchResultMiniItemSwipeBinding((FrameLayout) rootView, vAdSwipe);
        }
        // getResourceName turns the numeric ID into its resource name, so the message points to
        // the exact view.
        String missingId = rootView.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSearchResultMiniItemSwipeBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultMiniItemSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which bind needs; the parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.item_search_result_mini_item_swipe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
