/*
 * Binds a LinearLayout row holding a TKilrTimedealHeaderView and a nested timedeal item. inflate
 * builds the tree, then bind finds both children by id and wraps the item in its own
 * TimedealItemBinding3. If a child is absent, bind throws NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.kilrtimedeal.timer.TKilrTimedealHeaderView;

/**
 * A view binding for layout item_t_kilr_timedeal_single
 */
public final class ItemTKilrTimedealSingleBinding implements ViewBinding {

    @NonNull
    public final TKilrTimedealHeaderView headerTimedeal;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TimedealItemBinding3 vTimedealItem;


    public ItemTKilrTimedealSingleBinding(@NonNull LinearLayout rootView, @NonNull TKilrTimedealHeaderView headerTimedeal, @NonNull TimedealItemBinding3 vTimedealItem) {
        this.rootView = rootView;
        this.headerTimedeal = headerTimedeal;
        this.vTimedealItem = vTimedealItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTKilrTimedealSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTKilrTimedealSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but attaches afterwards. attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_t_kilr_timedeal_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemTKilrTimedealSingleBinding.bind(root);
    }

    @NonNull
    public static ItemTKilrTimedealSingleBinding bind(@NonNull View rootView) {
        // id holds the view that could not be found when the block is left early.
        int id;
        // Each break leaves the block with id holding the failed lookup. A full match returns from
        // inside the block, so the throw below runs only on a miss.
        missingId:
        {
            id = R.id.headerTimedeal;
            TKilrTimedealHeaderView headerTimedeal = ViewBindings.findChildViewById(rootView, id);
            if (headerTimedeal == null) {
                break missingId;
            }

            id = R.id.vTimedealItem;
            View vTimedealItem = ViewBindings.findChildViewById(rootView, id);
            if (vTimedealItem == null) {
                break missingId;
            }
            // The nested item gets its own binding, which runs its own lookups within that
            // subtree.
            TimedealItemBinding3 binding3 = TimedealItemBinding3.bind(vTimedealItem);

            return new ItemTKilrTimedealSingleBinding((LinearLayout) rootView,
                    headerTimedeal, binding3);
        }
        // Turns the id into its resource name, in the form package:id/headerTimedeal, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
