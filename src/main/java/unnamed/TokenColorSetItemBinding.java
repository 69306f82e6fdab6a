/*
 * Binds the colour-set item layout to final references for its title barrier, arrow button, colour
 * RecyclerView and name text. inflate inflates the layout without attaching it, adds the root to
 * the parent only on request, and passes it to bind. bind looks up the four children in order and
 * throws for the first one missing, naming its resource; otherwise it casts the root to
 * ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

public final class TokenColorSetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier brTitle;

  @NonNull
  public final ButtonComponent btnArrow;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvColorSetNm;

  public TokenColorSetItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brTitle,
      @NonNull ButtonComponent btnArrow, @NonNull RecyclerView rvColor,
      @NonNull TextView tvColorSetNm) {
    this.rootView = rootView;
    this.brTitle = brTitle;
    this.btnArrow = btnArrow;
    this.rvColor = rvColor;
    this.tvColorSetNm = tvColorSetNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenColorSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenColorSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the layout root that bind expects; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.admin_item_component_token_color_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order brTitle, btnArrow, rvColor, tvColorSetNm, and id keeps the last one
   * tried, so the error names the first view found missing.
   */
  @NonNull
  public static TokenColorSetItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.brTitle;
      Barrier brTitle = ViewBindings.findChildViewById(rootView, id);
      if (brTitle == null) {
        break missingId;
      }

      id = ViewIds.btnArrow;
      ButtonComponent btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

      id = ViewIds.rvColor;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = ViewIds.tvColorSetNm;
      TextView tvColorSetNm = ViewBindings.findChildViewById(rootView, id);
      if (tvColorSetNm == null) {
        break missingId;
      }

      return new TokenColorSetItemBinding((ConstraintLayout) rootView, brTitle, btnArrow, rvColor,
          tvColorSetNm);
    }
    // Produces the package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
