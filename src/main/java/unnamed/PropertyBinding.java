/*
 * Wraps the FrameLayout root of the property layout together with its two text views, arrow button
 * and type label. Both inflate overloads end in bind. bind checks tvProperties, btnArrow, lcType
 * and tvEventName in that order and throws a NullPointerException naming the first one missing, so
 * a returned binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.property; bind returns one only if every child view below is found.
 */
public final class PropertyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvProperties;

  @NonNull
  public final ButtonComponent btnArrow;

  @NonNull
  public final LabelComponent lcType;

  @NonNull
  public final TextView tvEventName;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private PropertyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvProperties, @NonNull ButtonComponent btnArrow, @NonNull LabelComponent lcType, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.tvProperties = tvProperties;
    this.btnArrow = btnArrow;
    this.lcType = lcType;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: nothing is attached and the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.property, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; the view is
    // added after inflation, with the params from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvProperties;
      // findChildViewById searches the views under rootView; a null result ends the block at once.
      TextView tvProperties = ViewBindings.findChildViewById(rootView, id);
      if (tvProperties == null) {
        break missingId;
      }

      id = R.id.btnArrow;
      ButtonComponent btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.lcType;
      LabelComponent lcType = ViewBindings.findChildViewById(rootView, id);
      if (lcType == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new PropertyBinding((FrameLayout) rootView, tvProperties, btnArrow, lcType, tvEventName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
