/*
 * Holds direct references to the views of one inflated layout so callers can reach them without
 * repeated lookups. The static inflate methods inflate the layout and pass its root to bind. bind
 * looks up each required child by id and fails fast if any is absent, reporting the resource name
 * of that id. If every child is found, it builds the binding through the constructor. Most views
 * come in parallel pairs suffixed 01 and 02, alongside shared barriers, a middle space, an arrow
 * icon and a touch panel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;
import com.tool.indicator.CirclePageIndicator;

/**
 * Instances do not change once built: every field is final and is set only in the constructor,
 * which bind calls after all lookups succeed.
 */
public final class ItemCompareImageTopSheetExpandBinding implements ViewBinding {
  /**
   * The top of the inflated hierarchy; bind obtains it by casting the view it is given rather than
   * by searching for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier brContents;

  @NonNull
  public final Barrier brTexts;

  @NonNull
  public final ButtonComponent btnCart01;

  @NonNull
  public final ButtonComponent btnCart02;

  @NonNull
  public final IconComponent icArrow;

  @NonNull
  public final Space sMiddle;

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
  public final CirclePageIndicator vIndicator01;

  @NonNull
  public final CirclePageIndicator vIndicator02;

  @NonNull
  public final ViewPager2 vItemImg01;

  @NonNull
  public final ViewPager2 vItemImg02;

  @NonNull
  public final View vTouchPanel;

  /**
   * Stores each view exactly as given, without checking it; only the path through bind guarantees
   * that every field is non-null.
   */
  public ItemCompareImageTopSheetExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brContents, @NonNull Barrier brTexts, @NonNull ButtonComponent btnCart01,
      @NonNull ButtonComponent btnCart02, @NonNull IconComponent icArrow, @NonNull Space sMiddle,
      @NonNull TextView tvBrandNm01, @NonNull TextView tvBrandNm02,
      @NonNull TextView tvDispPrice01, @NonNull TextView tvDispPrice02,
      @NonNull TextView tvItemNm01, @NonNull TextView tvItemNm02,
      @NonNull CirclePageIndicator vIndicator01, @NonNull CirclePageIndicator vIndicator02,
      @NonNull ViewPager2 vItemImg01, @NonNull ViewPager2 vItemImg02, @NonNull View vTouchPanel) {
    this.rootView = rootView;
    this.brContents = brContents;
    this.brTexts = brTexts;
    this.btnCart01 = btnCart01;
    this.btnCart02 = btnCart02;
    this.icArrow = icArrow;
    this.sMiddle = sMiddle;
    this.tvBrandNm01 = tvBrandNm01;
    this.tvBrandNm02 = tvBrandNm02;
    this.tvDispPrice01 = tvDispPrice01;
    this.tvDispPrice02 = tvDispPrice02;
    this.tvItemNm01 = tvItemNm01;
    this.tvItemNm02 = tvItemNm02;
    this.vIndicator01 = vIndicator01;
    this.vIndicator02 = vIndicator02;
    this.vItemImg01 = vItemImg01;
    this.vItemImg02 = vItemImg02;
    this.vTouchPanel = vTouchPanel;
  }

  /**
   * Satisfies ViewBinding by returning the root that was stored at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ItemCompareImageTopSheetExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareImageTopSheetExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout
    // parameters, while attaching it is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.fragment_item_compare_image_top_sheet_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView in a fixed order and stops at the first one that
   * is not found.
   */
  @NonNull
  public static ItemCompareImageTopSheetExpandBinding bind(@NonNull View rootView) {
    // Always holds the id looked up most recently, so after a break it identifies the view that
    // was missing.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = ViewIds.brContents;
      Barrier brContents = ViewBindings.findChildViewById(rootView, id);
      if (brContents == null) {
        break missingId;
      }

      id = ViewIds.brTexts;
      Barrier brTexts = ViewBindings.findChildViewById(rootView, id);
      if (brTexts == null) {
        break missingId;
      }

      id = ViewIds.btnCart01;
      ButtonComponent btnCart01 = ViewBindings.findChildViewById(rootView, id);
      if (btnCart01 == null) {
        break missingId;
      }

      id = ViewIds.btnCart02;
      ButtonComponent btnCart02 = ViewBindings.findChildViewById(rootView, id);
      if (btnCart02 == null) {
        break missingId;
      }

      id = ViewIds.icArrow;
      IconComponent icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = ViewIds.sMiddle;
      Space sMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sMiddle == null) {
        break missingId;
      }

      id = ViewIds.tvBrandNm01;
      TextView tvBrandNm01 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm01 == null) {
        break missingId;
      }

      id = ViewIds.tvBrandNm02;
      TextView tvBrandNm02 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNm02 == null) {
        break missingId;
      }

      id = ViewIds.tvDispPrice01;
      TextView tvDispPrice01 = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrice01 == null) {
        break missingId;
      }

      id = ViewIds.tvDispPrice02;
      TextView tvDispPrice02 = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrice02 == null) {
        break missingId;
      }

      id = ViewIds.tvItemNm01;
      TextView tvItemNm01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm01 == null) {
        break missingId;
      }

      id = ViewIds.tvItemNm02;
      TextView tvItemNm02 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm02 == null) {
        break missingId;
      }

      id = ViewIds.vIndicator01;
      CirclePageIndicator vIndicator01 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator01 == null) {
        break missingId;
      }

      id = ViewIds.vIndicator02;
      CirclePageIndicator vIndicator02 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator02 == null) {
        break missingId;
      }

      id = ViewIds.vItemImg01;
      ViewPager2 vItemImg01 = ViewBindings.findChildViewById(rootView, id);
      if (vItemImg01 == null) {
        break missingId;
      }

      id = ViewIds.vItemImg02;
      ViewPager2 vItemImg02 = ViewBindings.findChildViewById(rootView, id);
      if (vItemImg02 == null) {
        break missingId;
      }

      id = ViewIds.vTouchPanel;
      View vTouchPanel = ViewBindings.findChildViewById(rootView, id);
      if (vTouchPanel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemCompareImageTopSheetExpandBinding((ConstraintLayout) rootView, brContents,
          brTexts, btnCart01, btnCart02, icArrow, sMiddle, tvBrandNm01, tvBrandNm02, tvDispPrice01,
          tvDispPrice02, tvItemNm01, tvItemNm02, vIndicator01, vIndicator02, vItemImg01, vItemImg02,
          vTouchPanel);
    }
    // Turns the numeric id into its resource name so the message is readable; for example, if
    // btnCart02 was absent, the name of ViewIds.btnCart02 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException even though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
