/*
 * Immutable description of a content item made of a name, two float keyframe animations held as
 * copies and offset, a transform and a hidden flag. toContent turns the description into a runtime
 * LayerSpecContent bound to a given host and layer, which reads its values from this spec.
 */
package unnamed;

import androidx.annotation.Nullable;

public class LayerSpec implements ContentSpec {
   public final String name;
   public final FloatKeyframeAnimation copies;
   public final FloatKeyframeAnimation offset;
   public final TransformSpec transform;
   public final boolean hidden;

   public LayerSpec(String name, FloatKeyframeAnimation copies, FloatKeyframeAnimation offset, TransformSpec transform, boolean hidden) {
      this.name = name;
      this.copies = copies;
      this.offset = offset;
      this.transform = transform;
      this.hidden = hidden;
   }

   public FloatKeyframeAnimation getCopies() {
      return this.copies;
   }

   public String getName() {
      return this.name;
   }

   public FloatKeyframeAnimation getOffset() {
      return this.offset;
   }

   public TransformSpec getTransform() {
      return this.transform;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   /**
    * Creates a fresh node on every call and passes this spec into it, so each host and layer pair
    * gets its own node while sharing the same unchanging fields.
    */
   @Override
   @Nullable
   public ContentNode toContent(AnimationHost host, LayerBase layer) {
      return new LayerSpecContent(host, layer, this);
   }
}
