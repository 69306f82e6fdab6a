package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.progress.StoreHorizontalProgressBar;
import com.tool.component.ButtonComponent;
import com.tool.viewgroup.ConfigureConstraintLayout;
import com.tool.viewpager2.GlobalRollingViewPager;

public final class RollingBannerBinding3 implements ViewBinding {
    /**
     * Unlike the other fields, the root is not looked up by ID; it is the view passed to bind,
     * cast to ConfigureConstraintLayout.
     */
    @NonNull
    public final ConfigureConstraintLayout rootView;

    @NonNull
    public final GlobalRollingViewPager avpPager;

    @NonNull
    public final ButtonComponent btnAll;

    @NonNull
    public final ButtonComponent btnPlayPause;

    /**
     * clRvpContainer is a separate child ConstraintLayout found by its own ID, distinct from the
     * root.
     */
    @NonNull
    public final ConstraintLayout clRvpContainer;

    @NonNull
    public final StoreHorizontalProgressBar progressBar;

    @NonNull
    public final TextView tvMainTitle1;

    @NonNull
    public final TextView tvMainTitle2;

    @NonNull
    public final TextView tvSubTitle1;

    public RollingBannerBinding3(@NonNull ConfigureConstraintLayout rootView, @NonNull GlobalRollingViewPager avpPager, @NonNull ButtonComponent btnAll, @NonNull ButtonComponent btnPlayPause, @NonNull ConstraintLayout clRvpContainer, @NonNull StoreHorizontalProgressBar progressBar, @NonNull TextView tvMainTitle1, @NonNull TextView tvMainTitle2, @NonNull TextView tvSubTitle1) {
        this.rootView = rootView;
        this.avpPager = avpPager;
        this.btnAll = btnAll;
        this.btnPlayPause = btnPlayPause;
        this.clRvpContainer = clRvpContainer;
        this.progressBar = progressBar;
        this.tvMainTitle1 = tvMainTitle1;
        this.tvMainTitle2 = tvMainTitle2;
        this.tvSubTitle1 = tvSubTitle1;
    }

    @NonNull
    public static RollingBannerBinding3 bind(@NonNull View rootView) {
        // Each nested check runs only after the previous child is found, so the pager is checked
        // first. If avpPager is absent, no further lookups happen and id still equals
        // ViewIds.avpPager.
        int id = ViewIds.avpPager;
        View view = ViewBindings.findChildViewById(rootView, id);
        GlobalRollingViewPager avpPager = (GlobalRollingViewPager) view;
        if (avpPager != null) {
            id = ViewIds.btnAll;
            view = ViewBindings.findChildViewById(rootView, id);
            ButtonComponent btnAll = (ButtonComponent) view;
            if (btnAll != null) {
                id = ViewIds.btnPlayPause;
                view = ViewBindings.findChildViewById(rootView, id);
                ButtonComponent btnPlayPause = (ButtonComponent) view;
                if (btnPlayPause != null) {
                    id = ViewIds.clRvpContainer;
                    view = ViewBindings.findChildViewById(rootView, id);
                    // The casts assume each ID maps to the listed view class; a mismatched type
                    // throws ClassCastException instead of the missing-view exception.
                    ConstraintLayout clRvpContainer = (ConstraintLayout) view;
                    if (clRvpContainer != null) {
                        id = ViewIds.progressBar;
                        view = ViewBindings.findChildViewById(rootView, id);
                        StoreHorizontalProgressBar progressBar = (StoreHorizontalProgressBar) view;
                        if (progressBar != null) {
                            id = ViewIds.tvMainTitle1;
                            view = ViewBindings.findChildViewById(rootView, id);
                            TextView tvMainTitle1 = (TextView) view;
                            if (tvMainTitle1 != null) {
                                id = ViewIds.tvMainTitle2;
                                view = ViewBindings.findChildViewById(rootView, id);
                                TextView tvMainTitle2 = (TextView) view;
                                if (tvMainTitle2 != null) {
                                    id = ViewIds.tvSubTitle1;
                                    view = ViewBindings.findChildViewById(rootView, id);
                                    TextView tvSubTitle1 = (TextView) view;
                                    if (tvSubTitle1 != null) {
                                        // The root cast happens only here, after all eight lookups
                                        // succeed.
                                        return new RollingBannerBinding3((ConfigureConstraintLayout) rootView, avpPager, btnAll, btnPlayPause, clRvpContainer, progressBar, tvMainTitle1, tvMainTitle2, tvSubTitle1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs, with id holding the ID of the first
        // lookup that returned null. For example, it is ViewIds.tvMainTitle2 when tvMainTitle2 and
        // tvSubTitle1 are both absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RollingBannerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RollingBannerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, and addView attaches it only when
        // asked; that branch needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_t_center_rolling_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConfigureConstraintLayout getRoot() {
        return rootView;
    }
}
