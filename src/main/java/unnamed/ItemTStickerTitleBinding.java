/*
 * Binds the item_t_sticker_title layout's four text views, two main titles and two subtitles, to
 * final fields of a typed holder. inflate builds the layout, optionally attaches it, and passes
 * the root to bind. bind looks up the four views in order and returns a holder only when all of
 * them exist; otherwise it throws an error that names the first missing ID. The root is cast to
 * ConstraintLayout.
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

public final class ItemTStickerTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvMainTitle1;

    @NonNull
    public final AppCompatTextView tvMainTitle2;

    @NonNull
    public final AppCompatTextView tvSubTitle1;

    @NonNull
    public final AppCompatTextView tvSubTitle2;

    public ItemTStickerTitleBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2, @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2) {
        this.root = root;
        this.tvMainTitle1 = tvMainTitle1;
        this.tvMainTitle2 = tvMainTitle2;
        this.tvSubTitle1 = tvSubTitle1;
        this.tvSubTitle2 = tvSubTitle2;
    }

    @NonNull
    public static ItemTStickerTitleBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so the error can name the missing view.
        int id = ViewIds.tvMainTitle1;
        AppCompatTextView tvMainTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        // If tvMainTitle1 is absent, every branch is skipped, and id keeps its initial value for
        // the throw.
        if (tvMainTitle1 != null) {
            int tvMainTitle2Id = ViewIds.tvMainTitle2;
            AppCompatTextView tvMainTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(view, tvMainTitle2Id);
            if (tvMainTitle2 != null) {
                int tvSubTitle1Id = ViewIds.tvSubTitle1;
                AppCompatTextView tvSubTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(view, tvSubTitle1Id);
                if (tvSubTitle1 != null) {
                    int tvSubTitle2Id = ViewIds.tvSubTitle2;
                    AppCompatTextView tvSubTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(view, tvSubTitle2Id);
                    if (tvSubTitle2 != null) {
                        // All four children are non-null here, and the view itself is cast to
                        // ConstraintLayout to serve as root.
                        return new ItemTStickerTitleBinding((ConstraintLayout) view, tvMainTitle1, tvMainTitle2, tvSubTitle1, tvSubTitle2);
                    }
                    // Reached when only tvSubTitle2 is missing; each outer else records its own
                    // lookup's ID in the same way.
                    id = tvSubTitle2Id;
                } else {
                    id = tvSubTitle1Id;
                }
            } else {
                id = tvMainTitle2Id;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemTStickerTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is neither attached nor given layout params from one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTStickerTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true; the parent serves only for
        // layout params, and attaching happens just below.
        View inflate = layoutInflater.inflate(LayoutIds.item_t_sticker_title, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
