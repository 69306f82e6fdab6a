/*
 * Lists field kinds, each holding its default value; ENUM and MESSAGE default to null.
 */
package unnamed;

public enum FieldType {
  INT(0),
  LONG(0L),
  FLOAT(0.0F),
  DOUBLE(0.0),
  BOOLEAN(false),
  STRING(""),
  BYTE_STRING(ByteSource.EMPTY),
  ENUM(null),
  MESSAGE(null),;

  FieldType(Object defaultValue) {
    this.defaultValue = defaultValue;
  }

  public final Object defaultValue;

}
