package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.prod_review; bind returns one only if every child view below is found.
 */
public final class ProdReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFreshNoti;

  @NonNull
  public final View includeHeader;

  @NonNull
  public final View includeRegiBtn;

  @NonNull
  public final View includeOnTheKeyboard;

  @NonNull
  public final View vRecycler;

  @NonNull
  public final LinearLayout layoutFreshNotiContent;

  @NonNull
  public final Group groupOnlyNextStepBtn;

  @NonNull
  public final Group groupTwoWayStepBtn;

  @NonNull
  public final IconComponent icClose;

  @NonNull
  public final IconComponent icNextStepBtn;

  @NonNull
  public final IconComponent icOnlyNextStep;

  @NonNull
  public final IconComponent icPreStepBtn;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNextStepBtn;

  @NonNull
  public final TextView tvOnlyNextStep;

  @NonNull
  public final TextView tvPreStepBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vOnTheKeyboard;

  @NonNull
  public final View vOnlyNextStepBtn;

  @NonNull
  public final View vRegiBtn;

  private ProdReviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFreshNoti, @NonNull View includeHeader, @NonNull View includeRegiBtn, @NonNull View includeOnTheKeyboard, @NonNull View vRecycler, @NonNull LinearLayout layoutFreshNotiContent, @NonNull Group groupOnlyNextStepBtn, @NonNull Group groupTwoWayStepBtn, @NonNull IconComponent icClose, @NonNull IconComponent icNextStepBtn, @NonNull IconComponent icOnlyNextStep, @NonNull IconComponent icPreStepBtn, @NonNull ImageView ivAlbum, @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivVideo, @NonNull TextView tvClose, @NonNull TextView tvNextStepBtn, @NonNull TextView tvOnlyNextStep, @NonNull TextView tvPreStepBtn, @NonNull TextView tvTitle, @NonNull View vOnTheKeyboard, @NonNull View vOnlyNextStepBtn, @NonNull View vRegiBtn) {
    this.rootView = rootView;
    this.layoutFreshNoti = layoutFreshNoti;
    this.includeHeader = includeHeader;
    this.includeRegiBtn = includeRegiBtn;
    this.includeOnTheKeyboard = includeOnTheKeyboard;
    this.vRecycler = vRecycler;
    this.layoutFreshNotiContent = layoutFreshNotiContent;
    this.groupOnlyNextStepBtn = groupOnlyNextStepBtn;
    this.groupTwoWayStepBtn = groupTwoWayStepBtn;
    this.icClose = icClose;
    this.icNextStepBtn = icNextStepBtn;
    this.icOnlyNextStep = icOnlyNextStep;
    this.icPreStepBtn = icPreStepBtn;
    this.ivAlbum = ivAlbum;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.ivVideo = ivVideo;
    this.tvClose = tvClose;
    this.tvNextStepBtn = tvNextStepBtn;
    this.tvOnlyNextStep = tvOnlyNextStep;
    this.tvPreStepBtn = tvPreStepBtn;
    this.tvTitle = tvTitle;
    this.vOnTheKeyboard = vOnTheKeyboard;
    this.vOnlyNextStepBtn = vOnlyNextStepBtn;
    this.vRegiBtn = vRegiBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.layoutFreshNoti;
      LinearLayout layoutFreshNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreshNoti == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }

      id = R.id.includeRegiBtn;
      View includeRegiBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeRegiBtn == null) {
        break missingId;
      }

      id = R.id.includeOnTheKeyboard;
      View includeOnTheKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (includeOnTheKeyboard == null) {
        break missingId;
      }

      id = R.id.vRecycler;
      View vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      id = R.id.layoutFreshNotiContent;
      LinearLayout layoutFreshNotiContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreshNotiContent == null) {
        break missingId;
      }

      id = R.id.groupOnlyNextStepBtn;
      Group groupOnlyNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlyNextStepBtn == null) {
        break missingId;
      }

      id = R.id.groupTwoWayStepBtn;
      Group groupTwoWayStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupTwoWayStepBtn == null) {
        break missingId;
      }

      id = R.id.icClose;
      IconComponent icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.icNextStepBtn;
      IconComponent icNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (icNextStepBtn == null) {
        break missingId;
      }

      id = R.id.icOnlyNextStep;
      IconComponent icOnlyNextStep = ViewBindings.findChildViewById(rootView, id);
      if (icOnlyNextStep == null) {
        break missingId;
      }

      id = R.id.icPreStepBtn;
      IconComponent icPreStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (icPreStepBtn == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNextStepBtn;
      TextView tvNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStepBtn == null) {
        break missingId;
      }

      id = R.id.tvOnlyNextStep;
      TextView tvOnlyNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyNextStep == null) {
        break missingId;
      }

      id = R.id.tvPreStepBtn;
      TextView tvPreStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPreStepBtn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOnTheKeyboard;
      View vOnTheKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vOnTheKeyboard == null) {
        break missingId;
      }

      id = R.id.vOnlyNextStepBtn;
      View vOnlyNextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (vOnlyNextStepBtn == null) {
        break missingId;
      }

      id = R.id.vRegiBtn;
      View vRegiBtn = ViewBindings.findChildViewById(rootView, id);
      if (vRegiBtn == null) {
        break missingId;
      }

      return new ProdReviewBinding((FrameLayout) rootView, layoutFreshNoti, includeHeader, includeRegiBtn, includeOnTheKeyboard, vRecycler, layoutFreshNotiContent, groupOnlyNextStepBtn, groupTwoWayStepBtn, icClose, icNextStepBtn, icOnlyNextStep, icPreStepBtn, ivAlbum, ivCamera, ivClose, ivVideo, tvClose, tvNextStepBtn, tvOnlyNextStep, tvPreStepBtn, tvTitle, vOnTheKeyboard, vOnlyNextStepBtn, vRegiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
