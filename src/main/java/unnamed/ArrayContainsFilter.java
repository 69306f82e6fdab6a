package unnamed;

/** Filter that matches documents whose array field contains the filter value. */
public class ArrayContainsFilter extends FieldFilter {

  public ArrayContainsFilter(FieldPath field, msk value) {
    super(field, Operator.ARRAY_CONTAINS, value);
  }

  @Override
  public boolean matches(Document doc) {
    msk other = doc.getField(getField());
    // A field that is not an array never matches, whatever the filter value.
    return etk.isArray(other) && etk.contains(other.getArrayValue(), getValue());
  }
}
