/*
 * Wraps an inflated fragment_search_home tree: the search bar, a back-button layout held as its
 * own SearchBackBtnBinding, and a keyword animation text. Inflating goes through bind, which looks
 * the children up by id in order. For the back button, bind resolves only the container's id here
 * and leaves its inner views to SearchBackBtnBinding.bind. A child missing from the outer layout
 * raises a NullPointerException naming its resource.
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

import com.minolio.base.presentation.gnb.GNBSearchView;

/**
 * Binding for R.layout.fragment_search_home; bind returns one only if every child view below is found.
 */
public final class FragmentSearchHomeBinding implements ViewBinding {
  /**
   * Cast from the bound view at construction, after all three children resolve. A non-FrameLayout
   * root fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GNBSearchView gnb;

  @NonNull
  public final SearchBackBtnBinding layoutBackBtn;

  @NonNull
  public final TextView textKeywordAnimation;

  private FragmentSearchHomeBinding(@NonNull FrameLayout rootView, @NonNull GNBSearchView gnb,
      @NonNull SearchBackBtnBinding layoutBackBtn, @NonNull TextView textKeywordAnimation) {
    this.rootView = rootView;
    this.gnb = gnb;
    this.layoutBackBtn = layoutBackBtn;
    this.textKeywordAnimation = textKeywordAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_search_home, parent, false);
    // Passing attachToParent as true needs a non-null parent, or addView throws before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.gnb;
      GNBSearchView gnb = ViewBindings.findChildViewById(rootView, id);
      if (gnb == null) {
        break missingId;
      }

      id = R.id.layoutBackBtn;
      // The included layout is found as a plain View by its include id. The nested binding then
      // wraps that view, so this id check covers only the include's presence. Checks on its inner
      // views, if any, happen inside SearchBackBtnBinding.bind.
      View layoutBackBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackBtnRoot == null) {
        break missingId;
      }
      SearchBackBtnBinding layoutBackBtn = SearchBackBtnBinding.bind(layoutBackBtnRoot);

      id = R.id.textKeywordAnimation;
      TextView textKeywordAnimation = ViewBindings.findChildViewById(rootView, id);
      if (textKeywordAnimation == null) {
        break missingId;
      }

      return new FragmentSearchHomeBinding((FrameLayout) rootView, gnb, layoutBackBtn, textKeywordAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
