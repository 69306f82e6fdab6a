/*
 * Holds the FrameLayout root of the Q&A item layout with its state label, written date, item name,
 * title, type text and top line views. The inflate overloads produce the root and pass it to bind.
 * bind looks up the six views in declaration order and throws a NullPointerException naming the
 * first absent id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.qna_item; bind returns one only if every child view below is found.
 */
public final class QnaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LabelComponent lcState;

  @NonNull
  public final AppCompatTextView tvDateWritten;

  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vTopLine;

  /**
   * Private; bind is its only caller, so every argument has already been checked for null.
   */
  private QnaItemBinding(@NonNull FrameLayout rootView, @NonNull LabelComponent lcState, @NonNull AppCompatTextView tvDateWritten, @NonNull AppCompatTextView tvItemNm, @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.lcState = lcState;
    this.tvDateWritten = tvDateWritten;
    this.tvItemNm = tvItemNm;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root given to bind, which is the inflated layout root when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static QnaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.qna_item, parent, false);
    // Attaching needs a non-null parent; the root is added only after it has been inflated with
    // that parent's params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.lcState;
      LabelComponent lcState = ViewBindings.findChildViewById(rootView, id);
      if (lcState == null) {
        break missingId;
      }

      id = R.id.tvDateWritten;
      // findChildViewById's generic result is cast to the declared AppCompatTextView here, so a
      // view with this id of another class would throw ClassCastException.
      AppCompatTextView tvDateWritten = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWritten == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a FrameLayout.
      return new QnaItemBinding((FrameLayout) rootView, lcState, tvDateWritten, tvItemNm, tvTitle, tvType, vTopLine);
    }
    // getResourceName expands the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
