/*
 * View binding for a notification test screen: it inflates
 * LayoutIds.admin_fragment_test_notification_component, looks up six child views by ID, and
 * exposes them as final fields beside the ConstraintLayout root. inflate always inflates detached,
 * attaches by hand if asked, then delegates to bind. bind resolves the views in a fixed order and
 * either builds the binding or throws with the resource name of the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.NotificationComponent;
import com.tool.spinner.GlobalSpinner;
import com.tool.titlebar.GlobalTitleBarView;

public final class TestNotificationBinding implements ViewBinding {

    /**
     * Root view of the inflated layout, also returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final GlobalSpinner gsColor;

    @NonNull
    public final GlobalSpinner gsCornerType;

    @NonNull
    public final GlobalSpinner gsType;

    @NonNull
    public final NotificationComponent ncCase;

    @NonNull
    public final GlobalTitleBarView vTitleBar;

    public TestNotificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etInput,
            @NonNull GlobalSpinner gsColor,
            @NonNull GlobalSpinner gsCornerType,
            @NonNull GlobalSpinner gsType,
            @NonNull NotificationComponent ncCase,
            @NonNull GlobalTitleBarView vTitleBar) {
        this.root = rootView;
        this.etInput = etInput;
        this.gsColor = gsColor;
        this.gsCornerType = gsCornerType;
        this.gsType = gsType;
        this.ncCase = ncCase;
        this.vTitleBar = vTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below does it
        // instead, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.admin_fragment_test_notification_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestNotificationBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so that, after a break out of the labelled block, it names
        // the view that was missing.
        int id;
        missingId:
        {
            id = ViewIds.etInput;
            // ViewBindings.findChildViewById searches the children of rootView and returns null
            // when no view has this ID; a view of another type with this ID would throw
            // ClassCastException on the cast.
            AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = ViewIds.gsColor;
            GlobalSpinner gsColor = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsColor == null) {
                break missingId;
            }

            id = ViewIds.gsCornerType;
            GlobalSpinner gsCornerType = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsCornerType == null) {
                break missingId;
            }

            id = ViewIds.gsType;
            GlobalSpinner gsType = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
            if (gsType == null) {
                break missingId;
            }

            id = ViewIds.ncCase;
            NotificationComponent ncCase = (NotificationComponent) ViewBindings.findChildViewById(rootView, id);
            if (ncCase == null) {
                break missingId;
            }

            id = ViewIds.vTitleBar;
            GlobalTitleBarView vTitleBar = (GlobalTitleBarView) ViewBindings.findChildViewById(rootView, id);
            if (vTitleBar == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a ConstraintLayout for
            // this cast to pass.
            return new TestNotificationBinding((ConstraintLayout) rootView, etInput, gsColor,
                    gsCornerType, gsType, ncCase, vTitleBar);
        }
        // The order of lookups decides which ID is reported: if both gsColor and ncCase are
        // absent, the message names gsColor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
