/*
 * View binding for the admin_fragment_test_toast layout. inflate builds the layout and passes its
 * root to bind, which looks up every required child by ID in a fixed order. Any missing child
 * makes bind throw, naming the view it could not find. The vToast child is wrapped in its own
 * ToastBinding rather than stored as a plain view. The constructor stores the results as typed
 * fields for direct access.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.RadioButtonComponent;
import com.tool.titlebar.GlobalTitleBarView;

public final class ToastTestBinding implements ViewBinding {

    /**
     * The same object passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull

    public final ConstraintLayout root;

    @NonNull

    public final ButtonComponent bcGo;

    /**
     * A Barrier is a ConstraintLayout helper view that positions other views; it is still a View,
     * so bind finds it like any other child.
     */
    @NonNull

    public final Barrier brOption;

    @NonNull

    public final ButtonComponent btnIconTint;

    @NonNull

    public final ButtonComponent btnIconTintClear;

    @NonNull

    public final AppCompatEditText etIconPadding;

    @NonNull

    public final AppCompatEditText etInput;

    /**
     * lyLeft and lyRight are different container types, a LinearLayout and a GridLayout, so their
     * casts in bind must match the layout's tags.
     */
    @NonNull

    public final LinearLayout lyLeft;

    @NonNull

    public final GridLayout lyRight;

    /**
     * Each radio button is bound individually as well as through its RadioGroup, so each needs its
     * own ID in the layout.
     */
    @NonNull

    public final RadioButtonComponent rbIG01;

    @NonNull

    public final RadioButtonComponent rbIG02;

    @NonNull

    public final RadioButtonComponent rbIG03;

    @NonNull

    public final RadioButtonComponent rbTG01;

    @NonNull

    public final RadioButtonComponent rbTG02;

    @NonNull

    public final RadioButtonComponent rbTG03;

    @NonNull

    public final RadioButtonComponent rbTR01;

    @NonNull

    public final RadioButtonComponent rbTR02;

    @NonNull

    public final RadioButtonComponent rbTXTG01;

    @NonNull

    public final RadioButtonComponent rbTXTG02;

    @NonNull

    public final RadioButtonComponent rbTXTG03;

    /**
     * The RadioGroup fields are separate lookups from the buttons, so a layout missing only a
     * group still fails bind.
     */
    @NonNull

    public final RadioGroup rgIconGravity;

    @NonNull

    public final RadioGroup rgTextGravity;

    @NonNull

    public final RadioGroup rgToastGravity;

    @NonNull

    public final RadioGroup rgToastRect;

    @NonNull

    public final SwitchCompat swIcon;

    @NonNull

    public final GlobalTitleBarView vTitleBar;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view, so the children of
     * vToast are reached through it.
     */
    @NonNull

    public final ToastBinding vToast;

    /**
     * Only stores references; all lookup and checking happen in bind, so calling this directly
     * skips the missing-view checks.
     */
    public ToastTestBinding(

                             @NonNull ConstraintLayout root,

                             @NonNull ButtonComponent bcGo,

                             @NonNull Barrier brOption,

                             @NonNull ButtonComponent btnIconTint,

                             @NonNull ButtonComponent btnIconTintClear,

                             @NonNull AppCompatEditText etIconPadding,

                             @NonNull AppCompatEditText etInput,

                             @NonNull LinearLayout lyLeft,

                             @NonNull GridLayout lyRight,

                             @NonNull RadioButtonComponent rbIG01,

                             @NonNull RadioButtonComponent rbIG02,

                             @NonNull RadioButtonComponent rbIG03,

                             @NonNull RadioButtonComponent rbTG01,

                             @NonNull RadioButtonComponent rbTG02,

                             @NonNull RadioButtonComponent rbTG03,

                             @NonNull RadioButtonComponent rbTR01,

                             @NonNull RadioButtonComponent rbTR02,

                             @NonNull RadioButtonComponent rbTXTG01,

                             @NonNull RadioButtonComponent rbTXTG02,

                             @NonNull RadioButtonComponent rbTXTG03,

                             @NonNull RadioGroup rgIconGravity,

                             @NonNull RadioGroup rgTextGravity,

                             @NonNull RadioGroup rgToastGravity,

                             @NonNull RadioGroup rgToastRect,

                             @NonNull SwitchCompat swIcon,

                             @NonNull GlobalTitleBarView vTitleBar,

                             @NonNull ToastBinding vToast) {

        this.root = root;

        this.bcGo = bcGo;

        this.brOption = brOption;

        this.btnIconTint = btnIconTint;

        this.btnIconTintClear = btnIconTintClear;

        this.etIconPadding = etIconPadding;

        this.etInput = etInput;

        this.lyLeft = lyLeft;

        this.lyRight = lyRight;

        this.rbIG01 = rbIG01;

        this.rbIG02 = rbIG02;

        this.rbIG03 = rbIG03;

        this.rbTG01 = rbTG01;

        this.rbTG02 = rbTG02;

        this.rbTG03 = rbTG03;

        this.rbTR01 = rbTR01;

        this.rbTR02 = rbTR02;

        this.rbTXTG01 = rbTXTG01;

        this.rbTXTG02 = rbTXTG02;

        this.rbTXTG03 = rbTXTG03;

        this.rgIconGravity = rgIconGravity;

        this.rgTextGravity = rgTextGravity;

        this.rgToastGravity = rgToastGravity;

        this.rgToastRect = rgToastRect;

        this.swIcon = swIcon;

        this.vTitleBar = vTitleBar;

        this.vToast = vToast;

    }

    @Override

    @NonNull

    public ConstraintLayout getRoot() {

        // Returns the ConstraintLayout that bind received, so it is the inflated layout root and
        // never the parent passed to inflate.
        return root;

    }

    @NonNull

    public static ToastTestBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent, so nothing is attached and the root gets no parent layout
        // params.
        return inflate(inflater, null, false);

    }

    @NonNull

    public static ToastTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // false is passed and attaching is done below, so bind always receives the inflated root;
        // with true, inflate would return the parent instead.
        View root = inflater.inflate(LayoutIds.admin_fragment_test_toast, parent, false);

        if (attachToParent) {

            // parent must be non-null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);

        }

        return bind(root);

    }

    @NonNull

    public static ToastTestBinding bind(@NonNull View rootView) {

        // Declared outside the labeled block so its last value survives a break and identifies the
        // missing view.
        int id;

        // Every failed lookup breaks out of this labeled block to the shared error path below. The
        // block ends in a return, so control reaches the error code only through a break.
        missingId: {

            id = ViewIds.bcGo;

            // findChildViewById searches only inside rootView and returns null when the ID is
            // absent; the result type is inferred from the variable.
            ButtonComponent bcGo = ViewBindings.findChildViewById(rootView, id);

            if (bcGo == null) {

                break missingId;

            }

            // Setting id before the lookup is what lets the error path report this view. Moving
            // this assignment after the lookup would report the previous view instead.
            id = ViewIds.brOption;

            Barrier brOption = ViewBindings.findChildViewById(rootView, id);

            if (brOption == null) {

                break missingId;

            }

            id = ViewIds.btnIconTint;

            ButtonComponent btnIconTint = ViewBindings.findChildViewById(rootView, id);

            if (btnIconTint == null) {

                break missingId;

            }

            id = ViewIds.btnIconTintClear;

            ButtonComponent btnIconTintClear = ViewBindings.findChildViewById(rootView, id);

            if (btnIconTintClear == null) {

                break missingId;

            }

            // The two AppCompatEditText children share a type and are told apart only by ID, so
            // swapping the two ID constants would still compile but bind the wrong fields.
            id = ViewIds.etIconPadding;

            AppCompatEditText etIconPadding = ViewBindings.findChildViewById(rootView, id);

            if (etIconPadding == null) {

                break missingId;

            }

            id = ViewIds.etInput;

            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);

            if (etInput == null) {

                break missingId;

            }

            id = ViewIds.lyLeft;

            LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, id);

            if (lyLeft == null) {

                break missingId;

            }

            id = ViewIds.lyRight;

            GridLayout lyRight = ViewBindings.findChildViewById(rootView, id);

            if (lyRight == null) {

                break missingId;

            }

            // The radio button lookups run in a fixed order, so when several are missing, the
            // error names the first one absent in this order.
            id = ViewIds.rbIG01;

            RadioButtonComponent rbIG01 = ViewBindings.findChildViewById(rootView, id);

            if (rbIG01 == null) {

                break missingId;

            }

            id = ViewIds.rbIG02;

            RadioButtonComponent rbIG02 = ViewBindings.findChildViewById(rootView, id);

            if (rbIG02 == null) {

                break missingId;

            }

            id = ViewIds.rbIG03;

            RadioButtonComponent rbIG03 = ViewBindings.findChildViewById(rootView, id);

            if (rbIG03 == null) {

                break missingId;

            }

            id = ViewIds.rbTG01;

            RadioButtonComponent rbTG01 = ViewBindings.findChildViewById(rootView, id);

            if (rbTG01 == null) {

                break missingId;

            }

            id = ViewIds.rbTG02;

            RadioButtonComponent rbTG02 = ViewBindings.findChildViewById(rootView, id);

            if (rbTG02 == null) {

                break missingId;

            }

            id = ViewIds.rbTG03;

            RadioButtonComponent rbTG03 = ViewBindings.findChildViewById(rootView, id);

            if (rbTG03 == null) {

                break missingId;

            }

            id = ViewIds.rbTR01;

            RadioButtonComponent rbTR01 = ViewBindings.findChildViewById(rootView, id);

            if (rbTR01 == null) {

                break missingId;

            }

            id = ViewIds.rbTR02;

            RadioButtonComponent rbTR02 = ViewBindings.findChildViewById(rootView, id);

            if (rbTR02 == null) {

                break missingId;

            }

            id = ViewIds.rbTXTG01;

            RadioButtonComponent rbTXTG01 = ViewBindings.findChildViewById(rootView, id);

            if (rbTXTG01 == null) {

                break missingId;

            }

            id = ViewIds.rbTXTG02;

            RadioButtonComponent rbTXTG02 = ViewBindings.findChildViewById(rootView, id);

            if (rbTXTG02 == null) {

                break missingId;

            }

            id = ViewIds.rbTXTG03;

            RadioButtonComponent rbTXTG03 = ViewBindings.findChildViewById(rootView, id);

            if (rbTXTG03 == null) {

                break missingId;

            }

            // Groups are checked after all buttons, so a layout missing both a button and a group
            // reports the button.
            id = ViewIds.rgIconGravity;

            RadioGroup rgIconGravity = ViewBindings.findChildViewById(rootView, id);

            if (rgIconGravity == null) {

                break missingId;

            }

            id = ViewIds.rgTextGravity;

            RadioGroup rgTextGravity = ViewBindings.findChildViewById(rootView, id);

            if (rgTextGravity == null) {

                break missingId;

            }

            id = ViewIds.rgToastGravity;

            RadioGroup rgToastGravity = ViewBindings.findChildViewById(rootView, id);

            if (rgToastGravity == null) {

                break missingId;

            }

            id = ViewIds.rgToastRect;

            RadioGroup rgToastRect = ViewBindings.findChildViewById(rootView, id);

            if (rgToastRect == null) {

                break missingId;

            }

            id = ViewIds.swIcon;

            SwitchCompat swIcon = ViewBindings.findChildViewById(rootView, id);

            if (swIcon == null) {

                break missingId;

            }

            // A title bar view of its own type; a view with this ID but another type fails at the
            // cast inside findChildViewById, not with the missing-ID message.
            id = ViewIds.vTitleBar;

            GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);

            if (vTitleBar == null) {

                break missingId;

            }

            // Fetched as a plain View because ToastBinding, not this class, binds its children.
            id = ViewIds.vToast;

            View vToast = ViewBindings.findChildViewById(rootView, id);

            if (vToast == null) {

                break missingId;

            }

            // Any exception thrown inside ToastBinding.bind propagates from here directly and
            // skips the missing-ID message below.
            ToastBinding binding_vToast = ToastBinding.bind(vToast);

            // The cast requires the inflated root to be a ConstraintLayout. Arguments must follow
            // the constructor order exactly, because many share a type. For example, swapping
            // rbIG01 and rbIG02 would compile but attach each field to the other's view.
            return new ToastTestBinding((ConstraintLayout) rootView, bcGo, brOption,

                    btnIconTint, btnIconTintClear, etIconPadding, etInput, lyLeft,

                    lyRight, rbIG01, rbIG02, rbIG03, rbTG01, rbTG02, rbTG03, rbTR01,

                    rbTR02, rbTXTG01, rbTXTG02, rbTXTG03, rgIconGravity, rgTextGravity,

                    rgToastGravity, rgToastRect, swIcon, vTitleBar, binding_vToast);

        }

        // Reached only through a break, with id holding the missing view's ID. For example, if
        // etInput is absent, id is ViewIds.etInput and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);

        // The resource name is appended so the exception identifies the absent view by name rather
        // than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

}
