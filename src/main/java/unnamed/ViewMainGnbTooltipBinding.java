/*
 * Holds typed references to nine named views of a tooltip layout that is inflated into a parent
 * supplied by the caller. inflate attaches the layout under parent and then binds parent itself,
 * so rootView is that parent rather than a view created from the layout. bind looks up each child
 * by id in a fixed order. It either builds the holder or throws, naming the first id it could not
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.viewgroup.MaskingFrameLayout;

public final class ViewMainGnbTooltipBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate, this is the caller's parent. It is not cast, so
   * any View type works.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout clTooltipContainer;

  @NonNull
  public final LinearLayout llTooltip;

  @NonNull
  public final MaskingFrameLayout mflContainer;

  @NonNull
  public final Space sTop;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View vArrow;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vCircle;

  public ViewMainGnbTooltipBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clTooltipContainer, @NonNull LinearLayout llTooltip,
      @NonNull MaskingFrameLayout mflContainer, @NonNull Space sTop, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull View vArrow, @NonNull View vBg,
      @NonNull View vCircle) {
    this.rootView = rootView;
    this.clTooltipContainer = clTooltipContainer;
    this.llTooltip = llTooltip;
    this.mflContainer = mflContainer;
    this.sTop = sTop;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.vArrow = vArrow;
    this.vBg = vBg;
    this.vCircle = vCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike a single-view holder, this has no form without a parent, because the layout is always
   * attached to one.
   */
  @NonNull
  public static ViewMainGnbTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent", before inflating. Without this check, inflating
    // into null would attach nothing, and bind would fail later with no clear cause.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the result to parent, and its return value is ignored.
    // Because bind then searches under parent, views that were already in parent are searched too.
    inflater.inflate(R.layout.view_main_gnb_tooltip, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainGnbTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out while id still holds the id that failed, so the
    // code after the block can report it. If all nine lookups succeed, the method returns from
    // inside the block.
    missingId: {
      // Lookups run in this order. If both llTooltip and vBg are absent, only llTooltip is named,
      // because the search stops at the first miss.
      id = R.id.clTooltipContainer;
      ConstraintLayout clTooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTooltipContainer == null) {
        break missingId;
      }

      id = R.id.llTooltip;
      LinearLayout llTooltip = ViewBindings.findChildViewById(rootView, id);
      if (llTooltip == null) {
        break missingId;
      }

      id = R.id.mflContainer;
      MaskingFrameLayout mflContainer = ViewBindings.findChildViewById(rootView, id);
      if (mflContainer == null) {
        break missingId;
      }

      id = R.id.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.vArrow;
      View vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vCircle;
      View vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      return new ViewMainGnbTooltipBinding(rootView, clTooltipContainer, llTooltip, mflContainer,
          sTop, tvTitle1, tvTitle2, vArrow, vBg, vCircle);
    }
    // Reached only by a break. Converts the numeric id to its full resource name so the exception
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
