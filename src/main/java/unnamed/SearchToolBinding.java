/*
 * Holds typed references to the search tool layout's root FrameLayout and twelve views inside it:
 * the icon and total areas, an image, a label and a button for each of QR, lens and voice search,
 * and a dim view. inflate builds the layout and hands it to bind. bind looks each view up by id in
 * a fixed order and constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.ssglens.abcmm.presentation.view.SsgLensButton;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.search_tool; bind returns one only if every child view below is found.
 */
public final class SearchToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flIconArea;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgLens;

  @NonNull
  public final ImageView imgVoiceSearch;

  @NonNull
  public final TextView txtQR;

  @NonNull
  public final TextView txtLens;

  @NonNull
  public final TextView txtVoiceSearch;

  @NonNull
  public final ButtonComponent btnQR;

  /**
   * The lens button alone has its own class, SsgLensButton, while the QR and voice buttons share
   * ButtonComponent.
   */
  @NonNull
  public final SsgLensButton btnLens;

  @NonNull
  public final ButtonComponent btnVoiceSearch;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View vDim;

  @NonNull
  public final LinearLayout lyTotalArea;

  private SearchToolBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flIconArea, @NonNull ImageView imgQR, @NonNull ImageView imgLens, @NonNull ImageView imgVoiceSearch, @NonNull TextView txtQR, @NonNull TextView txtLens, @NonNull TextView txtVoiceSearch, @NonNull ButtonComponent btnQR, @NonNull SsgLensButton btnLens, @NonNull ButtonComponent btnVoiceSearch, @NonNull View vDim, @NonNull LinearLayout lyTotalArea) {
    this.rootView = rootView;
    this.flIconArea = flIconArea;
    this.imgQR = imgQR;
    this.imgLens = imgLens;
    this.imgVoiceSearch = imgVoiceSearch;
    this.txtQR = txtQR;
    this.txtLens = txtLens;
    this.txtVoiceSearch = txtVoiceSearch;
    this.btnQR = btnQR;
    this.btnLens = btnLens;
    this.btnVoiceSearch = btnVoiceSearch;
    this.vDim = vDim;
    this.lyTotalArea = lyTotalArea;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.search_tool, parent, false);
    // Asking to attach with a null parent throws NullPointerException here, so callers must pass a
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value can still be read after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.flIconArea;
      // The generic lookup casts at this assignment: a view of another class under this id throws
      // ClassCastException, not the missing-view exception.
      LinearLayout flIconArea = ViewBindings.findChildViewById(rootView, id);
      if (flIconArea == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.imgLens;
      ImageView imgLens = ViewBindings.findChildViewById(rootView, id);
      if (imgLens == null) {
        break missingId;
      }

      id = R.id.imgVoiceSearch;
      ImageView imgVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceSearch == null) {
        break missingId;
      }

      id = R.id.txtQR;
      TextView txtQR = ViewBindings.findChildViewById(rootView, id);
      if (txtQR == null) {
        break missingId;
      }

      id = R.id.txtLens;
      TextView txtLens = ViewBindings.findChildViewById(rootView, id);
      if (txtLens == null) {
        break missingId;
      }

      id = R.id.txtVoiceSearch;
      TextView txtVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSearch == null) {
        break missingId;
      }

      id = R.id.btnQR;
      ButtonComponent btnQR = ViewBindings.findChildViewById(rootView, id);
      if (btnQR == null) {
        break missingId;
      }

      id = R.id.btnLens;
      SsgLensButton btnLens = ViewBindings.findChildViewById(rootView, id);
      if (btnLens == null) {
        break missingId;
      }

      id = R.id.btnVoiceSearch;
      ButtonComponent btnVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceSearch == null) {
        break missingId;
      }

      id = R.id.vDim;
      View vDim = ViewBindings.findChildViewById(rootView, id);
      if (vDim == null) {
        break missingId;
      }

      id = R.id.lyTotalArea;
      LinearLayout lyTotalArea = ViewBindings.findChildViewById(rootView, id);
      if (lyTotalArea == null) {
        break missingId;
      }

      // The cast takes for granted that the root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SearchToolBinding((FrameLayout) rootView, flIconArea, imgQR, imgLens, imgVoiceSearch, txtQR, txtLens, txtVoiceSearch, btnQR, btnLens, btnVoiceSearch, vDim, lyTotalArea);
    }
    // Reached only by a break, when id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
