/*
 * Declares a comparable field descriptor giving its number, types, repetition and packing, plus
 * hooks to combine values and merge messages.
 */
package unnamed;

public interface LiteFieldDescriptor<T extends LiteFieldDescriptor<T>>
    extends Comparable<T> {
  int getNumber();

  FieldType getLiteJavaType();

  LiteType getLiteType();

  boolean isRepeated();

  boolean isPacked();

  CombinableValue combine(CombinableValue from, CombinableValue to);

  BinaryMessage mergeInto(BinaryMessage from, SourceMessage to);

}
