/*
 * Binds the views of one banner item layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate method inflates the layout and hands the new root to bind. bind
 * looks up thirteen child views by id in a fixed order and builds the binding only when every
 * lookup succeeds. The first id that finds nothing stops the search and is reported by resource
 * name in a NullPointerException, so a layout that lacks any of these views fails at bind time
 * rather than later.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

public final class ItemTImageHoriBannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdIconView advIcon;

  @NonNull
  public final Barrier bLabel;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final LinearLayout llMainTitle;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  /**
   * Stores the views as given; bind is the path that checks that none is missing before calling
   * this.
   */
  public ItemTImageHoriBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdIconView advIcon, @NonNull Barrier bLabel, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull LinearLayout llMainTitle, @NonNull Space sBottom,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvLabel,
      @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2,
      @NonNull TextView tvNew, @NonNull AppCompatTextView tvSubTitle1,
      @NonNull AppCompatTextView tvSubTitle2) {
    this.rootView = rootView;
    this.advIcon = advIcon;
    this.bLabel = bLabel;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.llMainTitle = llMainTitle;
    this.sBottom = sBottom;
    this.sdvImage = sdvImage;
    this.tvLabel = tvLabel;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvNew = tvNew;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTImageHoriBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTImageHoriBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below makes the inflater return the layout's own root
    // rather than the parent, which bind needs; the parent still supplies layout params when
    // given.
    View root = inflater.inflate(LayoutIds.item_t_image_hori_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTImageHoriBannerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break out of the labeled block the
    // message names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this block; the code after it is reachable only through a
    // break, because full success returns from inside.
    missingId: {
      id = ViewIds.advIcon;
      // findChildViewById searches below rootView, and its generic result is cast to the local
      // variable's type, so a view with the right id but the wrong class throws
      // ClassCastException.
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = ViewIds.bLabel;
      Barrier bLabel = ViewBindings.findChildViewById(rootView, id);
      if (bLabel == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.llMainTitle;
      LinearLayout llMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMainTitle == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = ViewIds.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle2;
      AppCompatTextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though all lookups succeeded.
      return new ItemTImageHoriBannerBinding((ConstraintLayout) rootView, advIcon, bLabel, glEnd,
          glStart, llMainTitle, sBottom, sdvImage, tvLabel, tvMainTitle1, tvMainTitle2, tvNew,
          tvSubTitle1, tvSubTitle2);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
