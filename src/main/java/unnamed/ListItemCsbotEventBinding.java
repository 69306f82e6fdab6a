/*
 * Binds one CS bot event row to its views. bind finds the image, description, duration and tag
 * list under the root and wraps them. setData, reached directly or through setVariable, stores the
 * event and marks the binding dirty, and executeBindings later clears the flag and copies the
 * stored event into the views. The flag is read and written under the binding's own lock, so
 * hasPendingBindings reports whether a pass is still due.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventUnitUIData;

/**
 * Data binding for R.layout.list_item_csbot_event with one variable, data. Setting it schedules a
 * rebind; executeBindings then shows the event image, description, duration and tags.
 */
public final class ListItemCsbotEventBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivEvent;

  @NonNull
  public final TextView tvEventDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final RecyclerView rvEventTag;

  @Nullable
  private CSBotEventUnitUIData mData;

  /**
   * Starts true so the first pass fills the views even if data was never set, leaving them
   * cleared.
   */
  private boolean dirty = true;

  private ListItemCsbotEventBinding(@Nullable DataBindingComponent component,
      @NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivEvent,
      @NonNull TextView tvEventDesc, @NonNull TextView tvDuration, @NonNull RecyclerView rvEventTag) {
    // Zero local field ids are registered, which matches onFieldChange never reacting.
    super(component, rootView, 0);
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.tvEventDesc = tvEventDesc;
    this.tvDuration = tvDuration;
    this.rvEventTag = rvEventTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public CSBotEventUnitUIData getData() {
    return mData;
  }

  public void setData(@Nullable CSBotEventUnitUIData data) {
    mData = data;
    // The flag is raised before requestRebind, so a pass scheduled by it finds work pending.
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other ids return false to say the layout has no such variable; a non-event value for data
    // throws ClassCastException at the cast.
    if (variableId == BR.data) {
      setData((CSBotEventUnitUIData) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The only variable is a plain object, so there are no observable fields to follow.
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the views are written, so a setData arriving during this pass marks the
      // binding dirty again.
      dirty = false;
    }
    CSBotEventUnitUIData data = mData;
    // A null event clears the image, its description and the text, and hides the duration.
    ivEvent.setImageURI(data == null ? null : data.getImgUrl());
    ivEvent.setContentDescription(data == null ? null : data.getImgRplcTxt());
    tvEventDesc.setText(data == null ? null : data.getEventDesc());
    String duration = data == null ? null : data.getDuration();
    tvDuration.setText(duration);
    // Only a non-empty duration shows: null or "" gives GONE, any other text gives VISIBLE.
    tvDuration.setVisibility(duration == null || duration.isEmpty() ? View.GONE : View.VISIBLE);
    // The tags go to whatever list adapter the owner set; without tags the list is emptied.
    if (rvEventTag.getAdapter() instanceof ListAdapter) {
      ((ListAdapter<Object, ?>) rvEventTag.getAdapter()).submitList(
          data == null ? null : (java.util.List<Object>) (java.util.List<?>) data.getTagList());
    }
  }

  /**
   * attachToParent true requires a non-null parent; bind then checks the inflated views.
   */
  @NonNull
  public static ListItemCsbotEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_csbot_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCsbotEventBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.ivEvent;
      SimpleDraweeView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.tvEventDesc;
      TextView tvEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDesc == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.rvEventTag;
      RecyclerView rvEventTag = ViewBindings.findChildViewById(rootView, id);
      if (rvEventTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the default
      // DataBindingComponent is used.
      return new ListItemCsbotEventBinding(DataBindingUtil.getDefaultComponent(),
          (LinearLayout) rootView, ivEvent, tvEventDesc, tvDuration, rvEventTag);
    }
    // getResourceName gives the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
