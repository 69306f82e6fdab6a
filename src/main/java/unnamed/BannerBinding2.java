/*
 * Gives typed access to the views of the banner2 layout: a ConstraintLayout root with two
 * GlobalRollingViewPagers, left and right arrow images, title and subtitle texts, page and total
 * texts and an IndexRollingControlView. inflate creates the layout and hands its root to bind.
 * bind looks up the nine children in field order and builds the binding only when every one is
 * present, so the final public fields are non-null from then on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.template.presentation.unit.rollingbanner.abcmm.view.IndexRollingControlView;
import com.tool.viewpager2.GlobalRollingViewPager;

/**
 * Binding for R.layout.banner2; bind returns one only if every child view below is found.
 */
public final class BannerBinding2 implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the layout root to that class. getRoot returns
   * this instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * vpContent and vpRollingPager are two distinct ids of the same pager class, and each is looked
   * up and required separately.
   */
  @NonNull
  public final GlobalRollingViewPager vpContent;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * tvPage and tvTotal are bound only as text views; this binding writes no text into them.
   */
  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final GlobalRollingViewPager vpRollingPager;

  @NonNull
  public final IndexRollingControlView vController;

  /**
   * Private and called only from bind once all nine lookups succeed. Parameter order matches the
   * order of the lookups.
   */
  private BannerBinding2(@NonNull ConstraintLayout rootView, @NonNull GlobalRollingViewPager vpContent, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvPage, @NonNull TextView tvTotal, @NonNull GlobalRollingViewPager vpRollingPager, @NonNull IndexRollingControlView vController) {
    this.rootView = rootView;
    this.vpContent = vpContent;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvPage = tvPage;
    this.tvTotal = tvTotal;
    this.vpRollingPager = vpRollingPager;
    this.vController = vController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.banner2, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: in a layout lacking ivArrowRight, the lookups for vpContent and ivArrowLeft
      // succeed, the third sets id to R.id.ivArrowRight and the break fires. The exception names
      // ivArrowRight, and the remaining six ids are not looked up.
      id = R.id.vpContent;
      // The result is cast to the variable's type at this assignment. A view with this id but
      // another class throws ClassCastException rather than the missing-view error.
      GlobalRollingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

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

      id = R.id.tvPage;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vpRollingPager;
      GlobalRollingViewPager vpRollingPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRollingPager == null) {
        break missingId;
      }

      id = R.id.vController;
      IndexRollingControlView vController = ViewBindings.findChildViewById(rootView, id);
      if (vController == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // child view handed to bind instead of the layout root.
      return new BannerBinding2((ConstraintLayout) rootView, vpContent, ivArrowLeft, ivArrowRight, tvMainTitle, tvSubTitle, tvPage, tvTotal, vpRollingPager, vController);
    }
    // getResourceName gives the id in package:type/name form, so the message names the view as the
    // layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
