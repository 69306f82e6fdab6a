/*
 * Binds the views of layout item_filter_detail_category_filter_recom: a ConstraintLayout root, a
 * LabelComponent and a TextView. Both inflate overloads end in bind, which looks up each child by
 * ID in declaration order and either builds the binding or throws with the resource name of the
 * first ID not found.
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

import com.tool.component.LabelComponent;

public final class FilterDetailCategoryRecomBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LabelComponent lcBadge;

  @NonNull
  public final TextView tvRecomCtg;

  public FilterDetailCategoryRecomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelComponent lcBadge, @NonNull TextView tvRecomCtg) {
    this.rootView = rootView;
    this.lcBadge = lcBadge;
    this.tvRecomCtg = tvRecomCtg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDetailCategoryRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDetailCategoryRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the item root rather than the parent; attaching
    // is then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_detail_category_filter_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDetailCategoryRecomBinding bind(@NonNull View rootView) {
    // id keeps the ID last tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.lcBadge;
      LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcBadge == null) {
        break missingId;
      }

      id = R.id.tvRecomCtg;
      TextView tvRecomCtg = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomCtg == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new FilterDetailCategoryRecomBinding((ConstraintLayout) rootView, lcBadge, tvRecomCtg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
