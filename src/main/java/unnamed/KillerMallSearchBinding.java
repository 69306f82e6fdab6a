/*
 * Holds the three custom views of the search layout under a FrameLayout root: an input view, a
 * keyword list view and a title view. inflate builds the layout and passes its root to bind. bind
 * fetches the views by id in that order. It returns a binding only if all of them are present, and
 * otherwise throws naming the first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.base.presentation.killermall.KillerMallSearchInputView;
import com.minolio.base.presentation.killermall.KillerMallSearchKeyWordView;
import com.minolio.base.presentation.killermall.KillerMallSearchTitleView;

/**
 * Binding for R.layout.killer_mall_search; bind returns one only if every child view below is
 * found.
 */
public final class KillerMallSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KillerMallSearchInputView viewInput;

  @NonNull
  public final KillerMallSearchKeyWordView viewKeywordList;

  @NonNull
  public final KillerMallSearchTitleView viewTitle;

  /**
   * Called only from bind after each view has passed its null check; the fields are final.
   */
  private KillerMallSearchBinding(@NonNull FrameLayout rootView, @NonNull KillerMallSearchInputView viewInput, @NonNull KillerMallSearchKeyWordView viewKeywordList, @NonNull KillerMallSearchTitleView viewTitle) {
    this.rootView = rootView;
    this.viewInput = viewInput;
    this.viewKeywordList = viewKeywordList;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the inflated layout root, which callers add to a container themselves when inflate
    // was called unattached.
    return rootView;
  }

  @NonNull
  public static KillerMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KillerMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.killer_mall_search, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KillerMallSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.viewInput;
      KillerMallSearchInputView viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewKeywordList;
      // A null here means the layout has no view with this id below the root.
      KillerMallSearchKeyWordView viewKeywordList = ViewBindings.findChildViewById(rootView, id);
      if (viewKeywordList == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      KillerMallSearchTitleView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException even though
      // every child was found.
      return new KillerMallSearchBinding((FrameLayout) rootView, viewInput, viewKeywordList, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
