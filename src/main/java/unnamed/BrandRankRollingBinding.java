/*
 * Binds the views of the brand-rank rolling item layout to typed fields so callers can reach them
 * without repeated lookups. The inflate overloads inflate the layout, optionally attach it to a
 * parent, and then hand the root to bind. bind looks up all eight child views by id in a fixed
 * order. It either returns a fully populated binding or throws at the first child it cannot find,
 * so a binding it returns never holds a null view.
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

import com.minolio.feature.template.presentation.unit.brand.rankrolling.TBrandRollingTextView;
import com.tool.component.ButtonComponent;

public final class BrandRankRollingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent btnAllShow;

  @NonNull
  public final ButtonComponent btnExpand;

  @NonNull
  public final ConstraintLayout layoutAdditional;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBar;

  @NonNull
  public final View vPadding10;

  @NonNull
  public final TBrandRollingTextView vRollingBrandNm;

  /**
   * Stores the views as given and does no lookups, so callers other than bind must pass views from
   * the same inflated layout.
   */
  public BrandRankRollingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent btnAllShow, @NonNull ButtonComponent btnExpand,
      @NonNull ConstraintLayout layoutAdditional, @NonNull RecyclerView rvBrand,
      @NonNull TextView tvTitle, @NonNull View vBar, @NonNull View vPadding10,
      @NonNull TBrandRollingTextView vRollingBrandNm) {
    this.rootView = rootView;
    this.btnAllShow = btnAllShow;
    this.btnExpand = btnExpand;
    this.layoutAdditional = layoutAdditional;
    this.rvBrand = rvBrand;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
    this.vPadding10 = vPadding10;
    this.vRollingBrandNm = vRollingBrandNm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static BrandRankRollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandRankRollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, so the parent still
    // supplies layout params while attachment follows the flag; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(LayoutIds.item_t_brand_rank_rolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandRankRollingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, with id still
    // holding the id that failed; the success path returns from inside the block.
    missingId: {
      id = ViewIds.btnAllShow;
      ButtonComponent btnAllShow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllShow == null) {
        break missingId;
      }

      id = ViewIds.btnExpand;
      ButtonComponent btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = ViewIds.layoutAdditional;
      ConstraintLayout layoutAdditional = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditional == null) {
        break missingId;
      }

      id = ViewIds.rvBrand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vBar;
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      id = ViewIds.vPadding10;
      View vPadding10 = ViewBindings.findChildViewById(rootView, id);
      if (vPadding10 == null) {
        break missingId;
      }

      id = ViewIds.vRollingBrandNm;
      TBrandRollingTextView vRollingBrandNm = ViewBindings.findChildViewById(rootView, id);
      if (vRollingBrandNm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child was found.
      return new BrandRankRollingBinding((ConstraintLayout) rootView, btnAllShow, btnExpand,
          layoutAdditional, rvBrand, tvTitle, vBar, vPadding10, vRollingBrandNm);
    }
    // Reached only through a break; for example, a layout lacking tvTitle is reported by that
    // view's resource name after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
