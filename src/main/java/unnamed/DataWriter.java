/*
 * Declares a chainable sink for primitives, byte arrays, byte ranges, buffers and character
 * sequences. Each put returns a DataWriter, and strings go in either through a given Charset or as
 * raw chars.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface DataWriter {
   DataWriter putBoolean(boolean value);

   DataWriter putByte(byte value);

   DataWriter putBytes(ByteBuffer buffer);

   DataWriter putBytes(byte[] bytes);

   DataWriter putBytes(byte[] bytes, int offset, int length);

   DataWriter putChar(char value);

   DataWriter putDouble(double value);

   DataWriter putFloat(float value);

   DataWriter putInt(int value);

   DataWriter putLong(long value);

   DataWriter putShort(short value);

   DataWriter putString(CharSequence chars, Charset charset);

   DataWriter putUnencodedChars(CharSequence chars);
}
