/*
 * Shared stateless function that casts its argument to ProductItem and maps it through
 * OverridableGroupScope.
 */
package unnamed;

public class ProductItemMapper implements ParamFunction {
	public static final ProductItemMapper INSTANCE = new ProductItemMapper();

	@Override
	public Object invoke(Object arg) {
		return OverridableGroupScope.map((ProductItem)arg);
	}
}
