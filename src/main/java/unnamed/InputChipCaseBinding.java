/*
 * Binds a layout holding three input chip components and a title text view to typed fields.
 * inflate builds the layout from its resource and hands the root to bind. bind looks up each
 * required child by id and builds the binding only if every one is found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.InputChipComponent;

public final class InputChipCaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final InputChipComponent iccCase01;

    @NonNull
    public final InputChipComponent iccCase02;

    @NonNull
    public final InputChipComponent iccCase03;

    @NonNull
    public final TextView tvCaseTitle;

    /**
     * Stores the views as given; all lookups and checks happen in bind.
     */
    public InputChipCaseBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull InputChipComponent iccCase01,
                                 @NonNull InputChipComponent iccCase02,
                                 @NonNull InputChipComponent iccCase03,
                                 @NonNull TextView tvCaseTitle) {
        this.rootView = rootView;
        this.iccCase01 = iccCase01;
        this.iccCase02 = iccCase02;
        this.iccCase03 = iccCase03;
        this.tvCaseTitle = tvCaseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputChipCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputChipCaseBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view, which is then added by hand only when asked. attachToParent
        // true with a null parent throws NullPointerException at addView.
        @NonNull View root = inflater.inflate(
                LayoutIds.admin_item_test_input_chip_component_fullcase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputChipCaseBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.iccCase01;
            final InputChipComponent iccCase01 = ViewBindings.findChildViewById(rootView, id);
            if (iccCase01 == null) {
                break missingId;
            }

            id = ResourceIds.iccCase02;
            final InputChipComponent iccCase02 = ViewBindings.findChildViewById(rootView, id);
            if (iccCase02 == null) {
                break missingId;
            }

            id = ResourceIds.iccCase03;
            final InputChipComponent iccCase03 = ViewBindings.findChildViewById(rootView, id);
            if (iccCase03 == null) {
                break missingId;
            }

            id = ResourceIds.tvCaseTitle;
            final TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new InputChipCaseBinding((ConstraintLayout) rootView, iccCase01, iccCase02,
                    iccCase03, tvCaseTitle);
        }
        // The resource name, not the numeric id, goes into the message.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
