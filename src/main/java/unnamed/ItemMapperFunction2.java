/*
 * Single-argument function that casts its input to ClassId and returns ResultMapper2.mapItem for
 * the captured mapper; a non-ClassId input throws ClassCastException.
 */
package unnamed;

public class ItemMapperFunction2 implements ParamFunction {
    public final ResultMapper2 owner;

    public ItemMapperFunction2(ResultMapper2 resultMapper2) {
        this.owner = resultMapper2;
    }

    @Override // unnamed.ParamFunction
    public final Object invoke(Object obj) {
        return ResultMapper2.mapItem(this.owner, (ClassId) obj);
    }
}
