/*
 * Gives typed access to the six id-bearing views of fragment_layout_web_url_json_viewer plus its
 * FrameLayout root. inflate builds the tree, and bind resolves each view by id in a fixed order.
 * Only the private constructor creates an instance, and bind reaches it only after all six lookups
 * succeed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.net.capture.view.JsonDisplayView;

/**
 * Binding for R.layout.fragment_layout_web_url_json_viewer; bind returns one only if every child
 * view below is found.
 */
public final class FragmentLayoutWebUrlJsonViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, a narrower type than the View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final JsonDisplayView vJson;

  /**
   * Four parameters are TextViews (tvTitle, tvEdit, tvApply, btnPreview), so the order in bind's
   * call must match exactly; a swap compiles and silently mislabels those views.
   */
  private FragmentLayoutWebUrlJsonViewerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivBack, @NonNull TextView tvEdit, @NonNull TextView tvApply, @NonNull TextView btnPreview, @NonNull JsonDisplayView vJson) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
    this.tvEdit = tvEdit;
    this.tvApply = tvApply;
    this.btnPreview = btnPreview;
    this.vJson = vJson;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutWebUrlJsonViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's own layout_* attributes produce no layout params
    // until a container adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutWebUrlJsonViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_layout_web_url_json_viewer, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutWebUrlJsonViewerBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failing lookup is still set after break missingId.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.vJson;
      JsonDisplayView vJson = ViewBindings.findChildViewById(rootView, id);
      if (vJson == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root throws
      // ClassCastException even though every child was found.
      return new FragmentLayoutWebUrlJsonViewerBinding((FrameLayout) rootView, tvTitle, ivBack, tvEdit, tvApply, btnPreview, vJson);
    }
    // Only the first missing id is reported. For example, if both tvEdit and vJson are absent, the
    // message names tvEdit, because the checks stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
