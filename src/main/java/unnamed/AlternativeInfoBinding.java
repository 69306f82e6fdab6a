/*
 * Binds the option bar's alternative-items panel layout to typed fields. inflate creates the view
 * tree and hands it to bind, which looks up each child by id and either builds the binding or
 * throws naming the absent view. root and getRoot both give the SwipeBackLayout, so callers can
 * reach the swipe-to-close container either way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.detail.presentation.optionbar.common.view.flicking.SwipeBackLayout;
import com.minolio.feature.product.unit.view.ProdUnitImageSwipeView;

/**
 * Binding for R.layout.layout_pd_opt_bar_alternative_info, the option bar's panel of alternative
 * items: a swipe-to-close root holding the panel body, its image swipe and close button. bind
 * returns one only if every child view below is found.
 */
public final class AlternativeInfoBinding implements ViewBinding {
  /**
   * Same object as root, kept separately to satisfy ViewBinding's getRoot.
   */
  @NonNull
  private final SwipeBackLayout rootView;

  @NonNull
  public final SwipeBackLayout root;

  @NonNull
  public final LinearLayout layoutAlternativeInfoReal;

  @NonNull
  public final ProdUnitImageSwipeView pvSwipe;

  @NonNull
  public final View btnAlternativeClose;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private AlternativeInfoBinding(@NonNull SwipeBackLayout rootView,
      @NonNull LinearLayout layoutAlternativeInfoReal, @NonNull ProdUnitImageSwipeView pvSwipe,
      @NonNull View btnAlternativeClose) {
    this.rootView = rootView;
    this.root = rootView;
    this.layoutAlternativeInfoReal = layoutAlternativeInfoReal;
    this.pvSwipe = pvSwipe;
    this.btnAlternativeClose = btnAlternativeClose;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternativeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlternativeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives no layout params to the root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_pd_opt_bar_alternative_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlternativeInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      id = R.id.layout_alternative_info_real;
      LinearLayout layoutAlternativeInfoReal = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlternativeInfoReal == null) {
        break missingId;
      }

      id = R.id.pvSwipe;
      ProdUnitImageSwipeView pvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (pvSwipe == null) {
        break missingId;
      }

      id = R.id.btn_alternative_close;
      View btnAlternativeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAlternativeClose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a SwipeBackLayout. Any other root throws
      // ClassCastException here.
      return new AlternativeInfoBinding((SwipeBackLayout) rootView, layoutAlternativeInfoReal,
          pvSwipe, btnAlternativeClose);
    }
    // Turns the numeric id into its "package:type/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
