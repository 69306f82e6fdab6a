/*
 * View binding for the item_t_video_rolling_banner layout. inflate builds the view tree from the
 * layout, attaches it to a parent only when asked, and passes the root to bind. bind resolves
 * seven required children by ID, casts each one to its declared type, and builds a binding that
 * holds them along with the root, cast to ConstraintLayout. Every call to bind performs a new
 * lookup and returns a new binding object. When any required child cannot be found, a
 * NullPointerException is thrown instead of a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.RollingPlayPauseView;
import com.tool.component.ButtonComponent;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class VideoRollingBannerBinding
    implements ViewBinding
{

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RollingPlayPauseView bcPlayPause;
    @NonNull
    public final ButtonComponent bcShowAll;
    @NonNull
    public final Group gpController;
    @NonNull
    public final Space sController;
    @NonNull
    public final TextView tvPageCount;
    @NonNull
    public final TextView tvPageTotal;
    @NonNull
    public final GlobalRollingViewPager vpRollingPager;

    /**
     * Only stores the given views; callers are expected to go through bind, which has checked that
     * none of them is null.
     */
    public VideoRollingBannerBinding(@NonNull ConstraintLayout constraintlayout, @NonNull RollingPlayPauseView rollingplaypauseview, @NonNull ButtonComponent buttoncomponent, @NonNull Group group, @NonNull Space space, @NonNull TextView textview, @NonNull TextView textview1, @NonNull GlobalRollingViewPager globalrollingviewpager)
    {
        rootView = constraintlayout;
        bcPlayPause = rollingplaypauseview;
        bcShowAll = buttoncomponent;
        gpController = group;
        sController = space;
        tvPageCount = textview;
        tvPageTotal = textview1;
        vpRollingPager = globalrollingviewpager;
    }

    @NonNull
    public static VideoRollingBannerBinding bind(@NonNull View view)
    {
        // Children are looked up in a fixed order and the chain stops at the first one missing. At
        // that point id still holds that child's ID, so the exception below names it.
        int id = ViewIds.bcPlayPause;
        // Each cast throws ClassCastException when a view with this ID exists but has a different
        // type.
        RollingPlayPauseView rollingplaypauseview = (RollingPlayPauseView)ViewBindings.findChildViewById(view, id);
        if (rollingplaypauseview != null)
        {
            id = ViewIds.bcShowAll;
            ButtonComponent buttoncomponent = (ButtonComponent)ViewBindings.findChildViewById(view, id);
            if (buttoncomponent != null)
            {
                id = ViewIds.gpController;
                Group group = (Group)ViewBindings.findChildViewById(view, id);
                if (group != null)
                {
                    id = ViewIds.sController;
                    Space space = (Space)ViewBindings.findChildViewById(view, id);
                    if (space != null)
                    {
                        id = ViewIds.tvPageCount;
                        TextView textview = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textview != null)
                        {
                            id = ViewIds.tvPageTotal;
                            TextView textview1 = (TextView)ViewBindings.findChildViewById(view, id);
                            if (textview1 != null)
                            {
                                id = ViewIds.vpRollingPager;
                                GlobalRollingViewPager globalrollingviewpager = (GlobalRollingViewPager)ViewBindings.findChildViewById(view, id);
                                if (globalrollingviewpager != null)
                                {
                                    // Reached only when all seven lookups succeeded; a root that
                                    // is not a ConstraintLayout fails here with
                                    // ClassCastException.
                                    return new VideoRollingBannerBinding((ConstraintLayout)view, rollingplaypauseview, buttoncomponent, group, space, textview, textview1, globalrollingviewpager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvPageCount is absent, id still holds ViewIds.tvPageCount, and the message
        // ends with its full "package:id/entry" resource name.
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(view.getResources().getResourceName(id)).toString());
    }

    @NonNull
    public static VideoRollingBannerBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        // Inflates without a parent, so the root gets no parent layout params and stays detached.
        return inflate(layoutinflater, null, false);
    }

    @NonNull
    public static VideoRollingBannerBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean flag)
    {
        // attachToRoot is false so that inflate returns the banner root, not the parent; attaching
        // is done separately below.
        View view = layoutinflater.inflate(LayoutIds.item_t_video_rolling_banner, viewgroup, false);
        if (flag)
        {
            // When the flag is set, the view is added to the parent before bind runs, so a missing
            // child still throws after the view has been attached.
            viewgroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the same view that bind cast to ConstraintLayout.
        return rootView;
    }
}
