/*
 * Wraps the views of R.layout.notice so callers can use them without looking them up by id. The
 * inflate overloads build the view tree from the layout and pass its root to bind, which finds the
 * five children in turn and creates the binding only when all of them are present. The fields are
 * final and set once, in the private constructor that only bind calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.notice; bind returns one only if every child view below is found.
 */
public final class NoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconComponent icClose;

  @NonNull
  public final Group gpNotice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout lyBalloon;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field non-null.
   */
  private NoticeBinding(@NonNull FrameLayout rootView, @NonNull IconComponent icClose, @NonNull Group gpNotice, @NonNull ImageView ivArrow, @NonNull LinearLayout lyBalloon, @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.gpNotice = gpNotice;
    this.ivArrow = ivArrow;
    this.lyBalloon = lyBalloon;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.notice, parent, false);
    // With attachToParent true the parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id of the view that was
    // not found.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // The lookups run in field order, so if both icClose and tvTutorial are absent, the
      // exception names icClose.
      id = R.id.icClose;
      IconComponent icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.gpNotice;
      Group gpNotice = ViewBindings.findChildViewById(rootView, id);
      if (gpNotice == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lyBalloon;
      LinearLayout lyBalloon = ViewBindings.findChildViewById(rootView, id);
      if (lyBalloon == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws a
      // ClassCastException here.
      return new NoticeBinding((FrameLayout) rootView, icClose, gpNotice, ivArrow, lyBalloon, tvTutorial);
    }
    // getResourceName gives the full name in the form package:type/entry, which the message shows
    // in place of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
