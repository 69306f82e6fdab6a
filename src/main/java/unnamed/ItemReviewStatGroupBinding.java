/*
 * Gives typed access to the ten child views of a review-statistic group row. Nine of them carry
 * the same names and types that ItemReviewStatChildBinding binds, and the tenth is the TextView
 * tvAttrDesc. inflate creates the layout and passes its root to bind, which finds each child in
 * declaration order and builds the binding only when all ten exist. The first lookup that returns
 * null stops the search and supplies the id named in the exception message.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_review_stat_group; bind returns one only if every child view below is
 * found.
 */
public final class ItemReviewStatGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Changing this Group's visibility applies to the views it references in the layout, not to a
   * view of its own.
   */
  @NonNull
  public final Group gpFoldMode;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final TextView tvAttrTitle;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvAttrPercent;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final Space sTop;

  @NonNull
  public final Space sBottom;

  /**
   * The only field beyond the child row's set; it is looked up last, so a layout lacking it passes
   * the nine earlier checks before bind throws.
   */
  @NonNull
  public final TextView tvAttrDesc;

  /**
   * Only bind calls this, after all ten lookups returned non-null.
   */
  private ItemReviewStatGroupBinding(@NonNull FrameLayout rootView, @NonNull Group gpFoldMode, @NonNull View vTopLine, @NonNull TextView tvAttrTitle, @NonNull TextView tvAttr, @NonNull TextView tvAttrPercent, @NonNull TextView tvReviewCount, @NonNull ProgressBar pbBar, @NonNull Space sTop, @NonNull Space sBottom, @NonNull TextView tvAttrDesc) {
    this.rootView = rootView;
    this.gpFoldMode = gpFoldMode;
    this.vTopLine = vTopLine;
    this.tvAttrTitle = tvAttrTitle;
    this.tvAttr = tvAttr;
    this.tvAttrPercent = tvAttrPercent;
    this.tvReviewCount = tvReviewCount;
    this.pbBar = pbBar;
    this.sTop = sTop;
    this.sBottom = sBottom;
    this.tvAttrDesc = tvAttrDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static ItemReviewStatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewStatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_review_stat_group, parent, false);
    // addView is called on parent with no null check, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewStatGroupBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the id of the failing lookup is still set after break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The break leaves the whole block; since the block otherwise ends in return, reaching the
      // lines after it means one lookup returned null.
      id = R.id.gpFoldMode;
      Group gpFoldMode = ViewBindings.findChildViewById(rootView, id);
      if (gpFoldMode == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.tvAttrTitle;
      TextView tvAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrTitle == null) {
        break missingId;
      }

      id = R.id.tvAttr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tvAttrPercent;
      TextView tvAttrPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrPercent == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.pbBar;
      ProgressBar pbBar = ViewBindings.findChildViewById(rootView, id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = R.id.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      // Checked last; with this and gpFoldMode both missing, only gpFoldMode would be reported.
      id = R.id.tvAttrDesc;
      TextView tvAttrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrDesc == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemReviewStatGroupBinding((FrameLayout) rootView, gpFoldMode, vTopLine, tvAttrTitle, tvAttr, tvAttrPercent, tvReviewCount, pbBar, sTop, sBottom, tvAttrDesc);
    }
    // Turns the id into a package:id/entry name, ending for example in id/tvAttrDesc when that was
    // the view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
