/*
 * Producer that, on each invoke, passes its stored ProductController to
 * ProductController.createValue and returns the result.
 */
package unnamed;

public class ProductControllerProducer implements Producer {

    public final ProductController controller;

    public ProductControllerProducer(ProductController controller) {
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        return ProductController.createValue(controller);
    }
}
