/*
 * Binds the pd_layout_rental_info layout. inflate builds the tree and optionally adds it to a
 * parent, then bind resolves the RecyclerView and the title TextView by ID into final fields. A
 * missing child throws NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvRenterInfoTitle;

  public RentalInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvInfo,
      @NonNull TextView tvRenterInfoTitle) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvRenterInfoTitle = tvRenterInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The inflater itself never attaches the view, which
    // keeps a single attach path.
    View root = inflater.inflate(R.layout.pd_layout_rental_info, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. On the first null, id holds that view's ID and the break skips
    // to the error path. Example: if rvInfo is found but tvRenterInfoTitle is not, the message
    // names tvRenterInfoTitle's resource.
    missingId: {
      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvRenterInfoTitle;
      TextView tvRenterInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenterInfoTitle == null) {
        break missingId;
      }

      return new RentalInfoBinding((ConstraintLayout) rootView, rvInfo, tvRenterInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
