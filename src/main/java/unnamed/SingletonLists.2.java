package unnamed;

import java.util.List;

final public class SingletonLists {
	public static List singletonList(Object element) {
		Object[] arrayOfObject = new Object[1];
		arrayOfObject[0] = element;
		return ListFactory.fromArray(arrayOfObject);
	}
}
