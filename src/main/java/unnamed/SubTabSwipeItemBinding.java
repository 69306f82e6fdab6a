/*
 * View binding for a swipeable sub-tab item. The layout has a ConstraintLayout root with an image
 * frame, a drawee image, an emoji text view, two title text views and two spacer views. inflate
 * creates the layout, optionally adds it to a parent, and passes the root to bind. bind resolves
 * all seven children by id and throws if one is absent, so a built binding always holds non-null
 * references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class SubTabSwipeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutImg;

    @NonNull
    public final SimpleDraweeView sdvTab;

    @NonNull
    public final TextView tvEmoji;

    @NonNull
    public final TextView tvTitle01;

    @NonNull
    public final TextView tvTitle02;

    /**
     * The spacers are plain View objects; only their presence is checked, not their type.
     */
    @NonNull
    public final View vSpaceBottom;

    @NonNull
    public final View vSpaceTop;

    /**
     * Each argument is required; bind calls this only after all seven lookups have succeeded.
     */
    public SubTabSwipeItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FrameLayout layoutImg, @NonNull SimpleDraweeView sdvTab, @NonNull TextView tvEmoji,
                                   @NonNull TextView tvTitle01, @NonNull TextView tvTitle02, @NonNull View vSpaceBottom,
                                   @NonNull View vSpaceTop) {
        this.rootView = rootView;
        this.layoutImg = layoutImg;
        this.sdvTab = sdvTab;
        this.tvEmoji = tvEmoji;
        this.tvTitle01 = tvTitle01;
        this.tvTitle02 = tvTitle02;
        this.vSpaceBottom = vSpaceBottom;
        this.vSpaceTop = vSpaceTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubTabSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root is built without parent layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubTabSwipeItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create layout params; the attachToParent flag controls the
        // separate addView call just below.
        View root = inflater.inflate(LayoutIds.item_t_sub_tab_swipe_inner, parent, false);
        // attachToParent true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubTabSwipeItemBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id being searched, so when the nested checks stop
        // at a missing child, id still holds that child's id for the error below.
        int id;
        missingId:
        {
            id = ViewIds.layoutImg;
            FrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
            if (layoutImg != null) {
                id = ViewIds.sdvTab;
                SimpleDraweeView sdvTab = ViewBindings.findChildViewById(rootView, id);
                if (sdvTab != null) {
                    id = ViewIds.tvEmoji;
                    TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
                    if (tvEmoji != null) {
                        id = ViewIds.tvTitle01;
                        TextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle01 != null) {
                            id = ViewIds.tvTitle02;
                            TextView tvTitle02 = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle02 != null) {
                                id = ViewIds.vSpaceBottom;
                                View vSpaceBottom = ViewBindings.findChildViewById(rootView, id);
                                if (vSpaceBottom != null) {
                                    id = ViewIds.vSpaceTop;
                                    View vSpaceTop = ViewBindings.findChildViewById(rootView, id);
                                    if (vSpaceTop != null) {
                                        // The cast requires the bound root to be a
                                        // ConstraintLayout; any other root type throws a
                                        // ClassCastException.
                                        return new SubTabSwipeItemBinding((ConstraintLayout) rootView, layoutImg,
                                                sdvTab, tvEmoji, tvTitle01, tvTitle02, vSpaceBottom, vSpaceTop);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; a successful bind has already returned
            // inside the block.
            break missingId;
        }
        // The resource entry name for the missing id goes into the exception text; if vSpaceTop is
        // absent, for example, the message names vSpaceTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
