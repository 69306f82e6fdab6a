/*
 * Shared stateless function that casts its argument to ClassId and returns ClassLookupUtils.lookup
 * on it.
 */
package unnamed;

public class ObjectMapFunction implements ParamFunction {
   public static final ObjectMapFunction INSTANCE = new ObjectMapFunction();

   @Override
   public Object invoke(Object value) {
      return ClassLookupUtils.lookup((ClassId)value);
   }
}
