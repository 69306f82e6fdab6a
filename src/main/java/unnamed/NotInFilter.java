/*
 * Matches a document only when its field has a value and that value is absent from the filter's
 * array.
 */
package unnamed;

/** Represents a "not-in" filter on a document field. */
public class NotInFilter extends FieldFilter {
  public NotInFilter(FieldPath field, FieldValue value) {
    super(field, Operator.NOT_IN, value);
    Assert.hardAssert(FieldValues.isArray(value), "NotInFilter expects an ArrayValue");
  }

  @Override
  public boolean matches(Document doc) {
    // A null element in the array makes every document fail, so matching stops before the field is
    // read.
    if (FieldValues.contains(getValue().getArrayValue(), FieldValues.NULL_VALUE)) {
      return false;
    }
    FieldValue fieldValue = doc.getField(getField());
    // A null field value never matches.
    return fieldValue != null && !FieldValues.contains(getValue().getArrayValue(), fieldValue);
  }
}
