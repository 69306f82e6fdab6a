/*
 * Holds typed references to the views of the item_history_trip layout: a ConstraintLayout root and
 * eleven children. Either inflate overload creates the layout detached, adds it to a parent only
 * on request, and hands the root to bind. bind looks up each child in a fixed order and stops at
 * the first one missing, throwing with that view's resource name. Only when all eleven are found
 * does it build the binding, whose constructor just stores the references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.CheckBoxComponent;

public final class HistoryTripItemBinding implements ViewBinding {

    @NonNull
    public final Barrier bCheckbox;

    @NonNull
    public final Barrier bThumbnail;

    @NonNull
    public final CheckBoxComponent cbCheck;

    @NonNull
    public final Guideline glBottom;

    @NonNull
    public final Guideline glStart;

    @NonNull
    public final Guideline glTop;

    /**
     * This is the view given to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SimpleDraweeView sdThumbnail;

    @NonNull
    public final AppCompatTextView tvDateInfo;

    @NonNull
    public final AppCompatTextView tvDetailInfo;

    @NonNull
    public final AppCompatTextView tvMallNm;

    @NonNull
    public final AppCompatTextView tvTripNm;

    /**
     * Does no lookups or null checks, and the NonNull marks are not enforced at runtime. Two
     * Barriers, three Guidelines and four text views share types, so swapping same-typed arguments
     * compiles but binds the wrong views.
     */
    public HistoryTripItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bCheckbox, @NonNull Barrier bThumbnail, @NonNull CheckBoxComponent cbCheck, @NonNull Guideline glBottom, @NonNull Guideline glStart, @NonNull Guideline glTop, @NonNull SimpleDraweeView sdThumbnail, @NonNull AppCompatTextView tvDateInfo, @NonNull AppCompatTextView tvDetailInfo, @NonNull AppCompatTextView tvMallNm, @NonNull AppCompatTextView tvTripNm) {
        this.rootView = rootView;
        this.bCheckbox = bCheckbox;
        this.bThumbnail = bThumbnail;
        this.cbCheck = cbCheck;
        this.glBottom = glBottom;
        this.glStart = glStart;
        this.glTop = glTop;
        this.sdThumbnail = sdThumbnail;
        this.tvDateInfo = tvDateInfo;
        this.tvDetailInfo = tvDetailInfo;
        this.tvMallNm = tvMallNm;
        this.tvTripNm = tvTripNm;
    }

    @NonNull
    public static HistoryTripItemBinding bind(@NonNull View view) {
        // id is set before each lookup, so when the lookup returns null id still names the view that
        // was missing.
        int id = ViewIds.bCheckbox;
        // findChildViewById searches below the given view, not the view itself. It returns null
        // when no descendant carries the id.
        Barrier bCheckbox = (Barrier) ViewBindings.findChildViewById(view, id);
        if (bCheckbox != null) {
            id = ViewIds.bThumbnail;
            Barrier bThumbnail = (Barrier) ViewBindings.findChildViewById(view, id);
            if (bThumbnail != null) {
                id = ViewIds.cbCheck;
                CheckBoxComponent cbCheck = (CheckBoxComponent) ViewBindings.findChildViewById(view, id);
                if (cbCheck != null) {
                    id = ViewIds.glBottom;
                    Guideline glBottom = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (glBottom != null) {
                        id = ViewIds.glStart;
                        Guideline glStart = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (glStart != null) {
                            id = ViewIds.glTop;
                            Guideline glTop = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (glTop != null) {
                                id = ViewIds.sdThumbnail;
                                SimpleDraweeView sdThumbnail = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                                if (sdThumbnail != null) {
                                    id = ViewIds.tvDateInfo;
                                    AppCompatTextView tvDateInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvDateInfo != null) {
                                        id = ViewIds.tvDetailInfo;
                                        AppCompatTextView tvDetailInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvDetailInfo != null) {
                                            id = ViewIds.tvMallNm;
                                            AppCompatTextView tvMallNm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvMallNm != null) {
                                                id = ViewIds.tvTripNm;
                                                AppCompatTextView tvTripNm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvTripNm != null) {
                                                    // The root is cast only after all eleven lookups
                                                    // succeed. A root that is not a ConstraintLayout
                                                    // therefore fails here with a ClassCastException
                                                    // rather than the missing-view message.
                                                    return new HistoryTripItemBinding((ConstraintLayout) view, bCheckbox, bThumbnail, cbCheck, glBottom, glStart, glTop, sdThumbnail, tvDateInfo, tvDetailInfo, tvMallNm, tvTripNm);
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
        }
        // Reached only after a null lookup. For example, if cbCheck is absent, id holds
        // ViewIds.cbCheck, the message names that resource, and the eight later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HistoryTripItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attaching, the returned root has no parent, and the caller must
        // add it to a view group.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received, typed as the layout's root class.
        return this.rootView;
    }

    @NonNull
    public static HistoryTripItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A non-null viewGroup passed with false still lets the inflater give the root that
        // parent's layout params, without adding the root to it.
        View inflate = layoutInflater.inflate(LayoutIds.item_history_trip, viewGroup, false);
        // If attachToParent is true, viewGroup must not be null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
