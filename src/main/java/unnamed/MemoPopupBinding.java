/*
 * Binds the memo_popup layout's pager, tab strip, bottom button and containers to typed fields.
 * inflate builds the tree and passes it to bind. bind finds each of the five children by id in a
 * set order and builds the binding only when all exist; otherwise it throws with the first missing
 * id. The root must be a FrameLayout, since bind casts it.
 */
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.memo_popup; bind returns one only if every child view below is found.
 */
public final class MemoPopupBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ViewPager2, so the layout view with this id must be a ViewPager2.
   */
  @NonNull
  public final ViewPager2 viewPagerPopup;

  @NonNull
  public final TextView tvBottomButton;

  @NonNull
  public final ConstraintLayout clPopupRoot;

  @NonNull
  public final LinearLayout llBottomButton;

  /**
   * Must be a Material TabLayout in the layout, as the field's type requires.
   */
  @NonNull
  public final TabLayout tabPopup;

  /**
   * Reached only from bind after every lookup succeeded, so no field is null.
   */
  private MemoPopupBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPagerPopup, @NonNull TextView tvBottomButton, @NonNull ConstraintLayout clPopupRoot, @NonNull LinearLayout llBottomButton, @NonNull TabLayout tabPopup) {
    this.rootView = rootView;
    this.viewPagerPopup = viewPagerPopup;
    this.tvBottomButton = tvBottomButton;
    this.clPopupRoot = clPopupRoot;
    this.llBottomButton = llBottomButton;
    this.tabPopup = tabPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.memo_popup, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoPopupBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below reports the right view.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.viewPagerPopup;
      // findChildViewById searches below the root and does not match the root itself.
      ViewPager2 viewPagerPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPopup == null) {
        break missingId;
      }

      id = R.id.tvBottomButton;
      TextView tvBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton == null) {
        break missingId;
      }

      id = R.id.clPopupRoot;
      ConstraintLayout clPopupRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPopupRoot == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.tabPopup;
      TabLayout tabPopup = ViewBindings.findChildViewById(rootView, id);
      if (tabPopup == null) {
        break missingId;
      }

      // A non-FrameLayout root fails this cast with ClassCastException.
      return new MemoPopupBinding((FrameLayout) rootView, viewPagerPopup, tvBottomButton, clPopupRoot, llBottomButton, tabPopup);
    }
    // Converts the id into its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
