/*
 * Binds the admin_item_component_token_color_set_inner layout to typed references for its three
 * child views and ConstraintLayout root. Inflation never attaches directly: the view is optionally
 * added to the parent and then passed to bind. bind looks up ivColor, tvAttributeNm and tvColorNm
 * in that order and throws NullPointerException naming the first one missing.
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

import com.facebook.drawee.view.SimpleDraweeView;

public final class TokenColorSetInnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivColor;

  @NonNull
  public final TextView tvAttributeNm;

  @NonNull
  public final TextView tvColorNm;

  public TokenColorSetInnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivColor, @NonNull TextView tvAttributeNm,
      @NonNull TextView tvColorNm) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvAttributeNm = tvAttributeNm;
    this.tvColorNm = tvColorNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenColorSetInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenColorSetInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.admin_item_component_token_color_set_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenColorSetInnerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // ivColor is checked first, so it is the one reported if every child is missing.
      id = ViewIds.ivColor;
      SimpleDraweeView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = ViewIds.tvAttributeNm;
      TextView tvAttributeNm = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributeNm == null) {
        break missingId;
      }

      id = ViewIds.tvColorNm;
      TextView tvColorNm = ViewBindings.findChildViewById(rootView, id);
      if (tvColorNm == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new TokenColorSetInnerItemBinding((ConstraintLayout) rootView, ivColor, tvAttributeNm,
          tvColorNm);
    }
    // For example, a missing tvColorNm leaves id at ViewIds.tvColorNm, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
