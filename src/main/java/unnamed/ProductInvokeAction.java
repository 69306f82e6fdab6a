/*
 * Adapts a ProductController to Producer: invoke hands the stored controller to
 * ProductController.produce.
 */
package unnamed;

public class ProductInvokeAction implements Producer {

	public final ProductController org;
	public ProductInvokeAction(ProductController viewController) {
		org = viewController;
	}

	@Override
	public Object invoke() {
		return ProductController.produce(org);
	}
}
