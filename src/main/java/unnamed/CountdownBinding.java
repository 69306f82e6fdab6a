/*
 * Binds the countdown layout's 38 child views: a main title and a subtitle, two parallel sets of
 * views suffixed Normal and Sticky, two banner images, two constraint layouts, and six frame
 * layouts with six unsuffixed hour, minute and second text views. inflate always ends in bind, and
 * bind looks each id up in the order the fields are declared. Only after all 38 are found does it
 * cast the root and call the private constructor, so every field of a returned binding is
 * non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.countdown; bind returns one only if every child view below is found.
 */
public final class CountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only AppCompatTextView field and the first id bind checks, so a layout without it fails
   * before any other view is looked up.
   */
  @NonNull
  public final AppCompatTextView tvMainTitle;

  /**
   * tvRestDayNormal through tvSec2Normal are ten views in declaration order: two rest-day text
   * views, then the hour, minute and second pairs with a colon image between each pair. The Sticky
   * fields below repeat the same ten in the same order.
   */
  @NonNull
  public final TextView tvRestDayNormal;

  @NonNull
  public final TextView tvRestDayTextNormal;

  @NonNull
  public final TextView tvHour1Normal;

  @NonNull
  public final TextView tvHour2Normal;

  /**
   * Declared as ImageView: if the layout gives this id to a view of another class, the typed
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ImageView ivColon1Normal;

  @NonNull
  public final TextView tvMin1Normal;

  @NonNull
  public final TextView tvMin2Normal;

  @NonNull
  public final ImageView ivColon2Normal;

  @NonNull
  public final TextView tvSec1Normal;

  @NonNull
  public final TextView tvSec2Normal;

  /**
   * Looked up between the Normal and Sticky sets, so a layout missing both tvSubTitle and a Sticky
   * view reports tvSubTitle.
   */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * Nothing in this class ties a Sticky view to its Normal counterpart, so text set on one set
   * does not carry over to the other.
   */
  @NonNull
  public final TextView tvRestDaySticky;

  @NonNull
  public final TextView tvRestDayTextSticky;

  @NonNull
  public final TextView tvHour1Sticky;

  @NonNull
  public final TextView tvHour2Sticky;

  @NonNull
  public final ImageView ivColon1Sticky;

  @NonNull
  public final TextView tvMin1Sticky;

  @NonNull
  public final TextView tvMin2Sticky;

  @NonNull
  public final ImageView ivColon2Sticky;

  @NonNull
  public final TextView tvSec1Sticky;

  @NonNull
  public final TextView tvSec2Sticky;

  /**
   * Fresco drawee views, one per suffix, looked up after both ten-view sets.
   */
  @NonNull
  public final SimpleDraweeView sdvBannerNormal;

  @NonNull
  public final SimpleDraweeView sdvBannerSticky;

  /**
   * bind only finds these two ConstraintLayouts by id; it does not check which views sit inside
   * them.
   */
  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clSticky;

  /**
   * Six FrameLayouts whose names pair with the six unsuffixed text views below; each is a separate
   * lookup by its own id.
   */
  @NonNull
  public final FrameLayout flHour1;

  @NonNull
  public final FrameLayout flHour2;

  @NonNull
  public final FrameLayout flMin1;

  @NonNull
  public final FrameLayout flMin2;

  @NonNull
  public final FrameLayout flSec1;

  @NonNull
  public final FrameLayout flSec2;

  /**
   * These ids are distinct from tvHour1Normal and tvHour1Sticky, so writing to one of the three
   * hour views leaves the other two unchanged; the same holds for minutes and seconds.
   */
  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvHour2;

  @NonNull
  public final TextView tvMin1;

  @NonNull
  public final TextView tvMin2;

  @NonNull
  public final TextView tvSec1;

  @NonNull
  public final TextView tvSec2;

  /**
   * Takes 39 positional arguments, 23 of them declared TextView, so swapping two same-typed
   * arguments in bind still compiles but stores the wrong view in a field. Keep the argument list
   * in field order.
   */
  private CountdownBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvRestDayNormal, @NonNull TextView tvRestDayTextNormal, @NonNull TextView tvHour1Normal, @NonNull TextView tvHour2Normal, @NonNull ImageView ivColon1Normal, @NonNull TextView tvMin1Normal, @NonNull TextView tvMin2Normal, @NonNull ImageView ivColon2Normal, @NonNull TextView tvSec1Normal, @NonNull TextView tvSec2Normal, @NonNull TextView tvSubTitle, @NonNull TextView tvRestDaySticky, @NonNull TextView tvRestDayTextSticky, @NonNull TextView tvHour1Sticky, @NonNull TextView tvHour2Sticky, @NonNull ImageView ivColon1Sticky, @NonNull TextView tvMin1Sticky, @NonNull TextView tvMin2Sticky, @NonNull ImageView ivColon2Sticky, @NonNull TextView tvSec1Sticky, @NonNull TextView tvSec2Sticky, @NonNull SimpleDraweeView sdvBannerNormal, @NonNull SimpleDraweeView sdvBannerSticky, @NonNull ConstraintLayout clNormal, @NonNull ConstraintLayout clSticky, @NonNull FrameLayout flHour1, @NonNull FrameLayout flHour2, @NonNull FrameLayout flMin1, @NonNull FrameLayout flMin2, @NonNull FrameLayout flSec1, @NonNull FrameLayout flSec2, @NonNull TextView tvHour1, @NonNull TextView tvHour2, @NonNull TextView tvMin1, @NonNull TextView tvMin2, @NonNull TextView tvSec1, @NonNull TextView tvSec2) {
    // Plain stores with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
    this.tvRestDayNormal = tvRestDayNormal;
    this.tvRestDayTextNormal = tvRestDayTextNormal;
    this.tvHour1Normal = tvHour1Normal;
    this.tvHour2Normal = tvHour2Normal;
    this.ivColon1Normal = ivColon1Normal;
    this.tvMin1Normal = tvMin1Normal;
    this.tvMin2Normal = tvMin2Normal;
    this.ivColon2Normal = ivColon2Normal;
    this.tvSec1Normal = tvSec1Normal;
    this.tvSec2Normal = tvSec2Normal;
    this.tvSubTitle = tvSubTitle;
    this.tvRestDaySticky = tvRestDaySticky;
    this.tvRestDayTextSticky = tvRestDayTextSticky;
    this.tvHour1Sticky = tvHour1Sticky;
    this.tvHour2Sticky = tvHour2Sticky;
    this.ivColon1Sticky = ivColon1Sticky;
    this.tvMin1Sticky = tvMin1Sticky;
    this.tvMin2Sticky = tvMin2Sticky;
    this.ivColon2Sticky = ivColon2Sticky;
    this.tvSec1Sticky = tvSec1Sticky;
    this.tvSec2Sticky = tvSec2Sticky;
    this.sdvBannerNormal = sdvBannerNormal;
    this.sdvBannerSticky = sdvBannerSticky;
    this.clNormal = clNormal;
    this.clSticky = clSticky;
    this.flHour1 = flHour1;
    this.flHour2 = flHour2;
    this.flMin1 = flMin1;
    this.flMin2 = flMin2;
    this.flSec1 = flSec1;
    this.flSec2 = flSec2;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
    this.tvSec1 = tvSec1;
    this.tvSec2 = tvSec2;
  }

  /**
   * The FrameLayout return type is narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes produce no layout params.
   */
  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.countdown, parent, false);
    // A true flag with a null parent throws NullPointerException here. Otherwise the root is
    // attached before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The precondition is a FrameLayout root with all 38 ids beneath it; any other view fails at its
   * first missing id, or at the cast if every id is present.
   */
  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the block only when a break left it
    // there.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvRestDayNormal;
      TextView tvRestDayNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDayNormal == null) {
        break missingId;
      }

      id = R.id.tvRestDayTextNormal;
      TextView tvRestDayTextNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDayTextNormal == null) {
        break missingId;
      }

      id = R.id.tvHour1Normal;
      TextView tvHour1Normal = ViewBindings.findChildViewById(rootView, id);
      if (tvHour1Normal == null) {
        break missingId;
      }

      id = R.id.tvHour2Normal;
      TextView tvHour2Normal = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2Normal == null) {
        break missingId;
      }

      id = R.id.ivColon1Normal;
      ImageView ivColon1Normal = ViewBindings.findChildViewById(rootView, id);
      if (ivColon1Normal == null) {
        break missingId;
      }

      id = R.id.tvMin1Normal;
      TextView tvMin1Normal = ViewBindings.findChildViewById(rootView, id);
      if (tvMin1Normal == null) {
        break missingId;
      }

      id = R.id.tvMin2Normal;
      TextView tvMin2Normal = ViewBindings.findChildViewById(rootView, id);
      if (tvMin2Normal == null) {
        break missingId;
      }

      id = R.id.ivColon2Normal;
      ImageView ivColon2Normal = ViewBindings.findChildViewById(rootView, id);
      if (ivColon2Normal == null) {
        break missingId;
      }

      id = R.id.tvSec1Normal;
      TextView tvSec1Normal = ViewBindings.findChildViewById(rootView, id);
      if (tvSec1Normal == null) {
        break missingId;
      }

      id = R.id.tvSec2Normal;
      TextView tvSec2Normal = ViewBindings.findChildViewById(rootView, id);
      if (tvSec2Normal == null) {
        break missingId;
      }

      // tvSubTitle is the twelfth lookup, after the ten Normal views and before any Sticky one.
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRestDaySticky;
      TextView tvRestDaySticky = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDaySticky == null) {
        break missingId;
      }

      id = R.id.tvRestDayTextSticky;
      TextView tvRestDayTextSticky = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDayTextSticky == null) {
        break missingId;
      }

      id = R.id.tvHour1Sticky;
      TextView tvHour1Sticky = ViewBindings.findChildViewById(rootView, id);
      if (tvHour1Sticky == null) {
        break missingId;
      }

      id = R.id.tvHour2Sticky;
      TextView tvHour2Sticky = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2Sticky == null) {
        break missingId;
      }

      id = R.id.ivColon1Sticky;
      ImageView ivColon1Sticky = ViewBindings.findChildViewById(rootView, id);
      if (ivColon1Sticky == null) {
        break missingId;
      }

      id = R.id.tvMin1Sticky;
      TextView tvMin1Sticky = ViewBindings.findChildViewById(rootView, id);
      if (tvMin1Sticky == null) {
        break missingId;
      }

      id = R.id.tvMin2Sticky;
      TextView tvMin2Sticky = ViewBindings.findChildViewById(rootView, id);
      if (tvMin2Sticky == null) {
        break missingId;
      }

      id = R.id.ivColon2Sticky;
      ImageView ivColon2Sticky = ViewBindings.findChildViewById(rootView, id);
      if (ivColon2Sticky == null) {
        break missingId;
      }

      id = R.id.tvSec1Sticky;
      TextView tvSec1Sticky = ViewBindings.findChildViewById(rootView, id);
      if (tvSec1Sticky == null) {
        break missingId;
      }

      // Example: in a layout where tvSec2Sticky and flHour1 are both absent, the 21 earlier
      // lookups pass and the block breaks here with id set to R.id.tvSec2Sticky. flHour1 is never
      // checked, so only tvSec2Sticky is named.
      id = R.id.tvSec2Sticky;
      TextView tvSec2Sticky = ViewBindings.findChildViewById(rootView, id);
      if (tvSec2Sticky == null) {
        break missingId;
      }

      // The banners are checked only after both ten-view sets, so a missing banner is reported
      // only when every digit view was found.
      id = R.id.sdvBannerNormal;
      SimpleDraweeView sdvBannerNormal = ViewBindings.findChildViewById(rootView, id);
      if (sdvBannerNormal == null) {
        break missingId;
      }

      id = R.id.sdvBannerSticky;
      SimpleDraweeView sdvBannerSticky = ViewBindings.findChildViewById(rootView, id);
      if (sdvBannerSticky == null) {
        break missingId;
      }

      id = R.id.clNormal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.clSticky;
      ConstraintLayout clSticky = ViewBindings.findChildViewById(rootView, id);
      if (clSticky == null) {
        break missingId;
      }

      // The frame lookups come before the unsuffixed text views, so a missing frame is reported
      // ahead of a missing text view.
      id = R.id.flHour1;
      FrameLayout flHour1 = ViewBindings.findChildViewById(rootView, id);
      if (flHour1 == null) {
        break missingId;
      }

      id = R.id.flHour2;
      FrameLayout flHour2 = ViewBindings.findChildViewById(rootView, id);
      if (flHour2 == null) {
        break missingId;
      }

      id = R.id.flMin1;
      FrameLayout flMin1 = ViewBindings.findChildViewById(rootView, id);
      if (flMin1 == null) {
        break missingId;
      }

      id = R.id.flMin2;
      FrameLayout flMin2 = ViewBindings.findChildViewById(rootView, id);
      if (flMin2 == null) {
        break missingId;
      }

      id = R.id.flSec1;
      FrameLayout flSec1 = ViewBindings.findChildViewById(rootView, id);
      if (flSec1 == null) {
        break missingId;
      }

      id = R.id.flSec2;
      FrameLayout flSec2 = ViewBindings.findChildViewById(rootView, id);
      if (flSec2 == null) {
        break missingId;
      }

      id = R.id.tvHour1;
      TextView tvHour1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tvHour2;
      TextView tvHour2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2 == null) {
        break missingId;
      }

      id = R.id.tvMin1;
      TextView tvMin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin1 == null) {
        break missingId;
      }

      id = R.id.tvMin2;
      TextView tvMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin2 == null) {
        break missingId;
      }

      id = R.id.tvSec1;
      TextView tvSec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec1 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 38 ids resolved.
      id = R.id.tvSec2;
      TextView tvSec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec2 == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a FrameLayout but has all
      // ids throws ClassCastException, not the missing-view error.
      return new CountdownBinding((FrameLayout) rootView, tvMainTitle, tvRestDayNormal, tvRestDayTextNormal, tvHour1Normal, tvHour2Normal, ivColon1Normal, tvMin1Normal, tvMin2Normal, ivColon2Normal, tvSec1Normal, tvSec2Normal, tvSubTitle, tvRestDaySticky, tvRestDayTextSticky, tvHour1Sticky, tvHour2Sticky, ivColon1Sticky, tvMin1Sticky, tvMin2Sticky, ivColon2Sticky, tvSec1Sticky, tvSec2Sticky, sdvBannerNormal, sdvBannerSticky, clNormal, clSticky, flHour1, flHour2, flMin1, flMin2, flSec1, flSec2, tvHour1, tvHour2, tvMin1, tvMin2, tvSec1, tvSec2);
    }
    // getResourceName gives the package:type/entry form, so the example above produces a message
    // ending in id/tvSec2Sticky.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so code that must survive a mismatched layout
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
