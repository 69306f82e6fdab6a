/*
 * Maps the review screen's root layout onto typed fields. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each child with an id in a fixed order and
 * binds each included layout through its own binding class as soon as it is found. It builds the
 * instance only when all seven lookups succeed; otherwise it throws a NullPointerException naming
 * the missing id. getRoot then returns the FrameLayout that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.prod_review; bind returns one only if every child view below is found.
 */
public final class ProdReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of an included layout, so the views inside it are reached through this object rather
   * than found here.
   */
  @NonNull
  public final ProdReviewHeaderBinding includeHeader;

  @NonNull
  public final RecyclerView vRecycler;

  @NonNull
  public final ProdReviewRegiBtnBinding includeRegiBtn;

  @NonNull
  public final ProdReviewKeyboardBinding includeOnTheKeyboard;

  @NonNull
  public final LinearLayout layoutFreshNoti;

  @NonNull
  public final ProdReviewFreshNotiContentBinding layoutFreshNotiContent;

  @NonNull
  public final ImageView ivClose;

  private ProdReviewBinding(@NonNull FrameLayout rootView, @NonNull ProdReviewHeaderBinding includeHeader, @NonNull RecyclerView vRecycler, @NonNull ProdReviewRegiBtnBinding includeRegiBtn, @NonNull ProdReviewKeyboardBinding includeOnTheKeyboard, @NonNull LinearLayout layoutFreshNoti, @NonNull ProdReviewFreshNotiContentBinding layoutFreshNotiContent, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.vRecycler = vRecycler;
    this.includeRegiBtn = includeRegiBtn;
    this.includeOnTheKeyboard = includeOnTheKeyboard;
    this.layoutFreshNoti = layoutFreshNoti;
    this.layoutFreshNotiContent = layoutFreshNotiContent;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.prod_review, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.includeHeader;
      // A null result means no view with this id was found under rootView.
      View includeHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeHeaderRoot == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the header throws from there,
      // naming that inner id, before vRecycler is looked up.
      ProdReviewHeaderBinding includeHeader = ProdReviewHeaderBinding.bind(includeHeaderRoot);

      id = R.id.vRecycler;
      RecyclerView vRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vRecycler == null) {
        break missingId;
      }

      id = R.id.includeRegiBtn;
      View includeRegiBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeRegiBtnRoot == null) {
        break missingId;
      }
      ProdReviewRegiBtnBinding includeRegiBtn = ProdReviewRegiBtnBinding.bind(includeRegiBtnRoot);

      id = R.id.includeOnTheKeyboard;
      View includeOnTheKeyboardRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeOnTheKeyboardRoot == null) {
        break missingId;
      }
      ProdReviewKeyboardBinding includeOnTheKeyboard = ProdReviewKeyboardBinding.bind(includeOnTheKeyboardRoot);

      id = R.id.layoutFreshNoti;
      LinearLayout layoutFreshNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreshNoti == null) {
        break missingId;
      }

      id = R.id.layoutFreshNotiContent;
      View layoutFreshNotiContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreshNotiContentRoot == null) {
        break missingId;
      }
      ProdReviewFreshNotiContentBinding layoutFreshNotiContent = ProdReviewFreshNotiContentBinding.bind(layoutFreshNotiContentRoot);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ProdReviewBinding((FrameLayout) rootView, includeHeader, vRecycler, includeRegiBtn, includeOnTheKeyboard, layoutFreshNoti, layoutFreshNotiContent, ivClose);
    }
    // Reached only by a break, with id still holding the id whose lookup just failed. For example,
    // it is R.id.vRecycler when the header bound but the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
