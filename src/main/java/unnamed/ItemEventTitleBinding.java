/*
 * Holds typed references to the views of the item_event_title layout: a ConstraintLayout root, a
 * LinearLayout winner area and a title text view. bind looks each child up by id and stops at the
 * first one missing, throwing a NullPointerException that names that id's resource. Both inflate
 * overloads inflate the layout and pass the new root to bind, so every binding, however created,
 * goes through the same checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 이벤트 제목 아이템 뷰(layout.item_event_title)
 */
public final class ItemEventTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 당첨자 영역 레이아웃
   */
  @NonNull
  public final LinearLayout bcWinner;

  /**
   * 제목 텍스트
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemEventTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bcWinner, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bcWinner = bcWinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block and falls through to the throw below. id still holds the
    // last id tried, which is the one that was not found.
    missingId: {
      id = ViewIds.bcWinner;
      LinearLayout bcWinner = ViewBindings.findChildViewById(rootView, id);
      if (bcWinner == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ItemEventTitleBinding((ConstraintLayout) rootView, bcWinner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemEventTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The new view gets no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout parameters. The view is
    // added by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_event_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemEventTitleBinding.bind(root);
  }
}
