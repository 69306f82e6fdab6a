/*
 * Gives typed access to the cookie screen's back and clear buttons, search field and JSON editor
 * view. bind checks the four ids in the order btnBack, btnClear, etSearch, vJson and throws for
 * the first one it cannot find. inflate always goes through bind, while the public constructor
 * builds a binding from views the caller already holds, with no lookup at all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.net.capture.view.JsonEditorView;

/**
 * View binding for cookie_fragment. The root is a FrameLayout so an overlay can cover the whole
 * screen.
 */
public final class CookieFragmentBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can reach the root either way.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final JsonEditorView vJson;

  public CookieFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnClear, @NonNull EditText etSearch, @NonNull JsonEditorView vJson) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.vJson = vJson;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookieFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the layout root itself; a parent, if given, only
    // supplies the type of layout params.
    View root = inflater.inflate(R.layout.cookie_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that failed; when several are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.vJson;
      JsonEditorView vJson = ViewBindings.findChildViewById(rootView, id);
      if (vJson == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, after all four children have been found.
      return new CookieFragmentBinding((FrameLayout) rootView, btnBack, btnClear, etSearch, vJson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
