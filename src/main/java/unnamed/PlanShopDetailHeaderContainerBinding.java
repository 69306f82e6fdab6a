/*
 * Binds the plan shop detail header container layout, a merge layout: inflate adds its children
 * into the given parent and binds that parent, which then acts as the root. bind needs the same
 * eight ids as the header binding, but looks them up in another order: group button, common banner
 * block, web view, department name, main title, sub title, banner image, banner row. The first one
 * missing in that order is named in the thrown NullPointerException, and no binding is returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.plan_shop_detail_header_container; bind returns one only if every child
 * view below is found.
 */
public final class PlanShopDetailHeaderContainerBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate it is the parent, since the merge layout has no
   * root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponent bcShowGroup;

  @NonNull
  public final ConstraintLayout clCommonBanner;

  @NonNull
  public final WebView webview;

  @NonNull
  public final AppCompatTextView tvDeptNm;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final SimpleDraweeView sdvBanner;

  @NonNull
  public final LinearLayout lyBanner;

  private PlanShopDetailHeaderContainerBinding(@NonNull View rootView, @NonNull ButtonComponent bcShowGroup, @NonNull ConstraintLayout clCommonBanner, @NonNull WebView webview, @NonNull AppCompatTextView tvDeptNm, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull SimpleDraweeView sdvBanner, @NonNull LinearLayout lyBanner) {
    this.rootView = rootView;
    this.bcShowGroup = bcShowGroup;
    this.clCommonBanner = clCommonBanner;
    this.webview = webview;
    this.tvDeptNm = tvDeptNm;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.sdvBanner = sdvBanner;
    this.lyBanner = lyBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind directly.
    return rootView;
  }

  @NonNull
  public static PlanShopDetailHeaderContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's root is a merge tag, so its children are always added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches by default because parent is non-null, which LayoutInflater requires for a merge
    // layout.
    inflater.inflate(R.layout.plan_shop_detail_header_container, parent);
    // Binding the parent works because the merged children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static PlanShopDetailHeaderContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.bcShowGroup;
      ButtonComponent bcShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (bcShowGroup == null) {
        break missingId;
      }

      // The common banner block and web view are checked second and third here, so with several
      // views missing the message can name a different view than the header binding would.
      id = R.id.clCommonBanner;
      ConstraintLayout clCommonBanner = ViewBindings.findChildViewById(rootView, id);
      if (clCommonBanner == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.tvDeptNm;
      AppCompatTextView tvDeptNm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptNm == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.sdvBanner;
      SimpleDraweeView sdvBanner = ViewBindings.findChildViewById(rootView, id);
      if (sdvBanner == null) {
        break missingId;
      }

      id = R.id.lyBanner;
      LinearLayout lyBanner = ViewBindings.findChildViewById(rootView, id);
      if (lyBanner == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; rootView is kept uncast.
      return new PlanShopDetailHeaderContainerBinding(rootView, bcShowGroup, clCommonBanner, webview, tvDeptNm, tvMainTitle, tvSubTitle, sdvBanner, lyBanner);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
