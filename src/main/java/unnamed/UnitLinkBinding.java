/*
 * Ties R.layout.unit_link to typed fields for its main title, subtitle, ad icon and main image.
 * inflate builds the tree unattached and passes it to bind. bind looks up the four children in a
 * fixed order inside a labeled block, and the first one not found breaks out to a single throw
 * that reports its resource name. The binding is built only when all four are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.unit_link; bind returns one only if every child view below is found.
 */
public final class UnitLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AdIconView ivAd;

  @NonNull
  public final SimpleDraweeView sdMainImg;

  /**
   * Private, so instances come only from bind, after it has found each view.
   */
  private UnitLinkBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull AdIconView ivAd, @NonNull SimpleDraweeView sdMainImg) {
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivAd = ivAd;
    this.sdMainImg = sdMainImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.unit_link, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AdIconView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.sdMainImg;
      SimpleDraweeView sdMainImg = ViewBindings.findChildViewById(rootView, id);
      if (sdMainImg == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast expects the layout root to be
      // a FrameLayout.
      return new UnitLinkBinding((FrameLayout) rootView, tvMainTitle, tvSubTitle, ivAd, sdMainImg);
    }
    // For example, if tvSubTitle is absent, id still holds R.id.tvSubTitle because the later
    // assignments never ran, so the message names that view and not ivAd or sdMainImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
