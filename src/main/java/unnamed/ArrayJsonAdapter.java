/*
 * Reads and writes Java arrays, primitive arrays included, as JSON arrays, passing each element to
 * a per-element adapter. FACTORY builds one only when vdk.a derives an element type from the
 * requested type and no annotations are given, then wraps it with nullSafe().
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Converts arrays to JSON arrays containing their converted contents. */
public final class ArrayJsonAdapter extends um9<Object> {
  public static final um9.e FACTORY =
      new um9.e() {
        @Override
        public um9<?> create(Type type, Set<? extends Annotation> annotations, rzb moshi) {
          Type elementType = vdk.a(type);
          if (elementType == null) return null;
          if (!annotations.isEmpty()) return null;
          Class<?> elementClass = vdk.getRawType(elementType);
          um9<Object> elementAdapter = moshi.adapter(elementType);
          return new ArrayJsonAdapter(elementClass, elementAdapter).nullSafe();
        }
      };

  public final Class<?> elementClass;
  public final um9<Object> elementAdapter;

  public ArrayJsonAdapter(Class<?> elementClass, um9<Object> elementAdapter) {
    this.elementClass = elementClass;
    this.elementAdapter = elementAdapter;
  }

  @Override
  public Object fromJson(zp9 reader) throws IOException {
    List<Object> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(elementAdapter.fromJson(reader));
    }
    reader.endArray();
    // The length is known only after endArray, so elements are buffered in a list first;
    // Array.newInstance with elementClass also creates primitive arrays, and Array.set unboxes, so
    // JSON [1,2] with int.class gives int[]{1,2}.
    Object array = Array.newInstance(elementClass, list.size());
    for (int i = 0; i < list.size(); i++) {
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override
  public void toJson(er9 writer, Object value) throws IOException {
    writer.beginArray();
    // Array.getLength and Array.get accept primitive arrays too, boxing each element before it
    // reaches elementAdapter.
    for (int i = 0, size = Array.getLength(value); i < size; i++) {
      elementAdapter.toJson(writer, Array.get(value, i));
    }
    writer.endArray();
  }

  @Override
  public String toString() {
    return elementAdapter + ".array()";
  }
}
