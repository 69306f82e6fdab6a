/*
 * Binds the views of layout admin_item_test_label_component_fullcase: a ConstraintLayout root
 * holding three LabelComponent children and a title TextView. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by id and throws if any is absent, so a
 * binding it returns has every field non-null.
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

import com.tool.component.LabelComponent;

public final class TestLabelComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LabelComponent lcCase01;

  @NonNull
  public final LabelComponent lcCase02;

  @NonNull
  public final LabelComponent lcCase03;

  @NonNull
  public final TextView lcCaseTitle;

  public TestLabelComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelComponent lcCase01, @NonNull LabelComponent lcCase02,
      @NonNull LabelComponent lcCase03, @NonNull TextView lcCaseTitle) {
    this.rootView = rootView;
    this.lcCase01 = lcCase01;
    this.lcCase02 = lcCase02;
    this.lcCase03 = lcCase03;
    this.lcCaseTitle = lcCaseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLabelComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLabelComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent only supplies layout parameters.
    // It is added afterwards when asked, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.admin_item_test_label_component_fullcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLabelComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves id naming
    // that view. Checks run in field order and stop at the first missing view.
    missingId: {
      id = ViewIds.lcCase01;
      LabelComponent lcCase01 = ViewBindings.findChildViewById(rootView, id);
      if (lcCase01 == null) {
        break missingId;
      }

      id = ViewIds.lcCase02;
      LabelComponent lcCase02 = ViewBindings.findChildViewById(rootView, id);
      if (lcCase02 == null) {
        break missingId;
      }

      id = ViewIds.lcCase03;
      LabelComponent lcCase03 = ViewBindings.findChildViewById(rootView, id);
      if (lcCase03 == null) {
        break missingId;
      }

      id = ViewIds.lcCaseTitle;
      TextView lcCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (lcCaseTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TestLabelComponentBinding((ConstraintLayout) rootView, lcCase01, lcCase02, lcCase03,
          lcCaseTitle);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
