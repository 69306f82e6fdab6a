/*
 * Keeps one ProductController so invoke can cast each argument to Name and pass both to the static
 * ProductController.handleName.
 */
package unnamed;

public class ProductNameFunction implements ParamFunction {

    public final ProductController owner;

    public ProductNameFunction(ProductController owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        return ProductController.handleName(owner, (Name) value);
    }
}
