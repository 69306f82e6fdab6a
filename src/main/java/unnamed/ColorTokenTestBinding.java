/*
 * Binds the seven required views of R.layout.color_token_test: an edit text, a title bar, a bottom
 * view, and two text/image pairs. inflate produces the view tree. bind looks up each id in order
 * from etColorNm to ivGradientColor; it throws at the first gap, or else builds the binding
 * through the private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.color_token_test; bind returns one only if every child view below is found.
 */
public final class ColorTokenTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etColorNm;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final View vBottomKeyboard;

  @NonNull
  public final TextView tvColor;

  /**
   * Typed ImageView: the generic lookup casts on assignment, so a view of another type under
   * R.id.ivColor throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final TextView tvGradientColor;

  @NonNull
  public final ImageView ivGradientColor;

  /**
   * Reached only from bind, once every view is known to be present.
   */
  private ColorTokenTestBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etColorNm, @NonNull GlobalTitleBarView vTitleBar, @NonNull View vBottomKeyboard, @NonNull TextView tvColor, @NonNull ImageView ivColor, @NonNull TextView tvGradientColor, @NonNull ImageView ivGradientColor) {
    this.rootView = rootView;
    this.etColorNm = etColorNm;
    this.vTitleBar = vTitleBar;
    this.vBottomKeyboard = vBottomKeyboard;
    this.tvColor = tvColor;
    this.ivColor = ivColor;
    this.tvGradientColor = tvGradientColor;
    this.ivGradientColor = ivGradientColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorTokenTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the root then has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorTokenTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.color_token_test, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorTokenTestBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The first lookup; a missing etColorNm is reported even if later views are missing too.
      id = R.id.etColorNm;
      AppCompatEditText etColorNm = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tvGradientColor;
      TextView tvGradientColor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradientColor == null) {
        break missingId;
      }

      id = R.id.ivGradientColor;
      ImageView ivGradientColor = ViewBindings.findChildViewById(rootView, id);
      // The last check; passing it means all seven views were found.
      if (ivGradientColor == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a FrameLayout.
      return new ColorTokenTestBinding((FrameLayout) rootView, etColorNm, vTitleBar, vBottomKeyboard, tvColor, ivColor, tvGradientColor, ivGradientColor);
    }
    // Turns the int id into its "package:id/name" string for the message; an id unknown to the
    // resources would make this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
