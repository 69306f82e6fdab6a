/*
 * View binding for a delivery-card layout rooted at a ConstraintLayout, holding nineteen child
 * references: barriers, guidelines, a group, spaces, Fresco images, text views, a RecyclerView, a
 * radio button component and plain background views. inflate builds the tree from the layout
 * resource and hands its root to bind. bind looks up every child by ID in declaration order and
 * builds the binding only when all are present; the first absent ID ends the search with a
 * NullPointerException naming it. After that, callers use the public fields directly, with no
 * further view lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.RadioButtonComponent;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * the tree it was bound to.
 */
public final class PrdInfoDeliCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier brDeliInfoText;

  @NonNull
  public final Barrier brDeliViewBottom;

  @NonNull
  public final Barrier brDeliViewEnd;

  @NonNull
  public final Barrier brLeft;

  @NonNull
  public final Group gPackageInfo;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final RadioButtonComponent rbButton;

  @NonNull
  public final RecyclerView rvInfos;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sDivider;

  @NonNull
  public final SimpleDraweeView sdvDeliEmblem;

  @NonNull
  public final SimpleDraweeView sdvPackage;

  @NonNull
  public final AppCompatTextView tvDeliInfo1;

  @NonNull
  public final AppCompatTextView tvDeliInfo2;

  @NonNull
  public final AppCompatTextView tvPackageInfo;

  @NonNull
  public final View vBackground;

  @NonNull
  public final AppCompatTextView vDeliEmblem;

  @NonNull
  public final View vPackageBackground;

  /**
   * Stores the given views as they are with no checks; bind is the path that proves each one
   * exists.
   */
  public PrdInfoDeliCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brDeliInfoText,
      @NonNull Barrier brDeliViewBottom, @NonNull Barrier brDeliViewEnd, @NonNull Barrier brLeft,
      @NonNull Group gPackageInfo, @NonNull Guideline glEnd, @NonNull Guideline glTop,
      @NonNull RadioButtonComponent rbButton, @NonNull RecyclerView rvInfos, @NonNull Space sBottom,
      @NonNull Space sDivider, @NonNull SimpleDraweeView sdvDeliEmblem,
      @NonNull SimpleDraweeView sdvPackage, @NonNull AppCompatTextView tvDeliInfo1,
      @NonNull AppCompatTextView tvDeliInfo2, @NonNull AppCompatTextView tvPackageInfo,
      @NonNull View vBackground, @NonNull AppCompatTextView vDeliEmblem,
      @NonNull View vPackageBackground) {
    this.root = rootView;
    this.brDeliInfoText = brDeliInfoText;
    this.brDeliViewBottom = brDeliViewBottom;
    this.brDeliViewEnd = brDeliViewEnd;
    this.brLeft = brLeft;
    this.gPackageInfo = gPackageInfo;
    this.glEnd = glEnd;
    this.glTop = glTop;
    this.rbButton = rbButton;
    this.rvInfos = rvInfos;
    this.sBottom = sBottom;
    this.sDivider = sDivider;
    this.sdvDeliEmblem = sdvDeliEmblem;
    this.sdvPackage = sdvPackage;
    this.tvDeliInfo1 = tvDeliInfo1;
    this.tvDeliInfo2 = tvDeliInfo2;
    this.tvPackageInfo = tvPackageInfo;
    this.vBackground = vBackground;
    this.vDeliEmblem = vDeliEmblem;
    this.vPackageBackground = vPackageBackground;
  }

  /**
   * Returns the same ConstraintLayout passed in, typed narrower than the View that ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrdInfoDeliCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdInfoDeliCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false keeps it
    // detached so the root itself comes back.
    View root = inflater.inflate(LayoutIds.pd_view_prd_info_deli_card_new, parent, false);
    // Adding by hand keeps bind working on the layout root in both cases; true with a null parent
    // fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required child makes bind throw, so inflate yields a fully bound card or
    // nothing.
    return bind(root);
  }

  /**
   * Needs the root of this layout; a view from any other layout fails at the first ID it lacks.
   */
  @NonNull
  public static PrdInfoDeliCardBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which after a break is exactly the one not found.
    int id;
    // The labeled block gives one exit for every failed lookup instead of nineteen throw
    // statements.
    missingId: {
      id = ViewIds.brDeliInfoText;
      // The result's type is fixed by this declaration, so a view of another class under the ID
      // throws ClassCastException instead of breaking out.
      Barrier brDeliInfoText = ViewBindings.findChildViewById(rootView, id);
      if (brDeliInfoText == null) {
        break missingId;
      }

      id = ViewIds.brDeliViewBottom;
      Barrier brDeliViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (brDeliViewBottom == null) {
        break missingId;
      }

      id = ViewIds.brDeliViewEnd;
      Barrier brDeliViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (brDeliViewEnd == null) {
        break missingId;
      }

      id = ViewIds.brLeft;
      Barrier brLeft = ViewBindings.findChildViewById(rootView, id);
      if (brLeft == null) {
        break missingId;
      }

      // Group, Guideline and Barrier are layout helpers, yet they are looked up and required like
      // visible views, so the layout must still declare them.
      id = ViewIds.gPackageInfo;
      Group gPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (gPackageInfo == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      // The radio button component is found by ID like the rest; its own type is what ViewBindings
      // returns and the assignment casts it.
      id = ViewIds.rbButton;
      RadioButtonComponent rbButton = ViewBindings.findChildViewById(rootView, id);
      if (rbButton == null) {
        break missingId;
      }

      id = ViewIds.rvInfos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      id = ViewIds.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = ViewIds.sDivider;
      Space sDivider = ViewBindings.findChildViewById(rootView, id);
      if (sDivider == null) {
        break missingId;
      }

      id = ViewIds.sdvDeliEmblem;
      SimpleDraweeView sdvDeliEmblem = ViewBindings.findChildViewById(rootView, id);
      if (sdvDeliEmblem == null) {
        break missingId;
      }

      id = ViewIds.sdvPackage;
      SimpleDraweeView sdvPackage = ViewBindings.findChildViewById(rootView, id);
      if (sdvPackage == null) {
        break missingId;
      }

      id = ViewIds.tvDeliInfo1;
      AppCompatTextView tvDeliInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliInfo1 == null) {
        break missingId;
      }

      id = ViewIds.tvDeliInfo2;
      AppCompatTextView tvDeliInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliInfo2 == null) {
        break missingId;
      }

      id = ViewIds.tvPackageInfo;
      AppCompatTextView tvPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInfo == null) {
        break missingId;
      }

      // Plain View fields accept any view class, so only a missing ID can fail this lookup.
      id = ViewIds.vBackground;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Declared as a text view, so whatever the layout puts under this ID must be an
      // AppCompatTextView or a subclass.
      id = ViewIds.vDeliEmblem;
      AppCompatTextView vDeliEmblem = ViewBindings.findChildViewById(rootView, id);
      if (vDeliEmblem == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nineteen children were found.
      id = ViewIds.vPackageBackground;
      View vPackageBackground = ViewBindings.findChildViewById(rootView, id);
      if (vPackageBackground == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new PrdInfoDeliCardBinding((ConstraintLayout) rootView, brDeliInfoText,
          brDeliViewBottom, brDeliViewEnd, brLeft, gPackageInfo, glEnd, glTop, rbButton, rvInfos,
          sBottom, sDivider, sdvDeliEmblem, sdvPackage, tvDeliInfo1, tvDeliInfo2, tvPackageInfo,
          vBackground, vDeliEmblem, vPackageBackground);
    }
    // Resolves the failing numeric ID to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for a missing child; the cause is the layout, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
