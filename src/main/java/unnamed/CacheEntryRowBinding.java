/*
 * Holds typed references to the views of the admin_test_web_storage_inner row: a ConstraintLayout
 * root with a barrier, an arrow icon and four text views. The inflate methods build that view
 * tree, optionally add it to a parent, and then pass it to bind. bind resolves each child id in a
 * fixed order and either returns a fully populated binding or throws. As a result, every field of
 * a returned instance is non-null. The root must be a ConstraintLayout for the cast in bind to
 * succeed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CacheEntryRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier brContents;

    /**
     * 화살표 아이콘
     */
    @NonNull
    public final ImageView ivArrow;

    /**
     * 만료일
     */
    @NonNull
    public final TextView tvExpireDate;

    /**
     * 키
     */
    @NonNull
    public final TextView tvKey;

    /**
     * 타입
     */
    @NonNull
    public final TextView tvType;

    /**
     * 값
     */
    @NonNull
    public final TextView tvValue;

    /**
     * Stores the arguments as given, with no checks; bind calls it only after every child lookup
     * has succeeded.
     */
    public CacheEntryRowBinding(@NonNull ConstraintLayout root, @NonNull Barrier brContents,
            @NonNull ImageView ivArrow, @NonNull TextView tvExpireDate, @NonNull TextView tvKey,
            @NonNull TextView tvType, @NonNull TextView tvValue) {
        this.root = root;
        this.brContents = brContents;
        this.ivArrow = ivArrow;
        this.tvExpireDate = tvExpireDate;
        this.tvKey = tvKey;
        this.tvType = tvType;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent to generate them, the layout params declared on the row's XML root are not
     * applied.
     */
    @NonNull
    public static CacheEntryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CacheEntryRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout params, but attachToRoot stays false so
        // inflate returns the row itself, which is what bind needs.
        View root = inflater.inflate(LayoutIds.admin_test_web_storage_inner, parent, false);
        if (attachToParent) {
            // This line runs only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CacheEntryRowBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // A failed check breaks out of this labeled block with id still holding the id that
        // failed, which skips the return.
        missingId: {
            id = ViewIds.brContents;
            Barrier brContents = ViewBindings.findChildViewById(rootView, id);
            if (brContents == null) {
                break missingId;
            }

            id = ViewIds.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = ViewIds.tvExpireDate;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = ViewIds.tvKey;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = ViewIds.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = ViewIds.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException.
            return new CacheEntryRowBinding((ConstraintLayout) rootView, brContents, ivArrow,
                    tvExpireDate, tvKey, tvType, tvValue);
        }
        // Turns the numeric id into its package:type/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
