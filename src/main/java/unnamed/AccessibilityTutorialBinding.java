/*
 * Holds typed references to the views of the accessibility tutorial layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up the nine child views by id in a
 * fixed order and calls the private constructor only once all of them are present. At the first id
 * that is missing, the lookup stops and the method throws with that id's resource name. The fields
 * are final and set once, so each binding belongs to one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.accessibility_tutorial; bind returns one only if every child view below is
 * found.
 */
public final class AccessibilityTutorialBinding implements ViewBinding {
  /**
   * getRoot returns this root, which bind casts from the View it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lyClose;

  @NonNull
  public final TextView tvBtnFrq;

  @NonNull
  public final TextView tvBtnSearch;

  @NonNull
  public final TextView tvBtnHome;

  @NonNull
  public final TextView tvBtnQna;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View gap30;

  @NonNull
  public final View gap89;

  private AccessibilityTutorialBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lyClose, @NonNull TextView tvBtnFrq, @NonNull TextView tvBtnSearch, @NonNull TextView tvBtnHome, @NonNull TextView tvBtnQna, @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull View gap30, @NonNull View gap89) {
    this.rootView = rootView;
    this.lyClose = lyClose;
    this.tvBtnFrq = tvBtnFrq;
    this.tvBtnSearch = tvBtnSearch;
    this.tvBtnHome = tvBtnHome;
    this.tvBtnQna = tvBtnQna;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.gap30 = gap30;
    this.gap89 = gap89;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessibilityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the layout XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessibilityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.accessibility_tutorial, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessibilityTutorialBinding bind(@NonNull View rootView) {
    // This holds the id being searched for. It stays readable after the labelled block exits, so
    // the error can name that id.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ly_close;
      LinearLayout lyClose = ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_frq;
      TextView tvBtnFrq = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnFrq == null) {
        break missingId;
      }

      id = R.id.tv_btn_search;
      TextView tvBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSearch == null) {
        break missingId;
      }

      id = R.id.tv_btn_home;
      TextView tvBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHome == null) {
        break missingId;
      }

      id = R.id.tv_btn_qna;
      TextView tvBtnQna = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnQna == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.gap_30;
      View gap30 = ViewBindings.findChildViewById(rootView, id);
      if (gap30 == null) {
        break missingId;
      }

      id = R.id.gap_89;
      View gap89 = ViewBindings.findChildViewById(rootView, id);
      if (gap89 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, even when every child
      // view is found.
      return new AccessibilityTutorialBinding((FrameLayout) rootView, lyClose, tvBtnFrq, tvBtnSearch, tvBtnHome, tvBtnQna, tvTitle, tvDesc, gap30, gap89);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, which
    // makes the message identify the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
