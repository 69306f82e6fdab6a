/*
 * Parses a PointF from JSON and scales both coordinates by f.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser
    implements JsonValueParser<PointF>
{

    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public PointF parse(JsonReader jsonreader, float f)
        throws IOException
    {
        JsonReader.Token token = jsonreader.peek();
        // Arrays and objects both go to PointJsonParser.parsePoint; any other token except NUMBER
        // raises IllegalArgumentException.
        if (token == JsonReader.Token.BEGIN_ARRAY)
        {
            return PointJsonParser.parsePoint(jsonreader, f);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT)
        {
            return PointJsonParser.parsePoint(jsonreader, f);
        }
        if (token != JsonReader.Token.NUMBER)
        {
            throw new IllegalArgumentException((new StringBuilder("Cannot convert json to point. Next token is ")).append(token).toString());
        }
        // Two consecutive numbers are read as x then y: 3, 4 with f 2 gives (6, 8). The loop then
        // skips any remaining values in the enclosing container.
        PointF pointf = new PointF((float)jsonreader.nextDouble() * f, (float)jsonreader.nextDouble() * f);
        while (jsonreader.hasNext()) 
        {
            jsonreader.skipValue();
        }
        return pointf;
    }
}
