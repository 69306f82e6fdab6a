/*
 * Reads the asset amp-rrweb.js as UTF-8 text and returns it as a String when invoked. The reader
 * is closed on both success and failure through e63.closeFinally. Any throwable, checked
 * exceptions included, is rethrown unchanged from invoke without being wrapped.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class RrwebScriptLoader extends RenderableLambda implements Producer
{
    public final Context context;

    public RrwebScriptLoader(Context ctx)
    {
        super(0);
        this.context = ctx;
    }

    @Override
    public final Object invoke()
    {
        try
        {
            InputStream assetStream = this.context.getAssets().open("amp-rrweb.js");
            yt8.checkNotNullExpressionValue(assetStream, "open(...)");

            InputStreamReader streamReader = new InputStreamReader(assetStream, CharsetConstants.UTF_8);

            BufferedReader reader = new BufferedReader(streamReader, 8192);

            String text;
            try
            {
                text = TextStreamUtils.readText(reader);
            }
            catch (Throwable th)
            {
                // The finally block hands the reader and th to e63.closeFinally before th
                // propagates to the outer catch.
                try
                {
                    throw th;
                }
                finally
                {
                    e63.closeFinally(reader, th);
                }
            }
            // Success path: closes with no pending throwable, then returns the text.
            e63.closeFinally(reader, null);
            return text;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
