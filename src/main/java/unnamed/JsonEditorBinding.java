/*
 * Gives typed access to the views of a JSON editor screen: a title bar with back, search and edit
 * controls, a search field, previous/next buttons, a font-size seek bar and the editor view
 * itself. The inflate overloads create the layout and pass it to bind. bind looks up each required
 * child by ID in a fixed order and builds the binding only when every one is found. All fields are
 * final and set once in the constructor, so a binding stays tied to the views it was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minolio.net.capture.view.JsonEditorView;
import com.minolio.net.capture.view.PrevNextButtonView;

public final class JsonEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier brRight;

  @NonNull
  public final PrevNextButtonView bvPrevNext;

  @NonNull
  public final TextInputEditText etSearchBox;

  @NonNull
  public final TextInputLayout flSearchBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JsonEditorView vJson;

  /**
   * The arguments follow field order, and bind passes the views in the same order it looked them
   * up.
   */
  public JsonEditorBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier brRight,
      @NonNull PrevNextButtonView bvPrevNext, @NonNull TextInputEditText etSearchBox,
      @NonNull TextInputLayout flSearchBox, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull ConstraintLayout rlTitle,
      @NonNull SeekBar sbFontSize, @NonNull TextView tvApply, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle, @NonNull JsonEditorView vJson) {
    this.rootLayout = rootLayout;
    this.brRight = brRight;
    this.bvPrevNext = bvPrevNext;
    this.etSearchBox = etSearchBox;
    this.flSearchBox = flSearchBox;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rlTitle = rlTitle;
    this.sbFontSize = sbFontSize;
    this.tvApply = tvApply;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.vJson = vJson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static JsonEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no container to build layout params
    // from, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsonEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from that container while
    // addView below does the attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(EditorLayoutIds.fragment_json_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsonEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first missing view; if brRight is found but
    // bvPrevNext is not, id holds bvPrevNext's ID and the error names it.
    missingId: {
      id = EditorViewIds.brRight;
      Barrier brRight = ViewBindings.findChildViewById(rootView, id);
      if (brRight == null) {
        break missingId;
      }

      id = EditorViewIds.bvPrevNext;
      PrevNextButtonView bvPrevNext = ViewBindings.findChildViewById(rootView, id);
      if (bvPrevNext == null) {
        break missingId;
      }

      id = EditorViewIds.etSearchBox;
      TextInputEditText etSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBox == null) {
        break missingId;
      }

      id = EditorViewIds.flSearchBox;
      TextInputLayout flSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (flSearchBox == null) {
        break missingId;
      }

      id = EditorViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = EditorViewIds.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = EditorViewIds.rlTitle;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = EditorViewIds.sbFontSize;
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = EditorViewIds.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = EditorViewIds.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = EditorViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = EditorViewIds.vJson;
      JsonEditorView vJson = ViewBindings.findChildViewById(rootView, id);
      if (vJson == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with a different root
      // type throws ClassCastException instead of the missing-view error.
      return new JsonEditorBinding((ConstraintLayout) rootView, brRight, bvPrevNext, etSearchBox,
          flSearchBox, ivBack, ivSearch, rlTitle, sbFontSize, tvApply, tvEdit, tvTitle, vJson);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; an ID
    // with no resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
