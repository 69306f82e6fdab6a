/*
 * A view binding for the timedeal item layout, whose root is a ConstraintLayout holding a
 * GlobalRollingViewPager. Both inflate overloads inflate the layout and pass it to bind, which
 * finds the pager by id and wraps both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewpager2.GlobalRollingViewPager;

public final class TimedealItemBinding2
implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final GlobalRollingViewPager rvPager;

    public TimedealItemBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull GlobalRollingViewPager globalRollingViewPager) {
        this.root = constraintLayout;
        this.rvPager = globalRollingViewPager;
    }

    @NonNull
    public static TimedealItemBinding2 bind(@NonNull View view) {
        // Searches the children of the given view for the pager id; if the pager is missing, the
        // view does not match this layout.
        GlobalRollingViewPager globalRollingViewPager = (GlobalRollingViewPager)ViewBindings.findChildViewById(view, ViewIds.rvPager);
        if (globalRollingViewPager == null) {
            String resourceName = view.getResources().getResourceName(ViewIds.rvPager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Casts the bound view to ConstraintLayout, so any other root type throws
        // ClassCastException.
        return new TimedealItemBinding2((ConstraintLayout)view, globalRollingViewPager);
    }

    @NonNull
    public static TimedealItemBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return TimedealItemBinding2.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TimedealItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // Inflates without attaching, so the parent only supplies layout params; if the flag is
        // set, the view is added afterward, which requires a non-null parent.
        View view = layoutInflater.inflate(LayoutIds.item_t_pm_timedeal_item, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return TimedealItemBinding2.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
