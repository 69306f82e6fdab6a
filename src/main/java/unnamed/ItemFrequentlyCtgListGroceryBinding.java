/*
 * Gives typed access to five child views of the inflated layout item_frequently_ctg_list_grocery,
 * under a ConstraintLayout root. Those views are a Barrier, an IconComponent, a RecyclerView and
 * two text views. The inflate overloads create the view tree and pass it to bind. bind looks up
 * the children in a fixed order and throws as soon as one is missing, so an instance exists only
 * when all five were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

public final class ItemFrequentlyCtgListGroceryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier bTitle;

  @NonNull
  public final IconComponent icAll;

  @NonNull
  public final RecyclerView rvCtgList;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final TextView tvTitle;

  public ItemFrequentlyCtgListGroceryBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier bTitle, @NonNull IconComponent icAll, @NonNull RecyclerView rvCtgList,
      @NonNull AppCompatTextView tvAll, @NonNull TextView tvTitle) {
    this.root = root;
    this.bTitle = bTitle;
    this.icAll = icAll;
    this.rvCtgList = rvCtgList;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFrequentlyCtgListGroceryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyCtgListGroceryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually, so passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_frequently_ctg_list_grocery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyCtgListGroceryBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    // Each lookup first assigns id, so on a break id identifies the first missing view. Example:
    // if bTitle and icAll are found but rvCtgList is not, id is R.id.rvCtgList, and tvAll and
    // tvTitle are never searched.
    missingId: {
      id = R.id.bTitle;
      Barrier bTitle = ViewBindings.findChildViewById(rootView, id);
      if (bTitle == null) {
        break missingId;
      }

      id = R.id.icAll;
      IconComponent icAll = ViewBindings.findChildViewById(rootView, id);
      if (icAll == null) {
        break missingId;
      }

      id = R.id.rvCtgList;
      RecyclerView rvCtgList = ViewBindings.findChildViewById(rootView, id);
      if (rvCtgList == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemFrequentlyCtgListGroceryBinding((ConstraintLayout) rootView, bTitle, icAll,
          rvCtgList, tvAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, using its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
