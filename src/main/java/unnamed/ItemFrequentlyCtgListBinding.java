/*
 * Holds typed references to the views of one inflated list item: a ConstraintLayout root with an
 * icon, a RecyclerView, a Space and two text views. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up every child by ID and throws, naming the missing
 * view's resource, as soon as one lookup returns null. Callers then read the public fields instead
 * of searching the tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class ItemFrequentlyCtgListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconComponent icAll;

  @NonNull
  public final RecyclerView rvCtgList;

  @NonNull
  public final Space sTitle;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final TextView tvTitle;

  public ItemFrequentlyCtgListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconComponent icAll, @NonNull RecyclerView rvCtgList, @NonNull Space sTitle,
      @NonNull AppCompatTextView tvAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icAll = icAll;
    this.rvCtgList = rvCtgList;
    this.sTitle = sTitle;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyCtgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyCtgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done by the explicit addView below. A true attachToParent with a null parent
    // fails at that cast or call.
    View root = inflater.inflate(LayoutIds.item_frequently_ctg_list_em, parent, false);
    if (attachToParent) {
      ((ViewGroup)parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyCtgListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID that was not
    // found. The code after the block turns that ID into the exception message.
    missingId: {
      id = ViewIds.icAll;
      IconComponent icAll = ViewBindings.findChildViewById(rootView, id);
      if (icAll == null) {
        break missingId;
      }

      id = ViewIds.rvCtgList;
      RecyclerView rvCtgList = ViewBindings.findChildViewById(rootView, id);
      if (rvCtgList == null) {
        break missingId;
      }

      id = ViewIds.sTitle;
      Space sTitle = ViewBindings.findChildViewById(rootView, id);
      if (sTitle == null) {
        break missingId;
      }

      id = ViewIds.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ItemFrequentlyCtgListBinding((ConstraintLayout) rootView, icAll, rvCtgList, sTitle,
          tvAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
