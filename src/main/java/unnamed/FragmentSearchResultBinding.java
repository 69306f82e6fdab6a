package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.appbar.view.containter.AppBarFloatingContainer;
import com.minolio.base.presentation.gnb.GNBSearchView;
import com.minolio.feature.abcmm.presentation.view.progress.StoreHorizontalProgressBar;

/**
 * Binding for R.layout.fragment_search_result; bind returns one only if every child view below is
 * found.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * The bound view is cast to FrameLayout only when all seven lookups have succeeded. A root of
   * another class therefore throws ClassCastException after the missing-view checks, not before.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textKeywordAnimation;

  @NonNull
  public final LinearLayout layoutSearchWrap;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final GNBSearchView gnb;

  @NonNull
  public final AppBarFloatingContainer mainAppBar;

  @NonNull
  public final StoreHorizontalProgressBar progressBar;

  /**
   * Found by id beneath the root, because findChildViewById does not match rootView itself. It is
   * therefore a view separate from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentSearchResultBinding(@NonNull FrameLayout rootView, @NonNull TextView textKeywordAnimation, @NonNull LinearLayout layoutSearchWrap, @NonNull FrameLayout contentContainer, @NonNull GNBSearchView gnb, @NonNull AppBarFloatingContainer mainAppBar, @NonNull StoreHorizontalProgressBar progressBar, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.textKeywordAnimation = textKeywordAnimation;
    this.layoutSearchWrap = layoutSearchWrap;
    this.contentContainer = contentContainer;
    this.gnb = gnb;
    this.mainAppBar = mainAppBar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // Passing attachToParent as true is valid only with a non-null parent; with null, addView
    // throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.textKeywordAnimation;
      // Lookups run in this order: textKeywordAnimation, layoutSearchWrap, contentContainer, gnb,
      // mainAppBar, progressBar, rootLayout. If both gnb and progressBar were absent, the
      // exception would name gnb, the earlier one. Each result is cast to its declared type on
      // assignment, so a view of another class here throws ClassCastException.
      TextView textKeywordAnimation = ViewBindings.findChildViewById(rootView, id);
      if (textKeywordAnimation == null) {
        break missingId;
      }

      id = R.id.layoutSearchWrap;
      LinearLayout layoutSearchWrap = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchWrap == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gnb;
      GNBSearchView gnb = ViewBindings.findChildViewById(rootView, id);
      if (gnb == null) {
        break missingId;
      }

      id = R.id.mainAppBar;
      AppBarFloatingContainer mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      StoreHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new FragmentSearchResultBinding((FrameLayout) rootView, textKeywordAnimation, layoutSearchWrap, contentContainer, gnb, mainAppBar, progressBar, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
