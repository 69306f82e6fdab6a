package unnamed;

/** Helper class for TS packet operations. */
public final class TsPacketUtil {

    /** Reads the base value from a PCR field. */
    public static long readPcrBase(byte[] data) {
        // Builds the 33-bit PCR base from the first five bytes, so data needs at least five.
        // Example: FF FF FF FF 80 gives 2^33 − 1 = 8589934591.
        return ((data[0] & 0xFFL) << 25)
                | ((data[1] & 0xFFL) << 17)
                | ((data[2] & 0xFFL) << 9)
                | ((data[3] & 0xFFL) << 1)
                | ((data[4] & 0xFFL) >> 7);
    }

    /** Finds the first sync byte position in TS data. */
    public static int findSyncBytePosition(byte[] data, int startIndex, int endIndex) {
        // Returns endIndex when no sync byte lies in [startIndex, endIndex).
        int position = startIndex;
        // 0x47 is the TS sync byte.
        while (position < endIndex && data[position] != 0x47) {
            position++;
        }
        return position;
    }

    /** Checks if the given position is the start of a valid TS packet. */
    public static boolean isStartOfTsPacket(byte[] data, int startIndex, int endIndex, int position) {
        // Five consecutive sync bytes at 188-byte packet spacing around the position are required.
        int consecutiveSyncBytes = 0;
        // Checks nine slots, four packets before to four after. Any gap resets the count, so the
        // five sync bytes must be adjacent.
        for (int packetOffset = -4; packetOffset <= 4; packetOffset++) {
            int position2 = packetOffset * 188 + position;
            // Slots outside the range count as gaps instead of being read.
            if (position2 >= startIndex && position2 < endIndex && data[position2] == 0x47) {
                consecutiveSyncBytes++;
                if (consecutiveSyncBytes == 5) {
                    return true;
                }
            } else {
                consecutiveSyncBytes = 0;
            }
        }
        return false;
    }

    /** Reads the PCR value from a TS packet, or returns the unset time if there is none. */
    public static long readPcrFromPacket(ByteArrayReader buffer, int position, int pcrPid) {
        buffer.setPosition(position);
        if (buffer.bytesLeft() < 5) {
            // Long.MIN_VALUE + 1 serves as the unset time on every early return.
            return -9223372036854775807L;
        }
        // Reads all four header bytes with the sync byte highest, so the masks below test bits of
        // bytes 1 to 3.
        int headerRemainder = buffer.readInt();
        if ((headerRemainder & 0x800000) != 0) {
            // TS transport error.
            return -9223372036854775807L;
        }
        if (((headerRemainder & 0x1FFF00) >> 8) != pcrPid) {
            // Wrong PID.
            return -9223372036854775807L;
        }
        // Bit 0x20 marks an adaptation field; a PCR can only follow one.
        boolean pcrFlag = (headerRemainder & 0x20) != 0;
        if (pcrFlag) {
            int adaptationFieldLength = buffer.readUnsignedByte();
            // Seven bytes are needed: the flags byte plus six PCR bytes.
            if (adaptationFieldLength >= 7 && buffer.bytesLeft() >= 7) {
                int flags = buffer.readUnsignedByte();
                boolean pcrFlg = (flags & 0x10) == 0x10;
                if (pcrFlg) {
                    byte[] pcrBytes = new byte[6];
                    // All six PCR bytes are read, but readPcrBase uses only the base in the first
                    // five.
                    buffer.readBytes(pcrBytes, /* offset= */ 0, pcrBytes.length);
                    return TsPacketUtil.readPcrBase(pcrBytes);
                }
            }
        }
        return -9223372036854775807L;
    }
}
