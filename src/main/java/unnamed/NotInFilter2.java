/*
 * Not-in filter on document keys: keys extracted from the value at construction are kept in a
 * list, and a document matches only when its key is absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NotInFilter2 extends FieldFilter {
    public final List<DocumentKey> keys = new ArrayList<>();

    public NotInFilter2(FieldPath fieldPath, FieldValue fieldValue) {
        super(fieldPath, Operator.NOT_IN, fieldValue);
        this.keys.addAll(DocumentKeyFilters.extractKeys(Operator.NOT_IN, fieldValue));
    }

    @Override
    public boolean matches(Document document) {
        return !this.keys.contains(document.getKey());
    }
}
