/*
 * Holds typed references to the six child views of the filter detail item layout, plus the root
 * they were found under. bind looks each id up in field order and throws a NullPointerException
 * naming the first missing resource. inflate places the layout's content directly into the
 * caller's parent and binds that parent, so the parent becomes the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.CheckBoxComponent;
import com.tool.component.LabelComponent;
import com.tool.component.RadioButtonComponent;

/**
 * 필터 상세 선택 아이템 뷰(layout.view_filter_detail_unit)
 */
public final class ViewFilterDetailUnitBinding implements ViewBinding {
  /**
   * After inflate, this is the parent container that was passed in.
   */
  @NonNull
  public final View rootView;

  /**
   * 버튼 베리어
   */
  @NonNull
  public final Barrier brButton;

  /**
   * 다중선택 아이템
   */
  @NonNull
  public final CheckBoxComponent cbArray;

  /**
   * 배지 라벨
   */
  @NonNull
  public final LabelComponent lcBadge;

  /**
   * 단일선택 아이템
   */
  @NonNull
  public final RadioButtonComponent rbUnique;

  /**
   * 아이템 개수 텍스트
   */
  @NonNull
  public final TextView tvItemCount;

  /**
   * 아이템 이름
   */
  @NonNull
  public final TextView tvName;

  /**
   * Stores the references without checking them; bind is the path that guarantees they exist.
   */
  public ViewFilterDetailUnitBinding(@NonNull View rootView, @NonNull Barrier brButton,
      @NonNull CheckBoxComponent cbArray, @NonNull LabelComponent lcBadge,
      @NonNull RadioButtonComponent rbUnique, @NonNull TextView tvItemCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.brButton = brButton;
    this.cbArray = cbArray;
    this.lcBadge = lcBadge;
    this.rbUnique = rbUnique;
    this.tvItemCount = tvItemCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The barrier, both selection controls, the badge and both texts must all be present. A layout
   * lacking any one of them fails here, and a view of the wrong class fails its assignment with
   * ClassCastException.
   */
  @NonNull
  public static ViewFilterDetailUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if cbArray and tvName are both
      // absent, the message names cbArray.
      id = ViewIds.brButton;
      Barrier brButton = ViewBindings.findChildViewById(rootView, id);
      if (brButton == null) {
        break missingId;
      }

      id = ViewIds.cbArray;
      CheckBoxComponent cbArray = ViewBindings.findChildViewById(rootView, id);
      if (cbArray == null) {
        break missingId;
      }

      id = ViewIds.lcBadge;
      LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcBadge == null) {
        break missingId;
      }

      id = ViewIds.rbUnique;
      RadioButtonComponent rbUnique = ViewBindings.findChildViewById(rootView, id);
      if (rbUnique == null) {
        break missingId;
      }

      id = ViewIds.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view.
      return new ViewFilterDetailUnitBinding(rootView, brButton, cbArray, lcBadge, rbUnique,
          tvItemCount, tvName);
    }
    // id still holds the id that failed, since each break leaves it set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no attach flag here; the content always goes into parent.
   */
  @NonNull
  public static ViewFilterDetailUnitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null coming from a caller that ignores the annotation, failing with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with the two-argument inflate attaches the inflated content to
    // parent.
    inflater.inflate(LayoutIds.view_filter_detail_unit, parent);
    // Binding parent makes the lookups search the whole container, and getRoot will return that
    // container.
    return ViewFilterDetailUnitBinding.bind(parent);
  }
}
