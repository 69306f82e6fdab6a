/*
 * Gives typed access to the views of a search navigation bar, including its buttons, query field
 * and filter row. The single inflate method inflates the layout straight into the caller's parent,
 * then binds against that parent, so the parent becomes the binding's root. bind looks up each
 * child by ID in field order and calls the constructor only when all of them are found. The first
 * absent child stops the search and raises an exception naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;
import com.tool.component.LabelComponent;
import com.tool.gnb.GNBAlarmView;
import com.tool.gnb.GNBCartView;

public final class SearchGnbBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, not a view created
   * from the layout itself. getRoot returns it.
   */
  @NonNull
  public final View rootView;

  /**
   * Each view field is assigned once in the constructor. When the binding is built by bind, none
   * is null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Barrier bLogo;

  @NonNull
  public final Barrier brButtons;

  @NonNull
  public final Barrier brLabel;

  @NonNull
  public final GNBAlarmView btnAlarm;

  @NonNull
  public final GNBCartView btnCart;

  @NonNull
  public final ButtonComponent btnGnbBack;

  @NonNull
  public final ButtonComponent btnMallArrow;

  @NonNull
  public final ImageView btnMallIcon;

  @NonNull
  public final IconComponent btnQueryRemove;

  @NonNull
  public final ImageView btnSSGHome;

  @NonNull
  public final ImageView btnSeasonLogo;

  @NonNull
  public final SimpleDraweeView btnSsgLens;

  @NonNull
  public final ConstraintLayout clKeyIn;

  @NonNull
  public final AppCompatEditText etSearchQuery;

  @NonNull
  public final IconComponent icKeepFilterRemove;

  @NonNull
  public final IconComponent icSearch;

  @NonNull
  public final LabelComponent lcDeliveryLabel;

  @NonNull
  public final LinearLayout lyKeepFilter;

  @NonNull
  public final Space sMallArrowGap;

  @NonNull
  public final Space sTop;

  @NonNull
  public final TextView tvKeepFilter;

  /**
   * Stores the references without checking them. Only bind verifies that the views exist.
   */
  public SearchGnbBinding(@NonNull View rootView, @NonNull Barrier bLogo,
      @NonNull Barrier brButtons, @NonNull Barrier brLabel, @NonNull GNBAlarmView btnAlarm,
      @NonNull GNBCartView btnCart, @NonNull ButtonComponent btnGnbBack,
      @NonNull ButtonComponent btnMallArrow, @NonNull ImageView btnMallIcon,
      @NonNull IconComponent btnQueryRemove, @NonNull ImageView btnSSGHome,
      @NonNull ImageView btnSeasonLogo, @NonNull SimpleDraweeView btnSsgLens,
      @NonNull ConstraintLayout clKeyIn, @NonNull AppCompatEditText etSearchQuery,
      @NonNull IconComponent icKeepFilterRemove, @NonNull IconComponent icSearch,
      @NonNull LabelComponent lcDeliveryLabel, @NonNull LinearLayout lyKeepFilter,
      @NonNull Space sMallArrowGap, @NonNull Space sTop, @NonNull TextView tvKeepFilter) {
    this.rootView = rootView;
    this.bLogo = bLogo;
    this.brButtons = brButtons;
    this.brLabel = brLabel;
    this.btnAlarm = btnAlarm;
    this.btnCart = btnCart;
    this.btnGnbBack = btnGnbBack;
    this.btnMallArrow = btnMallArrow;
    this.btnMallIcon = btnMallIcon;
    this.btnQueryRemove = btnQueryRemove;
    this.btnSSGHome = btnSSGHome;
    this.btnSeasonLogo = btnSeasonLogo;
    this.btnSsgLens = btnSsgLens;
    this.clKeyIn = clKeyIn;
    this.etSearchQuery = etSearchQuery;
    this.icKeepFilterRemove = icKeepFilterRemove;
    this.icSearch = icSearch;
    this.lcDeliveryLabel = lcDeliveryLabel;
    this.lyKeepFilter = lyKeepFilter;
    this.sMallArrowGap = sMallArrowGap;
    this.sTop = sTop;
    this.tvKeepFilter = tvKeepFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: the layout's views are inflated into it, and it then serves as the root
   * passed to bind.
   */
  @NonNull
  public static SearchGnbBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, since the binding roots at the parent itself.
    inflater.inflate(LayoutIds.view_search_abcmm_gnb, parent);
    // Binding against the parent means the lookups search the parent's children, which now include
    // the views just inflated.
    return bind(parent);
  }

  /**
   * Accepts any view as the root. Its type is not checked, unlike bindings that cast their root.
   */
  @NonNull
  public static SearchGnbBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view so its ID can be reported.
    int id;
    // Each lookup sets id first, then breaks out of this block on a null result, so the code after
    // the block always knows which ID failed.
    missingId: {
      id = ViewIds.bLogo;
      Barrier bLogo = ViewBindings.findChildViewById(rootView, id);
      if (bLogo == null) {
        break missingId;
      }

      id = ViewIds.brButtons;
      Barrier brButtons = ViewBindings.findChildViewById(rootView, id);
      if (brButtons == null) {
        break missingId;
      }

      id = ViewIds.brLabel;
      Barrier brLabel = ViewBindings.findChildViewById(rootView, id);
      if (brLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type comes from the assignment. If the view with this
      // ID has another class, a ClassCastException is thrown here rather than the missing-view
      // exception.
      id = ViewIds.btnAlarm;
      GNBAlarmView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = ViewIds.btnCart;
      GNBCartView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = ViewIds.btnGnbBack;
      ButtonComponent btnGnbBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGnbBack == null) {
        break missingId;
      }

      id = ViewIds.btnMallArrow;
      ButtonComponent btnMallArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnMallArrow == null) {
        break missingId;
      }

      id = ViewIds.btnMallIcon;
      ImageView btnMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnMallIcon == null) {
        break missingId;
      }

      id = ViewIds.btnQueryRemove;
      IconComponent btnQueryRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryRemove == null) {
        break missingId;
      }

      id = ViewIds.btnSSGHome;
      ImageView btnSSGHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSSGHome == null) {
        break missingId;
      }

      id = ViewIds.btnSeasonLogo;
      ImageView btnSeasonLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnSeasonLogo == null) {
        break missingId;
      }

      id = ViewIds.btnSsgLens;
      SimpleDraweeView btnSsgLens = ViewBindings.findChildViewById(rootView, id);
      if (btnSsgLens == null) {
        break missingId;
      }

      id = ViewIds.clKeyIn;
      ConstraintLayout clKeyIn = ViewBindings.findChildViewById(rootView, id);
      if (clKeyIn == null) {
        break missingId;
      }

      id = ViewIds.etSearchQuery;
      AppCompatEditText etSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (etSearchQuery == null) {
        break missingId;
      }

      id = ViewIds.icKeepFilterRemove;
      IconComponent icKeepFilterRemove = ViewBindings.findChildViewById(rootView, id);
      if (icKeepFilterRemove == null) {
        break missingId;
      }

      id = ViewIds.icSearch;
      IconComponent icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = ViewIds.lcDeliveryLabel;
      LabelComponent lcDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (lcDeliveryLabel == null) {
        break missingId;
      }

      id = ViewIds.lyKeepFilter;
      LinearLayout lyKeepFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyKeepFilter == null) {
        break missingId;
      }

      id = ViewIds.sMallArrowGap;
      Space sMallArrowGap = ViewBindings.findChildViewById(rootView, id);
      if (sMallArrowGap == null) {
        break missingId;
      }

      id = ViewIds.sTop;
      Space sTop = ViewBindings.findChildViewById(rootView, id);
      if (sTop == null) {
        break missingId;
      }

      id = ViewIds.tvKeepFilter;
      TextView tvKeepFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepFilter == null) {
        break missingId;
      }

      // All 21 lookups have succeeded by this point. The arguments go to the constructor in field
      // order.
      return new SearchGnbBinding(rootView, bLogo, brButtons, brLabel, btnAlarm, btnCart,
          btnGnbBack, btnMallArrow, btnMallIcon, btnQueryRemove, btnSSGHome, btnSeasonLogo,
          btnSsgLens, clKeyIn, etSearchQuery, icKeepFilterRemove, icSearch, lcDeliveryLabel,
          lyKeepFilter, sMallArrowGap, sTop, tvKeepFilter);
    }
    // For example, with btnCart absent, the three barriers and btnAlarm pass, and the message
    // carries the resource name of ViewIds.btnCart.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which missing view is reported. If both bLogo and tvKeepFilter are
    // absent, only bLogo is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
