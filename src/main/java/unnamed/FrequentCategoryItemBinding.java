/*
 * Holds typed references to the views of a frequent-category list item: an "all" icon and label, a
 * title, a sticky layout and a category RecyclerView. inflate creates the item unattached, adds it
 * to the parent only when asked, and then calls bind. bind checks the five child ids in order and
 * casts the root to LinearLayout only after all of them are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;
import com.tool.sticky.StickyLayout;

public final class FrequentCategoryItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root; a root of another type fails with
   * ClassCastException after the child lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconComponent icAll;

  @NonNull
  public final StickyLayout lySticky;

  @NonNull
  public final RecyclerView rvCtgList;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final TextView tvTitle;

  public FrequentCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull IconComponent icAll,
      @NonNull StickyLayout lySticky, @NonNull RecyclerView rvCtgList,
      @NonNull AppCompatTextView tvAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icAll = icAll;
    this.lySticky = lySticky;
    this.rvCtgList = rvCtgList;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(LayoutIds.item_frequently_ctg_list, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is icAll, lySticky, rvCtgList, tvAll and then tvTitle; only the first missing
   * view in that order is reported.
   */
  @NonNull
  public static FrequentCategoryItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the view that was not
      // found.
      id = ViewIds.icAll;
      IconComponent icAll = ViewBindings.findChildViewById(rootView, id);
      if (icAll == null) {
        break missingId;
      }

      id = ViewIds.lySticky;
      StickyLayout lySticky = ViewBindings.findChildViewById(rootView, id);
      if (lySticky == null) {
        break missingId;
      }

      id = ViewIds.rvCtgList;
      RecyclerView rvCtgList = ViewBindings.findChildViewById(rootView, id);
      if (rvCtgList == null) {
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

      // Reached only when all five children exist; only then is the root cast to LinearLayout.
      return new FrequentCategoryItemBinding((LinearLayout) rootView, icAll, lySticky, rvCtgList,
          tvAll, tvTitle);
    }
    // The numeric id is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
