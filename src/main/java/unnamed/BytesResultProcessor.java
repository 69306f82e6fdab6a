/*
 * Contract that takes byte-array ranges through processBytes and yields a typed value from
 * getResult.
 */
package unnamed;

import java.io.IOException;

public interface BytesResultProcessor<T>
{

    public abstract T getResult();

    public abstract boolean processBytes(byte abyte0[], int i, int j)
        throws IOException;
}
