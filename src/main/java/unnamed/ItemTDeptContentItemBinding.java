/*
 * Holds typed references to the views of one inflated item layout so callers avoid repeated
 * lookups. inflate builds the view tree and passes it to bind, which finds each required child by
 * id and fails fast if any is absent; the constructor only stores what bind found. The root
 * ConstraintLayout is exposed both as root and as clLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.like.LikeButton;
import com.minolio.feature.product.unit.view.ranking.RankingView;
import com.tool.ad.AdIconView;

public final class ItemTDeptContentItemBinding implements ViewBinding {
    /**
     * Same object as clLayout, because bind passes the root view for both arguments.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AdIconView advIcon;

    @NonNull
    public final Barrier bLabel;

    /**
     * Not looked up as a child: bind casts the root view itself to this type.
     */
    @NonNull
    public final ConstraintLayout clLayout;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final LikeButton lbtnClip;

    @NonNull
    public final RankingView rkvRank;

    @NonNull
    public final Space sBottom;

    @NonNull
    public final SimpleDraweeView sdvImage;

    @NonNull
    public final AppCompatTextView tvMainTitle;

    @NonNull
    public final AppCompatTextView tvSubTitle;

    public ItemTDeptContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull AdIconView advIcon,
            @NonNull Barrier bLabel, @NonNull ConstraintLayout clLayout, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull LikeButton lbtnClip, @NonNull RankingView rkvRank,
            @NonNull Space sBottom, @NonNull SimpleDraweeView sdvImage, @NonNull AppCompatTextView tvMainTitle,
            @NonNull AppCompatTextView tvSubTitle) {
        this.root = rootView;
        this.advIcon = advIcon;
        this.bLabel = bLabel;
        this.clLayout = clLayout;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.lbtnClip = lbtnClip;
        this.rkvRank = rkvRank;
        this.sBottom = sBottom;
        this.sdvImage = sdvImage;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up children one at a time, nesting each later lookup inside the success of the earlier
     * one, so the first missing view stops the chain. The id variable is reassigned before every
     * lookup, so after a failure it still holds the id of the view that was not found.
     */
    @NonNull
    public static ItemTDeptContentItemBinding bind(@NonNull View rootView) {
        String missingId;
        int id = ViewIds.advIcon;
        AdIconView advIcon = (AdIconView) ViewBindings.findChildViewById(rootView, id);
        if (advIcon != null) {
            id = ViewIds.bLabel;
            Barrier bLabel = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (bLabel != null) {
                // The root itself serves as clLayout, so a root that is not a ConstraintLayout
                // fails here with a ClassCastException rather than with the missing-view error.
                ConstraintLayout clLayout = (ConstraintLayout) rootView;
                id = ViewIds.glEnd;
                Guideline glEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (glEnd != null) {
                    id = ViewIds.glStart;
                    Guideline glStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (glStart != null) {
                        id = ViewIds.lbtnClip;
                        LikeButton lbtnClip = (LikeButton) ViewBindings.findChildViewById(rootView, id);
                        if (lbtnClip != null) {
                            id = ViewIds.rkvRank;
                            RankingView rkvRank = (RankingView) ViewBindings.findChildViewById(rootView, id);
                            if (rkvRank != null) {
                                id = ViewIds.sBottom;
                                Space sBottom = (Space) ViewBindings.findChildViewById(rootView, id);
                                if (sBottom != null) {
                                    id = ViewIds.sdvImage;
                                    SimpleDraweeView sdvImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                                    if (sdvImage != null) {
                                        id = ViewIds.tvMainTitle;
                                        AppCompatTextView tvMainTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvMainTitle != null) {
                                            id = ViewIds.tvSubTitle;
                                            AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvSubTitle != null) {
                                                // The root layout fills both the root and the
                                                // clLayout parameters.
                                                return new ItemTDeptContentItemBinding(
                                                        clLayout,
                                                        advIcon,
                                                        bLabel,
                                                        clLayout,
                                                        glEnd,
                                                        glStart,
                                                        lbtnClip,
                                                        rkvRank,
                                                        sBottom,
                                                        sdvImage,
                                                        tvMainTitle,
                                                        tvSubTitle
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that id makes the
        // message identify the absent view, for example the tvSubTitle id when only that view is
        // missing.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form that inflates without a parent and leaves the view detached.
     */
    @NonNull
    public static ItemTDeptContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTDeptContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false so that v is the layout's own root rather than
        // the parent; attaching is done by hand below, and the parent still supplies layout params
        // for the root.
        View v = inflater.inflate(
                LayoutIds.item_t_dept_content_item,
                parent,
                false
        );
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(v);
        }
        // bind runs after attaching, so a layout missing a required view is already in the parent
        // when the exception is thrown.
        return bind(v);
    }
}
