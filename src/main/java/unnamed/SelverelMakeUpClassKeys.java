/*
 * Holds the fully qualified name of a view model class in a non-final static field.
 */
package unnamed;

public final class SelverelMakeUpClassKeys {
    public static String lazyClassKeyName = "com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel";
}
