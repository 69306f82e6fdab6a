/*
 * Gives typed access to the clear button, search field, dim view and tab layout of the web URLs
 * header layout, plus its ConstraintLayout root. inflate builds the layout and passes it to bind.
 * bind looks up each child by id in order and throws, naming the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.tool.component.ButtonComponent;

public final class WebUrlsHeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ButtonComponent btnClear;

  @NonNull public final EditText etSearch;

  @NonNull public final View vDim;

  @NonNull public final TabLayout vTabLayout;

  public WebUrlsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent btnClear, @NonNull EditText etSearch, @NonNull View vDim,
      @NonNull TabLayout vTabLayout) {
    this.root = rootView;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.vDim = vDim;
    this.vTabLayout = vTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebUrlsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebUrlsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the view is added afterwards, so
    // parent must not be null then.
    View root = inflater.inflate(LayoutIds.view_web_layout_test_web_urls_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebUrlsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the absent view; the first absent one
    // in this order is reported.
    missingId: {
      id = ViewIds.btnClear;
      ButtonComponent btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = ViewIds.vTabLayout;
      TabLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new WebUrlsHeaderBinding((ConstraintLayout) rootView, btnClear, etSearch, vDim,
          vTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
