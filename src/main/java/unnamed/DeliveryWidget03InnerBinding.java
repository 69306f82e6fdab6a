/*
 * Wraps the inner delivery widget layout: it inflates the view tree, looks up its seventeen child
 * views by ID, and keeps them as public final fields alongside the ConstraintLayout root. bind is
 * the only place the lookups happen; both inflate overloads end in it, and the constructor only
 * stores what bind found. Lookups run in a fixed order and stop at the first missing view, which
 * is reported by resource name in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.abcmm.presentation.view.dummy.MaxHeightDummyView;
import com.tool.component.IconComponent;

public final class DeliveryWidget03InnerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and the four Guideline fields are ConstraintLayout helper objects, yet they are looked
   * up by ID the same way as the visible views, so each must exist in the layout too.
   */
  @NonNull
  public final Barrier bIcon;

  @NonNull
  public final MaxHeightDummyView dummy;

  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final IconComponent icArrow;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  @NonNull
  public final SimpleDraweeView sdvNewBadge;

  @NonNull
  public final SimpleDraweeView sdvTopIcon;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final View vBorder;

  @NonNull
  public final View vSpace10;

  @NonNull
  public final View vSpace8;

  /**
   * Takes the root plus every child in the same order as the lookups in bind; the constructor
   * performs no null checks of its own.
   */
  public DeliveryWidget03InnerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bIcon,
      @NonNull MaxHeightDummyView dummy, @NonNull Guideline gBottom, @NonNull Guideline gLeft,
      @NonNull Guideline gRight, @NonNull Guideline gTop, @NonNull IconComponent icArrow,
      @NonNull SimpleDraweeView sdvIcon, @NonNull SimpleDraweeView sdvNewBadge,
      @NonNull SimpleDraweeView sdvTopIcon, @NonNull AppCompatTextView tvMainTitle1,
      @NonNull AppCompatTextView tvMainTitle2, @NonNull AppCompatTextView tvSubTitle1,
      @NonNull AppCompatTextView tvSubTitle2, @NonNull View vBorder, @NonNull View vSpace10,
      @NonNull View vSpace8) {
    this.rootView = rootView;
    this.bIcon = bIcon;
    this.dummy = dummy;
    this.gBottom = gBottom;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.gTop = gTop;
    this.icArrow = icArrow;
    this.sdvIcon = sdvIcon;
    this.sdvNewBadge = sdvNewBadge;
    this.sdvTopIcon = sdvTopIcon;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.vBorder = vBorder;
    this.vSpace10 = vSpace10;
    this.vSpace8 = vSpace8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryWidget03InnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryWidget03InnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while the explicit addView
    // below does the attaching; attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_t_delivery_widget_03_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryWidget03InnerBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break and
    // identifies the view that failed.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both bIcon and vSpace8 were missing, the
      // message would name bIcon, since the block exits on the first null.
      id = ViewIds.bIcon;
      Barrier bIcon = ViewBindings.findChildViewById(rootView, id);
      if (bIcon == null) {
        break missingId;
      }

      id = ViewIds.dummy;
      MaxHeightDummyView dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = ViewIds.gBottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = ViewIds.gLeft;
      Guideline gLeft = ViewBindings.findChildViewById(rootView, id);
      if (gLeft == null) {
        break missingId;
      }

      id = ViewIds.gRight;
      Guideline gRight = ViewBindings.findChildViewById(rootView, id);
      if (gRight == null) {
        break missingId;
      }

      id = ViewIds.gTop;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = ViewIds.icArrow;
      IconComponent icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = ViewIds.sdvIcon;
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = ViewIds.sdvNewBadge;
      SimpleDraweeView sdvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (sdvNewBadge == null) {
        break missingId;
      }

      id = ViewIds.sdvTopIcon;
      SimpleDraweeView sdvTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvTopIcon == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle1;
      // Both title pairs are separate required views; a layout that has only one main title still
      // fails binding.
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle2;
      AppCompatTextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle2;
      AppCompatTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = ViewIds.vBorder;
      // vBorder, vSpace10 and vSpace8 are looked up as plain View, so any view type with these IDs
      // satisfies the binding.
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      id = ViewIds.vSpace10;
      View vSpace10 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace10 == null) {
        break missingId;
      }

      id = ViewIds.vSpace8;
      View vSpace8 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace8 == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the root is cast to ConstraintLayout, so a root of
      // another type throws ClassCastException here rather than the NullPointerException below.
      return new DeliveryWidget03InnerBinding((ConstraintLayout) rootView, bIcon, dummy, gBottom,
          gLeft, gRight, gTop, icArrow, sdvIcon, sdvNewBadge, sdvTopIcon, tvMainTitle1, tvMainTitle2,
          tvSubTitle1, tvSubTitle2, vBorder, vSpace10, vSpace8);
    }
    // Reached only through a break; getResourceName converts the stored numeric ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
