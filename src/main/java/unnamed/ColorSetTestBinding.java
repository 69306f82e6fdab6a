/*
 * Holds the nine required views of R.layout.color_set_test for one inflated copy. inflate builds
 * the view tree and hands it to bind. bind finds each view by id in a fixed order and stops at the
 * first one absent; otherwise it passes them all to the private constructor, and the result's
 * fields are final and never change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.color_set_test; bind returns one only if every child view below is found.
 */
public final class ColorSetTestBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.etColorNm among the root's descendants; like every field below, it is never null
   * once bind returns.
   */
  @NonNull
  public final AppCompatEditText etColorNm;

  @NonNull
  public final ButtonComponent dummyBc;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvOutLine;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final LabelComponent dummyLc;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final View vBottomKeyboard;

  /**
   * Private: bind is the only caller, after every lookup has succeeded.
   */
  private ColorSetTestBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText etColorNm, @NonNull ButtonComponent dummyBc, @NonNull TextView tvFill, @NonNull TextView tvOutLine, @NonNull TextView tvText, @NonNull TextView tvIcon, @NonNull LabelComponent dummyLc, @NonNull GlobalTitleBarView vTitleBar, @NonNull View vBottomKeyboard) {
    this.rootView = rootView;
    this.etColorNm = etColorNm;
    this.dummyBc = dummyBc;
    this.tvFill = tvFill;
    this.tvOutLine = tvOutLine;
    this.tvText = tvText;
    this.tvIcon = tvIcon;
    this.dummyLc = dummyLc;
    this.vTitleBar = vTitleBar;
    this.vBottomKeyboard = vBottomKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSetTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSetTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.color_set_test, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSetTestBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it still holds the failing id after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in field order; if both etColorNm and tvIcon are missing, only etColorNm is
      // reported.
      id = R.id.etColorNm;
      AppCompatEditText etColorNm = ViewBindings.findChildViewById(rootView, id);
      if (etColorNm == null) {
        break missingId;
      }

      id = R.id.dummyBc;
      ButtonComponent dummyBc = ViewBindings.findChildViewById(rootView, id);
      if (dummyBc == null) {
        break missingId;
      }

      id = R.id.tvFill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tvOutLine;
      TextView tvOutLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLine == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.dummyLc;
      LabelComponent dummyLc = ViewBindings.findChildViewById(rootView, id);
      if (dummyLc == null) {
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

      // The cast throws ClassCastException unless the root view is a FrameLayout.
      return new ColorSetTestBinding((FrameLayout) rootView, etColorNm, dummyBc, tvFill, tvOutLine, tvText, tvIcon, dummyLc, vTitleBar, vBottomKeyboard);
    }
    // getResourceName gives the full "package:id/name" form, e.g. ending in id/vTitleBar when that
    // view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
