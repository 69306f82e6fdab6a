/*
 * Stores a ValueSource and produces its value through ValueSource.produceValue only when invoke is
 * called.
 */
package unnamed;

public class ValueSourceProducer implements Producer {

	private final ValueSource source;

	public ValueSourceProducer(ValueSource y) {
		source = y;
	}

	@Override
	public Object invoke() {
		return ValueSource.produceValue(source);
	}
}
