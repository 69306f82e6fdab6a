/*
 * Holds typed references to the views of a layout built around a ConstraintLayout with a CameraX
 * PreviewView, buttons, barriers, guidelines and a FragmentContainerView. Both inflate overloads
 * inflate the layout resource and pass its root to bind, which finds each of the fourteen required
 * children by ID and constructs the binding from them. bind checks the views one at a time in
 * declaration order and stops at the first absent one, throwing a NullPointerException that names
 * its resource. Once built, the binding only stores the views, and getRoot returns the root as
 * ViewBinding requires.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class SsglensCameraBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Barrier brBottom;
    @NonNull
    public final Barrier brTop;
    @NonNull
    public final ButtonComponent btnBack;
    @NonNull
    public final ButtonComponent btnCameraChange;
    @NonNull
    public final ButtonComponent btnEmptyGallery;
    @NonNull
    public final ButtonComponent btnFlashToggle;
    @NonNull
    public final ImageButton btnGallery;
    @NonNull
    public final ImageButton btnShooting;
    @NonNull
    public final Guideline glBottom;
    @NonNull
    public final Guideline glTop;
    @NonNull
    public final FragmentContainerView lyAboveContainer;
    @NonNull
    public final PreviewView vFinder;
    @NonNull
    public final View vFocus;
    @NonNull
    public final View vFocusFrame;

    /**
     * Stores the views without checking them; only bind guarantees each one was actually found.
     */
    public SsglensCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brBottom,
                                @NonNull Barrier brTop, @NonNull ButtonComponent btnBack,
                                @NonNull ButtonComponent btnCameraChange,
                                @NonNull ButtonComponent btnEmptyGallery,
                                @NonNull ButtonComponent btnFlashToggle,
                                @NonNull ImageButton btnGallery, @NonNull ImageButton btnShooting,
                                @NonNull Guideline glBottom, @NonNull Guideline glTop,
                                @NonNull FragmentContainerView lyAboveContainer,
                                @NonNull PreviewView vFinder, @NonNull View vFocus,
                                @NonNull View vFocusFrame) {
        this.root = rootView;
        this.brBottom = brBottom;
        this.brTop = brTop;
        this.btnBack = btnBack;
        this.btnCameraChange = btnCameraChange;
        this.btnEmptyGallery = btnEmptyGallery;
        this.btnFlashToggle = btnFlashToggle;
        this.btnGallery = btnGallery;
        this.btnShooting = btnShooting;
        this.glBottom = glBottom;
        this.glTop = glTop;
        this.lyAboveContainer = lyAboveContainer;
        this.vFinder = vFinder;
        this.vFocus = vFocus;
        this.vFocusFrame = vFocusFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SsglensCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SsglensCameraBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false so inflate returns the layout's own root rather than parent,
        // which bind needs; attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.fragment_ssglens_camera, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same checks whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static SsglensCameraBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when one fails it still holds the ID of the view that was
        // missing.
        int id;
        // Each lookup nests inside the previous success; any null drops out of the nest to the
        // break, leaving the block with id set to the failed ID.
        missingId:
        {
            id = ViewIds.brBottom;
            // findChildViewById searches rootView's descendants and returns null when no view has
            // the ID; the result is cast to the declared type here, so a view of another class
            // throws ClassCastException.
            Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
            if (brBottom != null) {
                // If brTop is absent, id stays ViewIds.brTop and the twelve lookups after it never
                // run.
                id = ViewIds.brTop;
                Barrier brTop = ViewBindings.findChildViewById(rootView, id);
                if (brTop != null) {
                    id = ViewIds.btnBack;
                    ButtonComponent btnBack = ViewBindings.findChildViewById(rootView, id);
                    if (btnBack != null) {
                        id = ViewIds.btnCameraChange;
                        ButtonComponent btnCameraChange = ViewBindings.findChildViewById(rootView, id);
                        if (btnCameraChange != null) {
                            id = ViewIds.btnEmptyGallery;
                            ButtonComponent btnEmptyGallery = ViewBindings.findChildViewById(rootView, id);
                            if (btnEmptyGallery != null) {
                                id = ViewIds.btnFlashToggle;
                                ButtonComponent btnFlashToggle = ViewBindings.findChildViewById(rootView, id);
                                if (btnFlashToggle != null) {
                                    id = ViewIds.btnGallery;
                                    ImageButton btnGallery = ViewBindings.findChildViewById(rootView, id);
                                    if (btnGallery != null) {
                                        id = ViewIds.btnShooting;
                                        ImageButton btnShooting = ViewBindings.findChildViewById(rootView, id);
                                        if (btnShooting != null) {
                                            id = ViewIds.glBottom;
                                            Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
                                            if (glBottom != null) {
                                                id = ViewIds.glTop;
                                                Guideline glTop = ViewBindings.findChildViewById(rootView, id);
                                                if (glTop != null) {
                                                    id = ViewIds.lyAboveContainer;
                                                    FragmentContainerView lyAboveContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (lyAboveContainer != null) {
                                                        id = ViewIds.vFinder;
                                                        PreviewView vFinder = ViewBindings.findChildViewById(rootView, id);
                                                        if (vFinder != null) {
                                                            id = ViewIds.vFocus;
                                                            View vFocus = ViewBindings.findChildViewById(rootView, id);
                                                            if (vFocus != null) {
                                                                id = ViewIds.vFocusFrame;
                                                                View vFocusFrame = ViewBindings.findChildViewById(rootView, id);
                                                                if (vFocusFrame != null) {
                                                                    // All fourteen lookups succeeded; the cast requires
                                                                    // the layout root itself to be a ConstraintLayout.
                                                                    return new SsglensCameraBinding((ConstraintLayout) rootView,
                                                                            brBottom, brTop, btnBack, btnCameraChange, btnEmptyGallery,
                                                                            btnFlashToggle, btnGallery, btnShooting, glBottom, glTop,
                                                                            lyAboveContainer, vFinder, vFocus, vFocusFrame);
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
                    }
                }
            }
            // Reached only when some lookup returned null.
            break missingId;
        }
        // Converts the numeric ID to its full resource name, of the form package:type/entry; an ID
        // with no resource makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // bind therefore never returns a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
