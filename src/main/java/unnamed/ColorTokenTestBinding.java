package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.color_token_test; bind returns one only if every child view below is found.
 */
public final class ColorTokenTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etColorNm;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final View vBottomKeyboard;

  private ColorTokenTestBinding(@NonNull FrameLayout rootView, @NonNull EditText etColorNm, @NonNull GlobalTitleBarView vTitleBar, @NonNull View vBottomKeyboard) {
    this.rootView = rootView;
    this.etColorNm = etColorNm;
    this.vTitleBar = vTitleBar;
    this.vBottomKeyboard = vBottomKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorTokenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorTokenTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.color_token_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorTokenTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.etColorNm;
      EditText etColorNm = ViewBindings.findChildViewById(rootView, id);
      if (etColorNm == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.vBottomKeyboard;
      View vBottomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vBottomKeyboard == null) {
        break missingId;
      }

      return new ColorTokenTestBinding((FrameLayout) rootView, etColorNm, vTitleBar, vBottomKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
