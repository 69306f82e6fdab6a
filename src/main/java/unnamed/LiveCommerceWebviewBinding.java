/*
 * Holds direct references to the views of the live commerce webview layout so callers need no
 * repeated lookups. inflate creates the layout from its resource and passes the root to bind,
 * which looks up each required child by id in a fixed order and builds the holder only when every
 * lookup succeeds. If a child is missing, bind fails with a NullPointerException naming that
 * child's resource, so no field is ever left null. The root view itself becomes rootLayout and is
 * what getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.nontemplate.livecommerce.drag.DraggableLayout;
import com.web.presentation.view.GlobalWebView;

public final class LiveCommerceWebviewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootLayout;

    @androidx.annotation.NonNull
    public final CardView cardView;

    @androidx.annotation.NonNull
    public final DraggableLayout dlRoot;

    @androidx.annotation.NonNull
    public final FrameLayout dragView;

    @androidx.annotation.NonNull
    public final SimpleDraweeView imgLogo;

    @androidx.annotation.NonNull
    public final ImageView ivIntroLogo;

    @androidx.annotation.NonNull
    public final FrameLayout layoutLogo;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutTutorial;

    @androidx.annotation.NonNull
    public final TextView tvGuide;

    @androidx.annotation.NonNull
    public final GlobalWebView vWebView;

    /**
     * Takes views already found by bind and does no checks of its own, so the non-null contract
     * rests on the caller.
     */
    public LiveCommerceWebviewBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull CardView cardView, @androidx.annotation.NonNull DraggableLayout dlRoot, @androidx.annotation.NonNull FrameLayout dragView, @androidx.annotation.NonNull SimpleDraweeView imgLogo, @androidx.annotation.NonNull ImageView ivIntroLogo, @androidx.annotation.NonNull FrameLayout layoutLogo, @androidx.annotation.NonNull ConstraintLayout layoutTutorial, @androidx.annotation.NonNull TextView tvGuide, @androidx.annotation.NonNull GlobalWebView vWebView) {
        this.rootLayout = rootView;
        this.cardView = cardView;
        this.dlRoot = dlRoot;
        this.dragView = dragView;
        this.imgLogo = imgLogo;
        this.ivIntroLogo = ivIntroLogo;
        this.layoutLogo = layoutLogo;
        this.layoutTutorial = layoutTutorial;
        this.tvGuide = tvGuide;
        this.vWebView = vWebView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LiveCommerceWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LiveCommerceWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand afterwards; passing the
        // parent still lets the inflater build layout params for it. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.fragment_live_commerce_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LiveCommerceWebviewBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is updated before each lookup, so when one returns null and the nesting falls
        // through, the exception below reports exactly the view that was missing.
        int id = ViewIds.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ViewIds.dlRoot;
            DraggableLayout dlRoot = (DraggableLayout) ViewBindings.findChildViewById(rootView, id);
            if (dlRoot != null) {
                id = ViewIds.dragView;
                FrameLayout dragView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (dragView != null) {
                    id = ViewIds.imgLogo;
                    SimpleDraweeView imgLogo = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
                    if (imgLogo != null) {
                        id = ViewIds.ivIntroLogo;
                        ImageView ivIntroLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivIntroLogo != null) {
                            id = ViewIds.layoutLogo;
                            FrameLayout layoutLogo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutLogo != null) {
                                id = ViewIds.layout_tutorial;
                                ConstraintLayout layoutTutorial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutTutorial != null) {
                                    id = ViewIds.tvGuide;
                                    TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvGuide != null) {
                                        id = ViewIds.vWebView;
                                        GlobalWebView vWebView = (GlobalWebView) ViewBindings.findChildViewById(rootView, id);
                                        if (vWebView != null) {
                                            // Reached only once all nine children are found; the
                                            // cast needs the layout root to be a FrameLayout,
                                            // otherwise ClassCastException is thrown.
                                            return new LiveCommerceWebviewBinding((FrameLayout) rootView, cardView, dlRoot, dragView, imgLogo, ivIntroLogo, layoutLogo, layoutTutorial, tvGuide, vWebView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
