/*
 * View binding for the live swipe item layout, holding typed references to the root
 * ConstraintLayout and its eight child views. inflate inflates the layout, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up each child by ID and fails with the name
 * of the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.ranking.RankingView;
import com.tool.component.LabelComponent;
import com.tool.viewgroup.ConstraintCardLayout;
import com.video.view.AutoVideoView;

public final class LiveSwipeItemBinding implements ViewBinding {

    @NonNull
    public final AutoVideoView avvVideo;

    @NonNull
    public final ConstraintLayout clBottomArea;

    @NonNull
    public final ConstraintCardLayout clContent;

    @NonNull
    public final LabelComponent lcBadge;

    @NonNull
    public final LabelComponent lcLive;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvViewCount;

    @NonNull
    public final RankingView vRanking;

    /**
     * References are stored as given; bind is the path that checks each one is non-null first.
     */
    public LiveSwipeItemBinding(@NonNull ConstraintLayout rootView, @NonNull AutoVideoView avvVideo, @NonNull ConstraintLayout clBottomArea, @NonNull ConstraintCardLayout clContent, @NonNull LabelComponent lcBadge, @NonNull LabelComponent lcLive, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewCount, @NonNull RankingView vRanking) {
        this.rootView = rootView;
        this.avvVideo = avvVideo;
        this.clBottomArea = clBottomArea;
        this.clContent = clContent;
        this.lcBadge = lcBadge;
        this.lcLive = lcLive;
        this.tvTitle = tvTitle;
        this.tvViewCount = tvViewCount;
        this.vRanking = vRanking;
    }

    @NonNull
    public static LiveSwipeItemBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names that view. Lookups run in a fixed order and stop at the first missing child.
        int id = R.id.avvVideo;
        AutoVideoView avvVideo = (AutoVideoView) ViewBindings.findChildViewById(view, id);
        if (avvVideo != null) {
            id = R.id.clBottomArea;
            ConstraintLayout clBottomArea = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clBottomArea != null) {
                id = R.id.clContent;
                ConstraintCardLayout clContent = (ConstraintCardLayout) ViewBindings.findChildViewById(view, id);
                if (clContent != null) {
                    id = R.id.lcBadge;
                    LabelComponent lcBadge = (LabelComponent) ViewBindings.findChildViewById(view, id);
                    if (lcBadge != null) {
                        id = R.id.lcLive;
                        LabelComponent lcLive = (LabelComponent) ViewBindings.findChildViewById(view, id);
                        if (lcLive != null) {
                            id = R.id.tvTitle;
                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                id = R.id.tvViewCount;
                                AppCompatTextView tvViewCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvViewCount != null) {
                                    id = R.id.vRanking;
                                    RankingView vRanking = (RankingView) ViewBindings.findChildViewById(view, id);
                                    if (vRanking != null) {
                                        // The view passed in must itself be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        return new LiveSwipeItemBinding((ConstraintLayout) view, avvVideo, clBottomArea, clContent, lcBadge, lcLive, tvTitle, tvViewCount, vRanking);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LiveSwipeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so layout parameters on the layout's root element are not
        // resolved against any parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveSwipeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps the inflated item, not the
        // parent, as the view passed to bind. attachToParent true requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.item_t_ssg_live_swipe_01_inner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same inflated view that was passed to bind.
        return this.rootView;
    }
}
