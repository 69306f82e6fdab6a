/*
 * Holds the views of the text banner layout: a gradation ConstraintLayout, a SimpleDraweeView
 * icon, a title, an arrow and an AdIconView. Every inflate overload ends in bind, which looks each
 * child up by id in a fixed order. It either builds the binding or throws, naming the first id not
 * found. The root must be a FrameLayout, because bind casts it and getRoot returns it with that
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.text_banner; bind returns one only if every child view below is found.
 */
public final class TextBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clGradationRoot;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AdIconView ivAd;

  private TextBannerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clGradationRoot, @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvTitle, @NonNull ImageView ivArrow, @NonNull AdIconView ivAd) {
    this.rootView = rootView;
    this.clGradationRoot = clGradationRoot;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.text_banner, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The order of these lookups decides which id the exception names when several views are
      // absent: clGradationRoot is checked first and ivAd last.
      id = R.id.clGradationRoot;
      ConstraintLayout clGradationRoot = ViewBindings.findChildViewById(rootView, id);
      if (clGradationRoot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AdIconView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after all five lookups
      // have passed.
      return new TextBannerBinding((FrameLayout) rootView, clGradationRoot, ivIcon, tvTitle, ivArrow, ivAd);
    }
    // getResourceName gives the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
