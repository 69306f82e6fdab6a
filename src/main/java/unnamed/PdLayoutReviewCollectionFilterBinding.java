package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;
import com.tool.spinner.GlobalSpinner;

/**
 * Holds every view of pd_layout_review_collection_filter; all eleven children are required, so
 * none of these fields is ever null.
 */
public final class PdLayoutReviewCollectionFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbMyStore;

  @NonNull
  public final Group gOption;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Group groupMyStore;

  @NonNull
  public final GlobalSpinner gsSortFilter;

  @NonNull
  public final GlobalSpinner gsTypeFilter;

  @NonNull
  public final IconComponent icOption;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMyStoreLine;

  public PdLayoutReviewCollectionFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMyStore, @NonNull Group gOption, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Group groupMyStore, @NonNull GlobalSpinner gsSortFilter,
      @NonNull GlobalSpinner gsTypeFilter, @NonNull IconComponent icOption,
      @NonNull AppCompatTextView tvOption, @NonNull View vLine, @NonNull View vMyStoreLine) {
    this.rootView = rootView;
    this.cbMyStore = cbMyStore;
    this.gOption = gOption;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.groupMyStore = groupMyStore;
    this.gsSortFilter = gsSortFilter;
    this.gsTypeFilter = gsTypeFilter;
    this.icOption = icOption;
    this.tvOption = tvOption;
    this.vLine = vLine;
    this.vMyStoreLine = vMyStoreLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdLayoutReviewCollectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdLayoutReviewCollectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root itself is returned and bound; attachToParent
    // true adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.pd_layout_review_collection_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdLayoutReviewCollectionFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found. Lookups run in field order and stop at the first missing view, so later views
    // are not checked.
    missingId: {
      id = ViewIds.cbMyStore;
      CheckBox cbMyStore = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbMyStore == null) {
        break missingId;
      }

      id = ViewIds.gOption;
      Group gOption = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gOption == null) {
        break missingId;
      }

      id = ViewIds.glLeft;
      Guideline glLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ViewIds.glRight;
      Guideline glRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ViewIds.groupMyStore;
      Group groupMyStore = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMyStore == null) {
        break missingId;
      }

      id = ViewIds.gsSortFilter;
      GlobalSpinner gsSortFilter = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
      if (gsSortFilter == null) {
        break missingId;
      }

      id = ViewIds.gsTypeFilter;
      GlobalSpinner gsTypeFilter = (GlobalSpinner) ViewBindings.findChildViewById(rootView, id);
      if (gsTypeFilter == null) {
        break missingId;
      }

      id = ViewIds.icOption;
      IconComponent icOption = (IconComponent) ViewBindings.findChildViewById(rootView, id);
      if (icOption == null) {
        break missingId;
      }

      id = ViewIds.tvOption;
      AppCompatTextView tvOption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      // vLine and vMyStoreLine are plain Views and need no cast.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ViewIds.vMyStoreLine;
      View vMyStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (vMyStoreLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here
      // rather than a missing-view error.
      return new PdLayoutReviewCollectionFilterBinding((ConstraintLayout) rootView, cbMyStore,
          gOption, glLeft, glRight, groupMyStore, gsSortFilter, gsTypeFilter, icOption, tvOption,
          vLine, vMyStoreLine);
    }
    // Reached only by a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
