/*
 * Binds R.layout.fragment_item_compare_image_top_sheet_flat to typed fields. inflate creates the
 * layout without attaching it, and bind searches the root for twelve child views. The search
 * follows the field order and stops at the first id not found, throwing a NullPointerException
 * that carries that id's resource name. A returned binding therefore holds every view non-null,
 * and getRoot gives back the ConstraintLayout that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;

/**
 * Binding for R.layout.fragment_item_compare_image_top_sheet_flat: the collapsed (flat) and
 * tablet (text) compare layouts, which show each item's single image instead of a pager. The ids
 * match the expanded layout, so constraint sets carry over between them.
 */
public final class ItemCompareImageTopSheetFlatBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout. A root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The views come in 01/02 pairs of the same type: cart buttons, brand, price and item-name text
   * views, and images, one of each per suffix.
   */
  @NonNull
  public final ButtonComponent btnCart01;
  @NonNull
  public final ButtonComponent btnCart02;
  @NonNull
  public final IconComponent icArrow;
  @NonNull
  public final TextView tvBrandNm01;
  @NonNull
  public final TextView tvBrandNm02;
  @NonNull
  public final TextView tvDispPrice01;
  @NonNull
  public final TextView tvDispPrice02;
  @NonNull
  public final TextView tvItemNm01;
  @NonNull
  public final TextView tvItemNm02;
  @NonNull
  public final SimpleDraweeView vItemImg01;
  @NonNull
  public final SimpleDraweeView vItemImg02;
  /**
   * A plain View with no subtype, so only View methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View vTouchPanel;
  /**
   * Takes the views bind has already found. It is private, so a binding can only be built through
   * bind.
   */
  private ItemCompareImageTopSheetFlatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonComponent btnCart01,
      @NonNull ButtonComponent btnCart02,
      @NonNull IconComponent icArrow,
      @NonNull TextView tvBrandNm01,
      @NonNull TextView tvBrandNm02,
      @NonNull TextView tvDispPrice01,
      @NonNull TextView tvDispPrice02,
      @NonNull TextView tvItemNm01,
      @NonNull TextView tvItemNm02,
      @NonNull SimpleDraweeView vItemImg01,
      @NonNull SimpleDraweeView vItemImg02,
      @NonNull View vTouchPanel) {
    this.rootView = rootView;
    this.btnCart01 = btnCart01;
    this.btnCart02 = btnCart02;
    this.icArrow = icArrow;
    this.tvBrandNm01 = tvBrandNm01;
    this.tvBrandNm02 = tvBrandNm02;
    this.tvDispPrice01 = tvDispPrice01;
    this.tvDispPrice02 = tvDispPrice02;
    this.tvItemNm01 = tvItemNm01;
    this.tvItemNm02 = tvItemNm02;
    this.vItemImg01 = vItemImg01;
    this.vItemImg02 = vItemImg02;
    this.vTouchPanel = vTouchPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareImageTopSheetFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's own root rather than the
   * parent. A given parent only shapes the root's layout params.
   */
  @NonNull
  public static ItemCompareImageTopSheetFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_compare_image_top_sheet_flat, parent, false);
    // addView runs only when requested and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareImageTopSheetFlatBinding bind(@NonNull View rootView) {
    // The id of the first view not found names the failure.
    int id;
    missingId: {
      // Example: with btnCart01 and btnCart02 present but icArrow absent, the third lookup fails
      // and id holds R.id.icArrow. The nine later views are never searched.
      id = R.id.btnCart01;
      ButtonComponent btnCart01 = ViewBindings.findChildViewById(rootView, id);
      if (btnCart01 == null) {
        break missingId;
      }

      id = R.id.btnCart02;
      ButtonComponent btnCart02 = ViewBindings.findChildViewById(rootView, id);
      if (btnCart02 == null) {
        break missingId;
      }

      id = R.id.icArrow;
      IconComponent icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.tvBrandNm01;
      TextView tvBrandNm01 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm01 == null) {
        break missingId;
      }

      id = R.id.tvBrandNm02;
      TextView tvBrandNm02 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm02 == null) {
        break missingId;
      }

      id = R.id.tvDispPrice01;
      TextView tvDispPrice01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrice01 == null) {
        break missingId;
      }

      id = R.id.tvDispPrice02;
      TextView tvDispPrice02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrice02 == null) {
        break missingId;
      }

      id = R.id.tvItemNm01;
      TextView tvItemNm01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm01 == null) {
        break missingId;
      }

      id = R.id.tvItemNm02;
      TextView tvItemNm02 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm02 == null) {
        break missingId;
      }

      id = R.id.vItemImg01;
      SimpleDraweeView vItemImg01 = ViewBindings.findChildViewById(rootView, id);
      if (vItemImg01 == null) {
        break missingId;
      }

      id = R.id.vItemImg02;
      SimpleDraweeView vItemImg02 = ViewBindings.findChildViewById(rootView, id);
      if (vItemImg02 == null) {
        break missingId;
      }

      // vTouchPanel is looked up last, so it is reported only when all eleven views before it were
      // found.
      id = R.id.vTouchPanel;
      View vTouchPanel = ViewBindings.findChildViewById(rootView, id);
      if (vTouchPanel == null) {
        break missingId;
      }

      // Every lookup succeeded here. The arguments follow the constructor's parameter order, which
      // pairs each view with its field.
      return new ItemCompareImageTopSheetFlatBinding((ConstraintLayout) rootView, btnCart01, btnCart02, icArrow, tvBrandNm01, tvBrandNm02, tvDispPrice01, tvDispPrice02, tvItemNm01, tvItemNm02, vItemImg01, vItemImg02, vTouchPanel);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
