/*
 * A list of strings that can also be read as ByteString elements.
 */
package unnamed;

import java.util.List;

public interface StringByteStringList extends List<String> {
	List<ByteString> asByteStringList();
}
