/*
 * Binds the views of one popup layout to typed final fields, so callers reach each child without
 * repeated lookups. inflate builds the view tree from
 * LayoutIds.fragment_push_mkt_info_confirm_popup and hands its root to bind. bind looks up each
 * required child by ID and either builds the holder or throws, naming the first missing ID. The
 * root itself must be a FrameLayout and is stored twice, as rootView and flRoot. Every field is
 * final, so a built holder always points at the same views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;
import com.tool.switchcompat.SwitchCustomWidth;
import com.tool.viewgroup.ConstraintCardLayout;

public final class PushMktInfoConfirmPopupBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; the same object as flRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonComponent bcMktLink;

  @NonNull
  public final ButtonComponent btnNo;

  @NonNull
  public final ButtonComponent btnYes;

  @NonNull
  public final ConstraintCardLayout clPopup;

  /**
   * Not looked up by ID: bind casts the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * A ConstraintLayout guideline draws nothing; it only serves as an anchor that other views
   * constrain against.
   */
  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  /**
   * A ConstraintLayout Group draws nothing and applies its visibility to the views it references.
   */
  @NonNull
  public final Group grMktAllow;

  @NonNull
  public final IconComponent icIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final Space spaceMk;

  @NonNull
  public final SwitchCustomWidth swMktAllow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvInfo1;

  @NonNull
  public final AppCompatTextView tvInfo2;

  @NonNull
  public final AppCompatTextView tvMktAllow;

  @NonNull
  public final AppCompatTextView tvMktDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vInfo1Dot;

  @NonNull
  public final View vInfo2Dot;

  @NonNull
  public final View vLine;

  /**
   * Only assigns, with no checks; the non-null guarantee comes from bind, which finds every child
   * before calling here.
   */
  public PushMktInfoConfirmPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonComponent bcMktLink, @NonNull ButtonComponent btnNo,
      @NonNull ButtonComponent btnYes, @NonNull ConstraintCardLayout clPopup,
      @NonNull FrameLayout flRoot, @NonNull Guideline gLeft, @NonNull Guideline gRight,
      @NonNull Group grMktAllow, @NonNull IconComponent icIcon, @NonNull LinearLayout llBottom,
      @NonNull Space spaceMk, @NonNull SwitchCustomWidth swMktAllow,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvInfo1,
      @NonNull AppCompatTextView tvInfo2, @NonNull AppCompatTextView tvMktAllow,
      @NonNull AppCompatTextView tvMktDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull View vInfo1Dot, @NonNull View vInfo2Dot, @NonNull View vLine) {
    this.rootView = rootView;
    this.bcMktLink = bcMktLink;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clPopup = clPopup;
    this.flRoot = flRoot;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.grMktAllow = grMktAllow;
    this.icIcon = icIcon;
    this.llBottom = llBottom;
    this.spaceMk = spaceMk;
    this.swMktAllow = swMktAllow;
    this.tvDesc = tvDesc;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvMktAllow = tvMktAllow;
    this.tvMktDesc = tvMktDesc;
    this.tvTitle = tvTitle;
    this.vInfo1Dot = vInfo1Dot;
    this.vInfo2Dot = vInfo2Dot;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // For a tree built by inflate with attachToParent true, this view is already a child of that
    // parent.
    return rootView;
  }

  @NonNull
  public static PushMktInfoConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMktInfoConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; a non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(LayoutIds.fragment_push_mkt_info_confirm_popup, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind resolves children under root, so it works the same whether or not root was just
    // attached.
    return bind(root);
  }

  @NonNull
  public static PushMktInfoConfirmPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that lookup's ID, and
    // only a full pass reaches the return inside.
    missingId: {
      id = ViewIds.bcMktLink;
      // findChildViewById returns null instead of throwing when no descendant has this ID, which
      // is what each break relies on.
      ButtonComponent bcMktLink = ViewBindings.findChildViewById(rootView, id);
      if (bcMktLink == null) {
        break missingId;
      }

      id = ViewIds.btnNo;
      ButtonComponent btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = ViewIds.btnYes;
      ButtonComponent btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = ViewIds.clPopup;
      ConstraintCardLayout clPopup = ViewBindings.findChildViewById(rootView, id);
      if (clPopup == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view error.
      FrameLayout flRoot = (FrameLayout) rootView;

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

      id = ViewIds.grMktAllow;
      Group grMktAllow = ViewBindings.findChildViewById(rootView, id);
      if (grMktAllow == null) {
        break missingId;
      }

      id = ViewIds.icIcon;
      IconComponent icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = ViewIds.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = ViewIds.spaceMk;
      Space spaceMk = ViewBindings.findChildViewById(rootView, id);
      if (spaceMk == null) {
        break missingId;
      }

      id = ViewIds.swMktAllow;
      SwitchCustomWidth swMktAllow = ViewBindings.findChildViewById(rootView, id);
      if (swMktAllow == null) {
        break missingId;
      }

      id = ViewIds.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tvInfo1;
      AppCompatTextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = ViewIds.tvInfo2;
      AppCompatTextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = ViewIds.tvMktAllow;
      AppCompatTextView tvMktAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvMktAllow == null) {
        break missingId;
      }

      id = ViewIds.tvMktDesc;
      AppCompatTextView tvMktDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMktDesc == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vInfo1Dot;
      View vInfo1Dot = ViewBindings.findChildViewById(rootView, id);
      if (vInfo1Dot == null) {
        break missingId;
      }

      id = ViewIds.vInfo2Dot;
      View vInfo2Dot = ViewBindings.findChildViewById(rootView, id);
      if (vInfo2Dot == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twenty looked-up children were found; the root is cast again for the
      // rootView argument.
      return new PushMktInfoConfirmPopupBinding((FrameLayout) rootView, bcMktLink, btnNo, btnYes,
          clPopup, flRoot, gLeft, gRight, grMktAllow, icIcon, llBottom, spaceMk, swMktAllow, tvDesc,
          tvInfo1, tvInfo2, tvMktAllow, tvMktDesc, tvTitle, vInfo1Dot, vInfo2Dot, vLine);
    }
    // Turns the numeric ID into its resource name for a readable message; for example, if btnNo is
    // absent, id still holds ViewIds.btnNo and that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because lookups stop at the first break; later
    // children are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
