/*
 * Gives typed access to a live-message layout: a ConstraintLayout root holding two guidelines and
 * a RecyclerView. The inflate methods build the view tree from the layout resource and hand it to
 * bind. bind looks up each child by id and builds the binding only when all three are found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guideLineL;

    @NonNull
    public final Guideline guideLineR;

    @NonNull
    public final RecyclerView rvLiveMsg;

    public LiveMsgBinding(@NonNull ConstraintLayout rootLayout,
                           @NonNull Guideline guideLineL,
                           @NonNull Guideline guideLineR,
                           @NonNull RecyclerView rvLiveMsg) {
        this.rootLayout = rootLayout;
        this.guideLineL = guideLineL;
        this.guideLineR = guideLineR;
        this.rvLiveMsg = rvLiveMsg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveMsgBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The inflater is never asked to attach; the view is added by hand only when requested.
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(LayoutIds.pd_layout_detail_live_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveMsgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup so the error after the block reports the first view not
        // found, checked in this order.
        missingId: {
            id = ViewIds.guideLineL;
            Guideline guideLineL = ViewBindings.findChildViewById(rootView, id);
            if (guideLineL == null) {
                break missingId;
            }

            id = ViewIds.guideLineR;
            Guideline guideLineR = ViewBindings.findChildViewById(rootView, id);
            if (guideLineR == null) {
                break missingId;
            }

            id = ViewIds.rvLiveMsg;
            RecyclerView rvLiveMsg = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveMsg == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a non-ConstraintLayout root throws
            // ClassCastException instead of the missing-view error.
            return new LiveMsgBinding((ConstraintLayout) rootView, guideLineL, guideLineR, rvLiveMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
