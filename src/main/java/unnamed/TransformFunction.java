package unnamed;

/**
 * Single-argument function that casts its input to ActionEvent and returns ValueMapper.transform
 * for the captured mapper; other input types throw ClassCastException.
 */
public class TransformFunction implements ParamFunction {
    public final ValueMapper owner;

    public TransformFunction(ValueMapper valueMapper) {
        this.owner = valueMapper;
    }

    @Override // unnamed.ParamFunction
    public final Object invoke(Object obj) {
        return ValueMapper.transform(this.owner, (ActionEvent) obj);
    }
}
