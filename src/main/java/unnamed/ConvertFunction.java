/*
 * Stateless singleton function that casts its argument to ConversionSource and returns the result
 * of Converter's convert.
 */
package unnamed;

public class ConvertFunction
    implements ParamFunction
{

    public static final ConvertFunction INSTANCE = new ConvertFunction();

    @Override
    public Object invoke(Object obj)
    {
        // Delegates to Conversions.Converter#convert
        return ((Conversions.Converter)null).convert((ConversionSource)obj);
    }

}
