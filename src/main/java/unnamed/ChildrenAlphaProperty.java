/*
 * Animatable property that fades all of a ViewGroup's children together. The group itself keeps
 * its own alpha. The last value set is stored in a view tag, so get can report it back to an
 * animator.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Property for the alpha of a view group's children, applied to each child via
 * {@link android.view.View#setAlpha(float)}.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
          new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @NonNull
  @Override
  public Float get(@NonNull ViewGroup object) {
    // Falls back to 1.0 (fully opaque) when no value has ever been set on this group.
    Float tag = (Float) object.getTag(MaterialViewIds.mtrl_internal_children_alpha_tag);
    return tag != null ? tag : 1.0f;
  }

  @Override
  public void set(@NonNull ViewGroup object, @NonNull Float value) {
    float alpha = value.floatValue();
    // The tag is written before the children are updated so that get always returns the latest
    // requested value. Children added after this call keep their own alpha.
    object.setTag(MaterialViewIds.mtrl_internal_children_alpha_tag, value);
    for (int i = 0, count = object.getChildCount(); i < count; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
