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

/**
 * Holds the views of the item_history_trip layout; every field is required, and bind fails if any
 * one is absent.
 */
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
     * Arguments are taken in a fixed order that bind must match; swapping two of the same type,
     * such as the guidelines or text views, compiles but wires the wrong view.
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
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = ViewIds.bThumbnail;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrier2 != null) {
                id = ViewIds.cbCheck;
                CheckBoxComponent checkBoxComponent = (CheckBoxComponent) ViewBindings.findChildViewById(view, id);
                if (checkBoxComponent != null) {
                    id = ViewIds.glBottom;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        id = ViewIds.glStart;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                        if (guideline2 != null) {
                            id = ViewIds.glTop;
                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (guideline3 != null) {
                                id = ViewIds.sdThumbnail;
                                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                                if (simpleDraweeView != null) {
                                    id = ViewIds.tvDateInfo;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatTextView != null) {
                                        id = ViewIds.tvDetailInfo;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatTextView2 != null) {
                                            id = ViewIds.tvMallNm;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatTextView3 != null) {
                                                id = ViewIds.tvTripNm;
                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatTextView4 != null) {
                                                    // The root view is cast to ConstraintLayout; a
                                                    // layout with a different root type fails here with
                                                    // ClassCastException.
                                                    return new HistoryTripItemBinding((ConstraintLayout) view, barrier, barrier2, checkBoxComponent, guideline, guideline2, guideline3, simpleDraweeView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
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
        // Only reached when a lookup returns null; the message names the first missing view in
        // lookup order, not all missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static HistoryTripItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HistoryTripItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is never attached by the inflater; attaching is done separately below so bind
        // always receives the inflated root.
        View inflate = layoutInflater.inflate(LayoutIds.item_history_trip, viewGroup, false);
        // If attachToParent is true, viewGroup must not be null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
