/*
 * Holds a view model's fully qualified class name as a string key.
 */
package unnamed;

public final class SelverelMakeUpViewModelKeys {

    public static String lazyClassKeyName = "com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel";
}
