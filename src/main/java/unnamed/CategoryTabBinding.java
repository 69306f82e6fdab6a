/*
 * Holds typed references to the eleven child views of the category_tab layout under a FrameLayout
 * root: an icon, title and tab texts, an image, a linear layout, two RecyclerViews, a SheetButton
 * and two more texts. inflate builds the layout unattached and hands the root to bind. bind checks
 * each id in field order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton;

/**
 * Binding for R.layout.category_tab; bind returns one only if every child view below is found.
 */
public final class CategoryTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * sdIcon is a Fresco SimpleDraweeView rather than a plain ImageView like ivCategoryTab.
   */
  @NonNull
  public final SimpleDraweeView sdIcon;

  @NonNull
  public final TextView tvTitle01;

  @NonNull
  public final TextView tvCategoryTab01;

  @NonNull
  public final TextView tvCategoryTab02;

  @NonNull
  public final ImageView ivCategoryTab;

  @NonNull
  public final LinearLayout lyCategoryTab;

  /**
   * bind checks rvCategoryTab before rvCtg, so if both are absent the error names rvCategoryTab.
   */
  @NonNull
  public final RecyclerView rvCategoryTab;

  @NonNull
  public final RecyclerView rvCtg;

  @NonNull
  public final SheetButton btnMore;

  @NonNull
  public final TextView tvCtgNm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so instances come only from bind after all eleven child lookups succeeded; no public
   * field is ever null.
   */
  private CategoryTabBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView sdIcon, @NonNull TextView tvTitle01, @NonNull TextView tvCategoryTab01, @NonNull TextView tvCategoryTab02, @NonNull ImageView ivCategoryTab, @NonNull LinearLayout lyCategoryTab, @NonNull RecyclerView rvCategoryTab, @NonNull RecyclerView rvCtg, @NonNull SheetButton btnMore, @NonNull TextView tvCtgNm, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.sdIcon = sdIcon;
    this.tvTitle01 = tvTitle01;
    this.tvCategoryTab01 = tvCategoryTab01;
    this.tvCategoryTab02 = tvCategoryTab02;
    this.ivCategoryTab = ivCategoryTab;
    this.lyCategoryTab = lyCategoryTab;
    this.rvCategoryTab = rvCategoryTab;
    this.rvCtg = rvCtg;
    this.btnMore = btnMore;
    this.tvCtgNm = tvCtgNm;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.category_tab, parent, false);
    // A true attachToParent needs a non-null parent; a null one fails here with
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps the id of the failed lookup after break. Each
    // break follows an assignment, which satisfies Java's definite-assignment rule.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Order matters only for the error. If tvTitle01 and tvDesc are both missing, bind stops at
      // tvTitle01 and the message names it alone.
      id = R.id.sdIcon;
      SimpleDraweeView sdIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle01;
      TextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      id = R.id.tvCategoryTab01;
      TextView tvCategoryTab01 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTab01 == null) {
        break missingId;
      }

      id = R.id.tvCategoryTab02;
      TextView tvCategoryTab02 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTab02 == null) {
        break missingId;
      }

      id = R.id.ivCategoryTab;
      ImageView ivCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryTab == null) {
        break missingId;
      }

      id = R.id.lyCategoryTab;
      LinearLayout lyCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (lyCategoryTab == null) {
        break missingId;
      }

      id = R.id.rvCategoryTab;
      RecyclerView rvCategoryTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTab == null) {
        break missingId;
      }

      id = R.id.rvCtg;
      RecyclerView rvCtg = ViewBindings.findChildViewById(rootView, id);
      if (rvCtg == null) {
        break missingId;
      }

      id = R.id.btnMore;
      SheetButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tvCtgNm;
      TextView tvCtgNm = ViewBindings.findChildViewById(rootView, id);
      if (tvCtgNm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast requires the layout root to be a
      // FrameLayout, otherwise it throws ClassCastException.
      return new CategoryTabBinding((FrameLayout) rootView, sdIcon, tvTitle01, tvCategoryTab01, tvCategoryTab02, ivCategoryTab, lyCategoryTab, rvCategoryTab, rvCtg, btnMore, tvCtgNm, tvDesc);
    }
    // getResourceName gives the id's package:type/entry name; an id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
