/*
 * Holds typed references to the nineteen child views of a review-post layout, plus its
 * ConstraintLayout root. inflate creates the tree detached, optionally adds it to a parent, and
 * hands it to bind. bind looks the children up one by one in a fixed order. The first absent child
 * stops the lookup and produces a NullPointerException naming that child's resource; the binding
 * is built only when all are found. Fields are final and set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.common.review.cmm.view.ReviewHelpfulButton;
import com.tool.component.ButtonComponent;

public final class ReviewPostBinding implements ViewBinding {
    /**
     * Root of the inflated layout. getRoot returns it, and bind casts the passed view to this
     * type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ReviewHelpfulButton btnHelpful;

    @NonNull
    public final ButtonComponent btnMore;

    @NonNull
    public final ButtonComponent btnReviewMore;

    /**
     * A ConstraintLayout Group has no children of its own but references other views by ID, so
     * visibility set on it applies to all the views it references.
     */
    @NonNull
    public final Group gReport;

    /**
     * Guidelines are zero-size layout helpers that other views constrain to. They are bound like
     * any other child and must be present.
     */
    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    @NonNull
    public final AppCompatRatingBar rbRate;

    @NonNull
    public final RecyclerView rvBottomInfo;

    @NonNull
    public final RecyclerView rvThumbnail;

    /**
     * Space views only take up room in the layout and draw nothing.
     */
    @NonNull
    public final Space sMiddle;

    @NonNull
    public final Space sTop;

    @NonNull
    public final AppCompatTextView tvDateWritten;

    @NonNull
    public final TextView tvItemNm;

    @NonNull
    public final AppCompatTextView tvMbrId;

    @NonNull
    public final AppCompatTextView tvReport;

    @NonNull
    public final AppCompatTextView tvReviewBody;

    @NonNull
    public final AppCompatTextView tvTopInfo;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vTopLine;

    /**
     * Arguments must be in the same order as the fields. bind passes them in exactly this order,
     * so reordering parameters here needs the same change in bind.
     */
    public ReviewPostBinding(@NonNull ConstraintLayout root,
            @NonNull ReviewHelpfulButton btnHelpful, @NonNull ButtonComponent btnMore,
            @NonNull ButtonComponent btnReviewMore, @NonNull Group gReport,
            @NonNull Guideline glLeft, @NonNull Guideline glRight,
            @NonNull AppCompatRatingBar rbRate, @NonNull RecyclerView rvBottomInfo,
            @NonNull RecyclerView rvThumbnail, @NonNull Space sMiddle, @NonNull Space sTop,
            @NonNull AppCompatTextView tvDateWritten, @NonNull TextView tvItemNm,
            @NonNull AppCompatTextView tvMbrId, @NonNull AppCompatTextView tvReport,
            @NonNull AppCompatTextView tvReviewBody, @NonNull AppCompatTextView tvTopInfo,
            @NonNull View vLine, @NonNull View vTopLine) {
        this.root = root;
        this.btnHelpful = btnHelpful;
        this.btnMore = btnMore;
        this.btnReviewMore = btnReviewMore;
        this.gReport = gReport;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.rbRate = rbRate;
        this.rvBottomInfo = rvBottomInfo;
        this.rvThumbnail = rvThumbnail;
        this.sMiddle = sMiddle;
        this.sTop = sTop;
        this.tvDateWritten = tvDateWritten;
        this.tvItemNm = tvItemNm;
        this.tvMbrId = tvMbrId;
        this.tvReport = tvReport;
        this.tvReviewBody = tvReviewBody;
        this.tvTopInfo = tvTopInfo;
        this.vLine = vLine;
        this.vTopLine = vTopLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for a detached inflate: no parent and nothing attached.
     */
    @NonNull
    public static ReviewPostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ReviewPostBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, even when a parent is given, so the returned
        // view is the layout root itself rather than the parent. Attaching happens in the next
        // step.
        View root = layoutInflater.inflate(LayoutIds.pd_view_review_post, parent, false);
        // If attachToParent is true and parent is null, addView fails with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewPostBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the ID just searched.
        // The code after the block can then report exactly which view was missing.
        missingId: {
            // Lookups run in field order and only the first missing view is reported. For example,
            // if both rbRate and vLine are absent, id is ViewIds.rbRate when the block exits.
            id = ViewIds.btnHelpful;
            ReviewHelpfulButton btnHelpful = ViewBindings.findChildViewById(rootView, id);
            if (btnHelpful == null) {
                break missingId;
            }

            id = ViewIds.btnMore;
            ButtonComponent btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = ViewIds.btnReviewMore;
            ButtonComponent btnReviewMore = ViewBindings.findChildViewById(rootView, id);
            if (btnReviewMore == null) {
                break missingId;
            }

            // The Group is looked up as a child like a regular view, so it must be declared inside
            // this layout.
            id = ViewIds.gReport;
            Group gReport = ViewBindings.findChildViewById(rootView, id);
            if (gReport == null) {
                break missingId;
            }

            id = ViewIds.glLeft;
            Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLeft == null) {
                break missingId;
            }

            id = ViewIds.glRight;
            Guideline glRight = ViewBindings.findChildViewById(rootView, id);
            if (glRight == null) {
                break missingId;
            }

            id = ViewIds.rbRate;
            AppCompatRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
            if (rbRate == null) {
                break missingId;
            }

            id = ViewIds.rvBottomInfo;
            RecyclerView rvBottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomInfo == null) {
                break missingId;
            }

            id = ViewIds.rvThumbnail;
            RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rvThumbnail == null) {
                break missingId;
            }

            id = ViewIds.sMiddle;
            Space sMiddle = ViewBindings.findChildViewById(rootView, id);
            if (sMiddle == null) {
                break missingId;
            }

            id = ViewIds.sTop;
            Space sTop = ViewBindings.findChildViewById(rootView, id);
            if (sTop == null) {
                break missingId;
            }

            id = ViewIds.tvDateWritten;
            AppCompatTextView tvDateWritten = ViewBindings.findChildViewById(rootView, id);
            if (tvDateWritten == null) {
                break missingId;
            }

            // tvItemNm is a plain TextView, unlike its AppCompatTextView siblings. The declared
            // type must match the inflated class, or the assignment fails with a
            // ClassCastException.
            id = ViewIds.tvItemNm;
            TextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNm == null) {
                break missingId;
            }

            id = ViewIds.tvMbrId;
            AppCompatTextView tvMbrId = ViewBindings.findChildViewById(rootView, id);
            if (tvMbrId == null) {
                break missingId;
            }

            id = ViewIds.tvReport;
            AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = ViewIds.tvReviewBody;
            AppCompatTextView tvReviewBody = ViewBindings.findChildViewById(rootView, id);
            if (tvReviewBody == null) {
                break missingId;
            }

            id = ViewIds.tvTopInfo;
            AppCompatTextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTopInfo == null) {
                break missingId;
            }

            id = ViewIds.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = ViewIds.vTopLine;
            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The cast requires the root view to
            // be a ConstraintLayout.
            return new ReviewPostBinding((ConstraintLayout) rootView, btnHelpful, btnMore,
                    btnReviewMore, gReport, glLeft, glRight, rbRate, rvBottomInfo, rvThumbnail,
                    sMiddle, sTop, tvDateWritten, tvItemNm, tvMbrId, tvReport, tvReviewBody,
                    tvTopInfo, vLine, vTopLine);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the ID has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, matching the non-null contract that the binding's
        // fields carry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
