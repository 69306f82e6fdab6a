/*
 * View binding for the pd_layout_rental_info_item layout, with a title and a description TextView
 * under a ConstraintLayout root. inflate builds the tree and bind resolves both text views by id,
 * wrapping them in final fields. A missing view stops binding with a NullPointerException naming
 * its id.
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

public final class PdRentalInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRentalDesc;

  @NonNull
  public final TextView tvRentalTitle;

  public PdRentalInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRentalDesc, @NonNull TextView tvRentalTitle) {
    this.rootView = rootView;
    this.tvRentalDesc = tvRentalDesc;
    this.tvRentalTitle = tvRentalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdRentalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdRentalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, if any, only supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(LayoutIds.pd_layout_rental_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdRentalInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // tvRentalDesc is looked up before tvRentalTitle. If both are missing, the description's id is
    // the one reported.
    missingId: {
      id = ViewIds.tvRentalDesc;
      TextView tvRentalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalDesc == null) {
        break missingId;
      }

      id = ViewIds.tvRentalTitle;
      TextView tvRentalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout.
      return new PdRentalInfoItemBinding((ConstraintLayout) rootView, tvRentalDesc, tvRentalTitle);
    }
    // Only reached via break. Resolves the id to a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
