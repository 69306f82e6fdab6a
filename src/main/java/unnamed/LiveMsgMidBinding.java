/*
 * Ties the live-message layout to typed fields: a FrameLayout root with two close buttons, two
 * LinearLayout rows and two TextViews. Both inflate overloads end in bind, which finds every child
 * by resource ID in declaration order and either builds the binding or throws when one is absent.
 * Fields are final and set once by the constructor, so a binding always reflects the tree it was
 * created from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveMsgMidBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose01;

    @NonNull
    public final ImageView btnClose02;

    @NonNull
    public final LinearLayout layoutLiveMsg01;

    @NonNull
    public final LinearLayout layoutLiveMsg02;

    @NonNull
    public final TextView tvLiveMsg01;

    @NonNull
    public final TextView tvLiveMsg02;

    public LiveMsgMidBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose01,
            @NonNull ImageView btnClose02, @NonNull LinearLayout layoutLiveMsg01,
            @NonNull LinearLayout layoutLiveMsg02, @NonNull TextView tvLiveMsg01,
            @NonNull TextView tvLiveMsg02) {
        this.rootView = rootView;
        this.btnClose01 = btnClose01;
        this.btnClose02 = btnClose02;
        this.layoutLiveMsg01 = layoutLiveMsg01;
        this.layoutLiveMsg02 = layoutLiveMsg02;
        this.tvLiveMsg01 = tvLiveMsg01;
        this.tvLiveMsg02 = tvLiveMsg02;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveMsgMidBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the root then gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveMsgMidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout params from it
        // without adding the view; attachment is done separately below.
        View root = inflater.inflate(LayoutIds.pd_layout_detail_live_msg_mid, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveMsgMidBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is reassigned before each lookup, so after any break it holds the ID that failed; if
        // tvLiveMsg01 is absent, id equals ResourceIds.tvLiveMsg01 and tvLiveMsg02 is never
        // searched.
        missingId: {
            id = ResourceIds.btnClose01;
            ImageView btnClose01 = ViewBindings.findChildViewById(rootView, id);
            if (btnClose01 == null) {
                break missingId;
            }

            id = ResourceIds.btnClose02;
            ImageView btnClose02 = ViewBindings.findChildViewById(rootView, id);
            if (btnClose02 == null) {
                break missingId;
            }

            id = ResourceIds.layoutLiveMsg01;
            LinearLayout layoutLiveMsg01 = ViewBindings.findChildViewById(rootView, id);
            if (layoutLiveMsg01 == null) {
                break missingId;
            }

            id = ResourceIds.layoutLiveMsg02;
            LinearLayout layoutLiveMsg02 = ViewBindings.findChildViewById(rootView, id);
            if (layoutLiveMsg02 == null) {
                break missingId;
            }

            id = ResourceIds.tvLiveMsg01;
            TextView tvLiveMsg01 = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveMsg01 == null) {
                break missingId;
            }

            id = ResourceIds.tvLiveMsg02;
            TextView tvLiveMsg02 = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveMsg02 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast needs the layout root to be a
            // FrameLayout, or ClassCastException follows.
            return new LiveMsgMidBinding((FrameLayout) rootView, btnClose01, btnClose02,
                    layoutLiveMsg01, layoutLiveMsg02, tvLiveMsg01, tvLiveMsg02);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
