/*
 * Binds a layout's views to typed fields. The inflate overloads create the layout's view tree and
 * pass its root to bind, which looks up eight children by resource ID in a fixed order and, only
 * when every one is present, builds the binding with the root cast to ConstraintLayout. The first
 * lookup that comes back null ends the search with a NullPointerException naming that ID. All
 * fields are final, so a binding keeps referring to the same views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.gnb.GNBCartView;

public final class ViewBaseVerticalGnbBinding implements ViewBinding {
    /**
     * The view bind received, cast, rather than one of its children; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier bLogo;

    @NonNull
    public final ButtonComponent bcSearch;

    @NonNull
    public final GNBCartView btnCartView;

    @NonNull
    public final ButtonComponent btnMallArrow;

    @NonNull
    public final SimpleDraweeView btnSSGHome;

    @NonNull
    public final SimpleDraweeView btnVerticalHome;

    @NonNull
    public final LinearLayout layoutRight;

    @NonNull
    public final View vBackground;

    public ViewBaseVerticalGnbBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bLogo, @NonNull ButtonComponent bcSearch, @NonNull GNBCartView btnCartView, @NonNull ButtonComponent btnMallArrow, @NonNull SimpleDraweeView btnSSGHome, @NonNull SimpleDraweeView btnVerticalHome, @NonNull LinearLayout layoutRight, @NonNull View vBackground) {
        this.rootView = rootView;
        this.bLogo = bLogo;
        this.bcSearch = bcSearch;
        this.btnCartView = btnCartView;
        this.btnMallArrow = btnMallArrow;
        this.btnSSGHome = btnSSGHome;
        this.btnVerticalHome = btnVerticalHome;
        this.layoutRight = layoutRight;
        this.vBackground = vBackground;
    }

    /**
     * The nesting means each lookup runs only after every earlier one succeeded. If all eight are
     * found a binding is returned; otherwise control falls through to the throw below.
     */
    @NonNull
    public static ViewBaseVerticalGnbBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in id, so if one fails, the exception names the first
        // missing view rather than a later one.
        int id = ViewIds.bLogo;
        Barrier bLogo = (Barrier) ViewBindings.findChildViewById(view, id);
        if (bLogo != null) {
            id = ViewIds.bcSearch;
            ButtonComponent bcSearch = (ButtonComponent) ViewBindings.findChildViewById(view, id);
            if (bcSearch != null) {
                id = ViewIds.btnCartView;
                GNBCartView btnCartView = (GNBCartView) ViewBindings.findChildViewById(view, id);
                if (btnCartView != null) {
                    id = ViewIds.btnMallArrow;
                    ButtonComponent btnMallArrow = (ButtonComponent) ViewBindings.findChildViewById(view, id);
                    if (btnMallArrow != null) {
                        id = ViewIds.btnSSGHome;
                        SimpleDraweeView btnSSGHome = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                        if (btnSSGHome != null) {
                            id = ViewIds.btnVerticalHome;
                            SimpleDraweeView btnVerticalHome = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
                            if (btnVerticalHome != null) {
                                id = ViewIds.layoutRight;
                                LinearLayout layoutRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (layoutRight != null) {
                                    id = ViewIds.vBackground;
                                    View vBackground = ViewBindings.findChildViewById(view, id);
                                    if (vBackground != null) {
                                        // The cast throws ClassCastException if the bound view is
                                        // not a ConstraintLayout, even when every child was found.
                                        return new ViewBaseVerticalGnbBinding((ConstraintLayout) view, bLogo, bcSearch, btnCartView, btnMallArrow, btnSSGHome, btnVerticalHome, layoutRight, vBackground);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, so the message is "Missing
        // required view with ID: " followed by that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewBaseVerticalGnbBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewBaseVerticalGnbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses viewGroup only for layout
        // params; attaching happens in the step below.
        View viewInflate = layoutInflater.inflate(LayoutIds.view_base_vertical_gnb, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            // Adds the view to the parent only when attachToParent is true; when attachToParent is false the caller must
            // attach the returned root itself.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the root that bind was given.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
