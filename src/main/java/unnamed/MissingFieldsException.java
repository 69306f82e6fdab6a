/*
 * Runtime exception reporting required message fields that are missing. One constructor stores the
 * field names and builds the message from them; the other uses a fixed message and stores null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class MissingFieldsException extends RuntimeException
{

    private static final long serialVersionUID = -7466929953374883507L;
    public final List<String> missingFields;

    public MissingFieldsException(List<String> list)
    {
        super(buildMessage(list));
        missingFields = list;
    }

    public MissingFieldsException(MessageLite messagelite)
    {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        missingFields = null;
    }

    public static String buildMessage(List<String> list)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("Message missing required fields: ");
        // i flags the first name: it is cleared there, and every later name gets a comma
        // separator, so ["a", "b"] gives "Message missing required fields: a, b".
        int i = 1;
        for (String s : list)
        {
            if (i != 0)
            {
                i = 0;
            } else
            {
                stringbuilder.append(", ");
            }
            stringbuilder.append(s);
        }
        return stringbuilder.toString();
    }

    public InvalidProtocolBufferException asInvalidProtocolBufferException()
    {
        // Only the message text is carried over; the field list is not.
        return new InvalidProtocolBufferException(getMessage());
    }

    public List<String> getMissingFields()
    {
        return Collections.unmodifiableList(missingFields);
    }
}
