/*
 * Gives typed access to five views of an inflated layout: a title, a message, an exit button, an
 * image and a date, all under a FrameLayout root. Both inflate overloads inflate the layout and
 * pass its root to bind, which looks each child up by id in a fixed order. A binding is built only
 * after all five lookups succeed; otherwise bind throws a NullPointerException naming the first id
 * not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.system_working_noti; bind returns one only if every child view below is
 * found.
 */
public final class SystemWorkingNotiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final ButtonComponent btnExit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * The fields are final and set only here, from views bind has already found, so none of them is
   * null.
   */
  private SystemWorkingNotiBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvMsg, @NonNull ButtonComponent btnExit, @NonNull ImageView image, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.btnExit = btnExit;
    this.image = image;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The layout's own FrameLayout, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static SystemWorkingNotiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemWorkingNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.system_working_noti, parent, false);
    // Attaching needs a non-null parent; the root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemWorkingNotiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookup order is title, message, button, image, date: with tvMsg and tvDate both absent,
      // the message names tvMsg.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.btnExit;
      ButtonComponent btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a FrameLayout then
      // fails with ClassCastException instead.
      return new SystemWorkingNotiBinding((FrameLayout) rootView, tvTitle, tvMsg, btnExit, image, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
