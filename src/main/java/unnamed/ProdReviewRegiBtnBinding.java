/*
 * Maps the registration button bar layout onto twelve typed fields plus its ConstraintLayout root.
 * The inflate overloads produce the root and pass it to bind, which looks up the children one by
 * one in declaration order. bind builds the instance only when every child is found; the first
 * absent id ends the search and is reported in a NullPointerException. The fields are final and
 * set once in the private constructor, so callers get them only through inflate or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.prod_review_regi_btn; bind returns one only if every child view below is
 * found.
 */
public final class ProdReviewRegiBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * vRegiBtnArea, vRegiBtnLine and vOnlyNextStepBtn are held as plain View, so only View members
   * are available on them.
   */
  @NonNull
  public final View vRegiBtnArea;

  @NonNull
  public final View vRegiBtnLine;

  @NonNull
  public final TextView vRegiBtn;

  /**
   * ConstraintLayout Group fields: the visibility set on a Group is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupOnlyNextStepBtn;

  @NonNull
  public final Group groupTwoWayStepBtn;

  @NonNull
  public final IconComponent icPreStepBtn;

  @NonNull
  public final TextView tvPreStepBtn;

  @NonNull
  public final IconComponent icNextStepBtn;

  @NonNull
  public final TextView tvNextStepBtn;

  @NonNull
  public final View vOnlyNextStepBtn;

  @NonNull
  public final IconComponent icOnlyNextStep;

  @NonNull
  public final TextView tvOnlyNextStep;

  /**
   * Arguments follow the same order as the lookups in bind, so adding a view means changing the
   * field, this signature, its assignments and the final call in bind together.
   */
  private ProdReviewRegiBtnBinding(@NonNull ConstraintLayout rootView, @NonNull View vRegiBtnArea, @NonNull View vRegiBtnLine, @NonNull TextView vRegiBtn, @NonNull Group groupOnlyNextStepBtn, @NonNull Group groupTwoWayStepBtn, @NonNull IconComponent icPreStepBtn, @NonNull TextView tvPreStepBtn, @NonNull IconComponent icNextStepBtn, @NonNull TextView tvNextStepBtn, @NonNull View vOnlyNextStepBtn, @NonNull IconComponent icOnlyNextStep, @NonNull TextView tvOnlyNextStep) {
    this.rootView = rootView;
    this.vRegiBtnArea = vRegiBtnArea;
    this.vRegiBtnLine = vRegiBtnLine;
    this.vRegiBtn = vRegiBtn;
    this.groupOnlyNextStepBtn = groupOnlyNextStepBtn;
    this.groupTwoWayStepBtn = groupTwoWayStepBtn;
    this.icPreStepBtn = icPreStepBtn;
    this.tvPreStepBtn = tvPreStepBtn;
    this.icNextStepBtn = icNextStepBtn;
    this.tvNextStepBtn = tvNextStepBtn;
    this.vOnlyNextStepBtn = vOnlyNextStepBtn;
    this.icOnlyNextStep = icOnlyNextStep;
    this.tvOnlyNextStep = tvOnlyNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdReviewRegiBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdReviewRegiBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_review_regi_btn, parent, false);
    // Needs a non-null parent when true; the inflated root is still what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdReviewRegiBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookups cover every field except the root, and the first null skips all the rest.
      id = R.id.vRegiBtnArea;
      View vRegiBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (vRegiBtnArea == null) {
        break missingId;
      }

      id = R.id.vRegiBtnLine;
      View vRegiBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (vRegiBtnLine == null) {
        break missingId;
      }

      id = R.id.vRegiBtn;
      TextView vRegiBtn = ViewBindings.findChildViewById(rootView, id);
      if (vRegiBtn == null) {
        break missingId;
      }

      id = R.id.groupOnlyNextStepBtn;
      // Groups are found by id like any other child, so a Group left out of the layout fails bind
      // just as a missing view does.
      Group groupOnlyNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlyNextStepBtn == null) {
        break missingId;
      }

      id = R.id.groupTwoWayStepBtn;
      Group groupTwoWayStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupTwoWayStepBtn == null) {
        break missingId;
      }

      id = R.id.icPreStepBtn;
      IconComponent icPreStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (icPreStepBtn == null) {
        break missingId;
      }

      id = R.id.tvPreStepBtn;
      TextView tvPreStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPreStepBtn == null) {
        break missingId;
      }

      id = R.id.icNextStepBtn;
      IconComponent icNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (icNextStepBtn == null) {
        break missingId;
      }

      id = R.id.tvNextStepBtn;
      TextView tvNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStepBtn == null) {
        break missingId;
      }

      id = R.id.vOnlyNextStepBtn;
      View vOnlyNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (vOnlyNextStepBtn == null) {
        break missingId;
      }

      id = R.id.icOnlyNextStep;
      IconComponent icOnlyNextStep = ViewBindings.findChildViewById(rootView, id);
      if (icOnlyNextStep == null) {
        break missingId;
      }

      id = R.id.tvOnlyNextStep;
      TextView tvOnlyNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyNextStep == null) {
        break missingId;
      }

      // Runs only when all twelve lookups returned non-null; the cast needs the layout root to be
      // a ConstraintLayout, else ClassCastException.
      return new ProdReviewRegiBtnBinding((ConstraintLayout) rootView, vRegiBtnArea, vRegiBtnLine, vRegiBtn, groupOnlyNextStepBtn, groupTwoWayStepBtn, icPreStepBtn, tvPreStepBtn, icNextStepBtn, tvNextStepBtn, vOnlyNextStepBtn, icOnlyNextStep, tvOnlyNextStep);
    }
    // Example: with every view present except tvOnlyNextStep, all eleven earlier checks pass and
    // id still holds R.id.tvOnlyNextStep, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
