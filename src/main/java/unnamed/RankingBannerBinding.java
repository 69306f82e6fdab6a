/*
 * Holds typed references to the ten child views of the ranking banner layout, whose root is a
 * FrameLayout. A caller either inflates the layout through an inflate overload, both of which end
 * in bind, or passes an already inflated root straight to bind. bind looks each child up by id in
 * a fixed order and builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find. All fields are final and set once,
 * so a binding always points at the views of the one root it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.ranking.RankingView;
import com.tool.ad.AdIconView;

/**
 * Binding for R.layout.ranking_banner; bind returns one only if every child view below is found.
 */
public final class RankingBannerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RankingView rkvRank;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AdIconView advIcon;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final AppCompatTextView tvMainTitle1;

  @NonNull
  public final AppCompatTextView tvMainTitle2;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final Space sBottomRank;

  /**
   * Private, so a binding can only come from bind, which passes in only views it has already
   * checked for null.
   */
  private RankingBannerBinding(@NonNull FrameLayout rootView, @NonNull RankingView rkvRank, @NonNull SimpleDraweeView sdvImage, @NonNull AdIconView advIcon, @NonNull TextView tvLabel, @NonNull Space sBottom, @NonNull AppCompatTextView tvMainTitle1, @NonNull AppCompatTextView tvMainTitle2, @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2, @NonNull Space sBottomRank) {
    this.rootView = rootView;
    this.rkvRank = rkvRank;
    this.sdvImage = sdvImage;
    this.advIcon = advIcon;
    this.tvLabel = tvLabel;
    this.sBottom = sBottom;
    this.tvMainTitle1 = tvMainTitle1;
    this.tvMainTitle2 = tvMainTitle2;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.sBottomRank = sBottomRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static RankingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.ranking_banner, parent, false);
    // Passing true with a null parent fails here with a NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on parent, so the lookups stay inside this layout.
    return bind(root);
  }

  @NonNull
  public static RankingBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rkvRank;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which sends control to the throw below.
      RankingView rkvRank = ViewBindings.findChildViewById(rootView, id);
      if (rkvRank == null) {
        // Leaving the labeled block skips the return, so control falls to the error path with id
        // still naming this view.
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.advIcon;
      AdIconView advIcon = ViewBindings.findChildViewById(rootView, id);
      if (advIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.sBottom;
      Space sBottom = ViewBindings.findChildViewById(rootView, id);
      if (sBottom == null) {
        break missingId;
      }

      id = R.id.tvMainTitle1;
      AppCompatTextView tvMainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle1 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle2;
      AppCompatTextView tvMainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      AppCompatTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.sBottomRank;
      Space sBottomRank = ViewBindings.findChildViewById(rootView, id);
      if (sBottomRank == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; it runs only after all ten lookups pass,
      // so a missing view is reported before a wrong root type would raise a ClassCastException.
      return new RankingBannerBinding((FrameLayout) rootView, rkvRank, sdvImage, advIcon, tvLabel, sBottom, tvMainTitle1, tvMainTitle2, tvSubTitle1, tvSubTitle2, sBottomRank);
    }
    // getResourceName turns the int id into its full resource name for the message; an id unknown
    // to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
