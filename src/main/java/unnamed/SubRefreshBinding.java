/*
 * Binding for pd_layout_sub_refresh, exposing a ButtonComponent and an ImageView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the two children by ID
 * and throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class SubRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcMore;

  @NonNull
  public final ImageView ivRefresh;

  public SubRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcMore,
      @NonNull ImageView ivRefresh) {
    this.rootView = rootView;
    this.bcMore = bcMore;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment in this method, so a caller-supplied parent gets the view
    // added exactly once.
    View root = inflater.inflate(R.layout.pd_layout_sub_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubRefreshBinding bind(@NonNull View rootView) {
    int id;
    // If bcMore is missing, the break fires before ivRefresh is searched, and id still holds
    // R.id.bcMore for the message.
    missingId: {
      id = R.id.bcMore;
      ButtonComponent bcMore = ViewBindings.findChildViewById(rootView, id);
      if (bcMore == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SubRefreshBinding((ConstraintLayout) rootView, bcMore, ivRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
