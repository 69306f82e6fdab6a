/*
 * Filter that matches a document whose field holds an array sharing at least one element with the
 * filter's array value. The constructor asserts that the value is an array.
 */
package unnamed;

public class ArrayContainsAnyFilter extends FieldFilter
{

    public ArrayContainsAnyFilter(FieldPath fieldpath, FieldValue fieldvalue)
    {
        super(fieldpath, FieldFilter.Operator.ARRAY_CONTAINS_ANY, fieldvalue);
        Assert.hardAssert(FieldValues.isArray(fieldvalue), "ArrayContainsAnyFilter expects an ArrayValue");
    }

    @Override
    public boolean matches(Document document)
    {
        FieldValue fieldvalue = document.getField(getField());
        // A missing field or a non-array field never matches.
        if (!FieldValues.isArray(fieldvalue))
        {
            return false;
        }
        // Example: field [1, 2] against filter [2, 5] returns true on 2; an empty field array
        // returns false.
        for (FieldValue value : fieldvalue.getArrayValue().getValuesList())
        {
            if (FieldValues.contains(getValue().getArrayValue(), value))
            {
                return true;
            }
        }

        return false;
    }
}
