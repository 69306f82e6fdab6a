/*
 * Binds the nine child views of the item_t_pm_together_link layout to typed final fields, with the
 * root cast to ConstraintLayout. bind looks the children up by ID in a fixed order, stops at the
 * first one that is missing, and throws NullPointerException naming that view's resource. The
 * inflate overloads inflate the layout, add it to a parent if asked, and then call bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class ItemTPmTogetherLinkBinding implements ViewBinding {
    @NonNull
    public final Guideline glEnd;
    @NonNull
    public final Guideline glStart;
    @NonNull
    public final RecyclerView rvTab;
    @NonNull
    public final GlobalRollingViewPager rvpBanner;
    @NonNull
    public final SimpleDraweeView sdvBackground;
    @NonNull
    public final SimpleDraweeView sdvLogo;
    @NonNull
    public final TextView tvAllPage;
    @NonNull
    public final TextView tvCurrentPage;
    @NonNull
    public final TextView tvSlash;
    @NonNull
    public final ConstraintLayout root;

    public ItemTPmTogetherLinkBinding(@NonNull ConstraintLayout root, @NonNull Guideline glEnd,
                                       @NonNull Guideline glStart, @NonNull RecyclerView rvTab,
                                       @NonNull GlobalRollingViewPager rvpBanner, @NonNull SimpleDraweeView sdvBackground,
                                       @NonNull SimpleDraweeView sdvLogo, @NonNull TextView tvAllPage,
                                       @NonNull TextView tvCurrentPage, @NonNull TextView tvSlash) {
        this.root = root;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.rvTab = rvTab;
        this.rvpBanner = rvpBanner;
        this.sdvBackground = sdvBackground;
        this.sdvLogo = sdvLogo;
        this.tvAllPage = tvAllPage;
        this.tvCurrentPage = tvCurrentPage;
        this.tvSlash = tvSlash;
    }

    @NonNull
    public static ItemTPmTogetherLinkBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the throw below the nested checks names the
        // view that was missing. For example, if glEnd and glStart are found but rvTab is not, id
        // still holds ViewIds.rvTab.
        int id = ViewIds.glEnd;
        Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (glEnd != null) {
            id = ViewIds.glStart;
            Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (glStart != null) {
                id = ViewIds.rvTab;
                RecyclerView rvTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvTab != null) {
                    id = ViewIds.rvpBanner;
                    GlobalRollingViewPager rvpBanner = (GlobalRollingViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (rvpBanner != null) {
                        id = ViewIds.sdvBackground;
                        SimpleDraweeView sdvBackground = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                        if (sdvBackground != null) {
                            id = ViewIds.sdvLogo;
                            SimpleDraweeView sdvLogo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                            if (sdvLogo != null) {
                                id = ViewIds.tvAllPage;
                                TextView tvAllPage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAllPage != null) {
                                    id = ViewIds.tvCurrentPage;
                                    TextView tvCurrentPage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvCurrentPage != null) {
                                        id = ViewIds.tvSlash;
                                        TextView tvSlash = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvSlash != null) {
                                            // The root itself is cast, so a layout whose root is
                                            // not a ConstraintLayout throws ClassCastException
                                            // here.
                                            return new ItemTPmTogetherLinkBinding((ConstraintLayout) rootView, glEnd, glStart, rvTab, rvpBanner, sdvBackground, sdvLogo, tvAllPage, tvCurrentPage, tvSlash);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the ID held in
        // id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTPmTogetherLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the result's root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTPmTogetherLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This always passes false so that inflate returns the layout's own root, not the parent,
        // and bind receives that root. Attaching is then done by hand.
        View root = inflater.inflate(LayoutIds.item_t_pm_together_link, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast and stored.
        return root;
    }
}
