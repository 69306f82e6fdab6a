/*
 * Inflates item_video_card, or wraps a view inflated from it, and exposes its fifteen required
 * children, from the AutoVideoView to the LabelComponent badges, as public final fields. inflate
 * hands the new root to bind; bind tries the ids one at a time in field order beneath the root and
 * either returns a binding holding every one of them or throws a NullPointerException carrying the
 * resource name of the first id not found. No state is kept beyond the references, so binding the
 * same view twice gives two bindings over the same views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.feature.product.unit.view.ranking.RankingView;
import com.tool.component.LabelComponent;
import com.video.view.AutoVideoView;

/**
 * Binding for R.layout.item_video_card; bind returns one only if every child view below is found.
 */
public final class ItemVideoCardBinding implements ViewBinding {
  /**
   * Root of the layout, typed as FrameLayout by the cast in bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoVideoView avvVideo;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final Space sBackPanel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCnt;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final RankingView vRanking;

  @NonNull
  public final LabelComponent lbBadge;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id the same way as the other
   * children.
   */
  @NonNull
  public final Group gpItem;

  @NonNull
  public final SimpleDraweeView sdItem;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final TextView tvDispPrice;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final LabelComponent lbLive;

  /**
   * Takes its arguments in the same order bind looks them up; several share a type, so a reordered
   * parameter list would still compile with the old call in bind and store the wrong views.
   */
  private ItemVideoCardBinding(@NonNull FrameLayout rootView, @NonNull AutoVideoView avvVideo, @NonNull LinearLayout lyContent, @NonNull AppCompatTextView tvStrikeOutPrice, @NonNull Space sBackPanel, @NonNull TextView tvTitle, @NonNull TextView tvViewCnt, @NonNull View vBottom, @NonNull RankingView vRanking, @NonNull LabelComponent lbBadge, @NonNull Group gpItem, @NonNull SimpleDraweeView sdItem, @NonNull AppCompatTextView tvItemNm, @NonNull TextView tvDispPrice, @NonNull TextView tvDeliveryPrice, @NonNull LabelComponent lbLive) {
    this.rootView = rootView;
    this.avvVideo = avvVideo;
    this.lyContent = lyContent;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.sBackPanel = sBackPanel;
    this.tvTitle = tvTitle;
    this.tvViewCnt = tvViewCnt;
    this.vBottom = vBottom;
    this.vRanking = vRanking;
    this.lbBadge = lbBadge;
    this.gpItem = gpItem;
    this.sdItem = sdItem;
    this.tvItemNm = tvItemNm;
    this.tvDispPrice = tvDispPrice;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.lbLive = lbLive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no addView call and no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_video_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added before bind
      // runs, so it stays in the parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // With fifteen lookups, the order decides which id is reported when several are missing: if
      // both vRanking and lbLive are absent, the break happens at vRanking and only its name
      // appears.
      id = R.id.avvVideo;
      AutoVideoView avvVideo = ViewBindings.findChildViewById(rootView, id);
      if (avvVideo == null) {
        break missingId;
      }

      id = R.id.lyContent;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      id = R.id.sBackPanel;
      Space sBackPanel = ViewBindings.findChildViewById(rootView, id);
      if (sBackPanel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCnt;
      TextView tvViewCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCnt == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vRanking;
      RankingView vRanking = ViewBindings.findChildViewById(rootView, id);
      if (vRanking == null) {
        break missingId;
      }

      id = R.id.lbBadge;
      LabelComponent lbBadge = ViewBindings.findChildViewById(rootView, id);
      if (lbBadge == null) {
        break missingId;
      }

      // gpItem also names a child in item_view; lookups stay correct because each search starts
      // from this binding's own root.
      id = R.id.gpItem;
      Group gpItem = ViewBindings.findChildViewById(rootView, id);
      if (gpItem == null) {
        break missingId;
      }

      id = R.id.sdItem;
      SimpleDraweeView sdItem = ViewBindings.findChildViewById(rootView, id);
      if (sdItem == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvDispPrice;
      TextView tvDispPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDispPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.lbLive;
      LabelComponent lbLive = ViewBindings.findChildViewById(rootView, id);
      if (lbLive == null) {
        break missingId;
      }

      return new ItemVideoCardBinding((FrameLayout) rootView, avvVideo, lyContent, tvStrikeOutPrice, sBackPanel, tvTitle, tvViewCnt, vBottom, vRanking, lbBadge, gpItem, sdItem, tvItemNm, tvDispPrice, tvDeliveryPrice, lbLive);
    }
    // The name is resolved only on failure, so the success path does no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
