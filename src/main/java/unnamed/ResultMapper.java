/*
 * Shared singleton Mapper: casts input to ProductItem and delegates to ProductConverter.convert.
 */
package unnamed;

public class ResultMapper implements Mapper {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public Object invoke(Object productItem) {
      return ProductConverter.convert((ProductItem) productItem);
    }
  }
