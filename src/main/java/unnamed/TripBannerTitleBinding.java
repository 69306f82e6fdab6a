/*
 * Binds the views of layout item_trip_banner_title: a ConstraintLayout root and eighteen
 * descendants. These include nested ConstraintLayouts, a RadioGroup with two RadioButton fields,
 * several TextViews and plain Views. inflate creates the tree and, when asked, adds it to a parent
 * before handing it to bind. bind resolves each descendant by id in a fixed order. It either
 * returns a binding with every field filled or throws a NullPointerException naming the first id
 * it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripBannerTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field is final and set once by the constructor, so a binding records the views present at
   * bind time. Views added or replaced later in the tree are not reflected.
   */
  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ConstraintLayout layoutMainTitle;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutTxtMainTitle;

  /**
   * spaceTop, spaceTopCategory, tvTitle01Bg and tvTitle02Bg are typed as plain View, so any view
   * class with those ids is accepted.
   */
  @NonNull
  public final View spaceTop;

  @NonNull
  public final View spaceTopCategory;

  /**
   * tripHotelCountryGroup and the two tab buttons are separate fields. bind looks each one up on
   * its own and never checks that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup tripHotelCountryGroup;

  @NonNull
  public final RadioButton tripHotelTab1;

  @NonNull
  public final RadioButton tripHotelTab2;

  @NonNull
  public final TextView tvDescBottom;

  @NonNull
  public final TextView tvDescTop;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitle01;

  @NonNull
  public final View tvTitle01Bg;

  /**
   * Container fields such as tvTitle01Layout are found by id just like leaf views, so nesting
   * depth does not matter as long as they lie below the root.
   */
  @NonNull
  public final ConstraintLayout tvTitle01Layout;

  @NonNull
  public final TextView tvTitle02;

  @NonNull
  public final View tvTitle02Bg;

  @NonNull
  public final ConstraintLayout tvTitle02Layout;

  public TripBannerTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDot,
      @NonNull ConstraintLayout layoutMainTitle, @NonNull ConstraintLayout layoutTitle,
      @NonNull ConstraintLayout layoutTxtMainTitle, @NonNull View spaceTop,
      @NonNull View spaceTopCategory, @NonNull RadioGroup tripHotelCountryGroup,
      @NonNull RadioButton tripHotelTab1, @NonNull RadioButton tripHotelTab2,
      @NonNull TextView tvDescBottom, @NonNull TextView tvDescTop, @NonNull TextView tvShowAll,
      @NonNull TextView tvTitle01, @NonNull View tvTitle01Bg,
      @NonNull ConstraintLayout tvTitle01Layout, @NonNull TextView tvTitle02,
      @NonNull View tvTitle02Bg, @NonNull ConstraintLayout tvTitle02Layout) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.layoutMainTitle = layoutMainTitle;
    this.layoutTitle = layoutTitle;
    this.layoutTxtMainTitle = layoutTxtMainTitle;
    this.spaceTop = spaceTop;
    this.spaceTopCategory = spaceTopCategory;
    this.tripHotelCountryGroup = tripHotelCountryGroup;
    this.tripHotelTab1 = tripHotelTab1;
    this.tripHotelTab2 = tripHotelTab2;
    this.tvDescBottom = tvDescBottom;
    this.tvDescTop = tvDescTop;
    this.tvShowAll = tvShowAll;
    this.tvTitle01 = tvTitle01;
    this.tvTitle01Bg = tvTitle01Bg;
    this.tvTitle01Layout = tvTitle01Layout;
    this.tvTitle02 = tvTitle02;
    this.tvTitle02Bg = tvTitle02Bg;
    this.tvTitle02Layout = tvTitle02Layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static TripBannerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripBannerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve the root's layout parameters. Attaching happens separately
    // below, and with attachToParent true a null parent would throw.
    View root = inflater.inflate(LayoutIds.item_trip_banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripBannerTitleBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which the error path after the block
    // reports.
    int id;
    // Every lookup either assigns a local and continues or breaks out, so reaching the return
    // means all eighteen views were found. Because the order follows the fields, if both img_dot
    // and tv_show_all are missing, only img_dot is named.
    missingId: {
      id = ViewIds.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = ViewIds.layout_main_title;
      ConstraintLayout layoutMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_txt_main_title;
      ConstraintLayout layoutTxtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxtMainTitle == null) {
        break missingId;
      }

      id = ViewIds.space_top;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = ViewIds.space_top_category;
      View spaceTopCategory = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopCategory == null) {
        break missingId;
      }

      id = ViewIds.trip_hotel_country_group;
      RadioGroup tripHotelCountryGroup = ViewBindings.findChildViewById(rootView, id);
      if (tripHotelCountryGroup == null) {
        break missingId;
      }

      id = ViewIds.trip_hotel_tab1;
      RadioButton tripHotelTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tripHotelTab1 == null) {
        break missingId;
      }

      id = ViewIds.trip_hotel_tab2;
      RadioButton tripHotelTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tripHotelTab2 == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_bottom;
      TextView tvDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBottom == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_top;
      TextView tvDescTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTop == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = ViewIds.tv_title_01;
      TextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      id = ViewIds.tv_title_01_bg;
      View tvTitle01Bg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01Bg == null) {
        break missingId;
      }

      id = ViewIds.tv_title_01_layout;
      ConstraintLayout tvTitle01Layout = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01Layout == null) {
        break missingId;
      }

      id = ViewIds.tv_title_02;
      TextView tvTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02 == null) {
        break missingId;
      }

      id = ViewIds.tv_title_02_bg;
      View tvTitle02Bg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02Bg == null) {
        break missingId;
      }

      id = ViewIds.tv_title_02_layout;
      ConstraintLayout tvTitle02Layout = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02Layout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a layout with another root
      // type throws ClassCastException.
      return new TripBannerTitleBinding((ConstraintLayout) rootView, imgDot, layoutMainTitle,
          layoutTitle, layoutTxtMainTitle, spaceTop, spaceTopCategory, tripHotelCountryGroup,
          tripHotelTab1, tripHotelTab2, tvDescBottom, tvDescTop, tvShowAll, tvTitle01, tvTitle01Bg,
          tvTitle01Layout, tvTitle02, tvTitle02Bg, tvTitle02Layout);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
