/*
 * Holds the views of the keyword layout: a FrameLayout root with a RecyclerView, a page indicator,
 * a drawee background image and two title texts. inflate builds the layout and hands its root to
 * bind. bind looks each view up by id in a fixed order. It either returns a binding holding all of
 * them or throws on the first one that is absent. The fields are set once in the constructor and
 * never change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.indicator.CirclePageIndicator;

/**
 * Binding for R.layout.keyword; bind returns one only if every child view below is found.
 */
public final class KeywordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final CirclePageIndicator vIndicator;

  @NonNull
  public final SimpleDraweeView sdvBgImg;

  @NonNull
  public final TextView tvMainTitle01;

  @NonNull
  public final TextView tvMainTitle02;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private KeywordBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvKeyword, @NonNull CirclePageIndicator vIndicator, @NonNull SimpleDraweeView sdvBgImg, @NonNull TextView tvMainTitle01, @NonNull TextView tvMainTitle02) {
    this.rootView = rootView;
    this.rvKeyword = rvKeyword;
    this.vIndicator = vIndicator;
    this.sdvBgImg = sdvBgImg;
    this.tvMainTitle01 = tvMainTitle01;
    this.tvMainTitle02 = tvMainTitle02;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.keyword, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.rvKeyword;
      // Returns null when no view with this id sits below rootView.
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      CirclePageIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.sdvBgImg;
      SimpleDraweeView sdvBgImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvBgImg == null) {
        break missingId;
      }

      id = R.id.tvMainTitle01;
      TextView tvMainTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle01 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle02;
      TextView tvMainTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle02 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new KeywordBinding((FrameLayout) rootView, rvKeyword, vIndicator, sdvBgImg, tvMainTitle01, tvMainTitle02);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message, for example <package>:id/rvKeyword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
