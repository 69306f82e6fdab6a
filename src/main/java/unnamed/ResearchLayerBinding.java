/*
 * Ties the research_layer layout to typed fields: inflate builds the layout and passes its root to
 * bind, which finds seven child views by id and casts the root to FrameLayout. The fields are
 * final and set once in the private constructor, so a binding always matches the view tree it came
 * from, and a missing child makes bind throw instead of returning a partial binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.research_layer; bind returns one only if every child view below is found.
 */
public final class ResearchLayerBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonComponent btnResearchClose;

  @NonNull
  public final LinearLayout layoutInputResearch;

  @NonNull
  public final ButtonComponent btnResearch;

  @NonNull
  public final ButtonComponent btnDeleteWord;

  @NonNull
  public final RadioButton radioInclude;

  @NonNull
  public final RadioButton radioExclude;

  @NonNull
  public final EditText editResearch;

  /**
   * Private: bind is the only way to get an instance, and only after every lookup has succeeded.
   */
  private ResearchLayerBinding(@NonNull FrameLayout rootView, @NonNull ButtonComponent btnResearchClose, @NonNull LinearLayout layoutInputResearch, @NonNull ButtonComponent btnResearch, @NonNull ButtonComponent btnDeleteWord, @NonNull RadioButton radioInclude, @NonNull RadioButton radioExclude, @NonNull EditText editResearch) {
    this.rootView = rootView;
    this.btnResearchClose = btnResearchClose;
    this.layoutInputResearch = layoutInputResearch;
    this.btnResearch = btnResearch;
    this.btnDeleteWord = btnDeleteWord;
    this.radioInclude = radioInclude;
    this.radioExclude = radioExclude;
    this.editResearch = editResearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResearchLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResearchLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.research_layer, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResearchLayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.btnResearchClose;
      // Lookup order decides what is reported: with both btnResearch and editResearch absent, the
      // exception names btnResearch.
      ButtonComponent btnResearchClose = ViewBindings.findChildViewById(rootView, id);
      if (btnResearchClose == null) {
        break missingId;
      }

      id = R.id.layoutInputResearch;
      LinearLayout layoutInputResearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputResearch == null) {
        break missingId;
      }

      id = R.id.btnResearch;
      ButtonComponent btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.id.btnDeleteWord;
      ButtonComponent btnDeleteWord = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteWord == null) {
        break missingId;
      }

      id = R.id.radioInclude;
      RadioButton radioInclude = ViewBindings.findChildViewById(rootView, id);
      if (radioInclude == null) {
        break missingId;
      }

      id = R.id.radioExclude;
      RadioButton radioExclude = ViewBindings.findChildViewById(rootView, id);
      if (radioExclude == null) {
        break missingId;
      }

      id = R.id.editResearch;
      EditText editResearch = ViewBindings.findChildViewById(rootView, id);
      if (editResearch == null) {
        break missingId;
      }

      // The root passed to bind must itself be a FrameLayout, or this cast throws
      // ClassCastException even when all children were found.
      return new ResearchLayerBinding((FrameLayout) rootView, btnResearchClose, layoutInputResearch, btnResearch, btnDeleteWord, radioInclude, radioExclude, editResearch);
    }
    // Reached only through a break out of the labelled block; getResourceName turns the numeric id
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
