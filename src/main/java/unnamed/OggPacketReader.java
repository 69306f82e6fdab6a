/*
 * Reassembles packets from an Ogg stream by reading page headers and following each page's lace
 * table. populate reads pages through pageHeader, sizes each packet with computePacketLength, and
 * appends its bytes to the shared payload buffer until a lace under 255 ends it. currentLace marks
 * where the next packet starts on the current page, and -1 means a new page must be read.
 * packetComplete makes the following populate call clear the payload before reading more.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OggPacketReader {
    public int laceIndex;
    public boolean packetComplete;
    public final OggPageHeader pageHeader = new OggPageHeader();
    public final ParsableByteArray payload = new ParsableByteArray(new byte[65025], 0);
    public int currentLace = -1;

    // Sums lace values from startLace until a lace below 255 ends the packet.
    public final int computePacketLength(int startLace) {
        // Leaves laceIndex at the number of laces consumed, which callers add to startLace to find
        // the next packet's first lace. For example, laces 255, 255 and 10 from lace 0 give a
        // length of 520 and a laceIndex of 3.
        this.laceIndex = 0;
        int length = 0;
        while (true) {
            int lace = startLace + this.laceIndex;
            OggPageHeader header = this.pageHeader;
            // Running past the page's last lace returns a partial length, and the packet then
            // continues on the next page.
            if (lace >= header.pageSegmentCount) {
                return length;
            }
            int[] laces = header.laces;
            int index = this.laceIndex;
            this.laceIndex = index + 1;
            int segmentSize = laces[startLace + index];
            length += segmentSize;
            if (segmentSize != 255) {
                return length;
            }
        }
    }

    public OggPageHeader getPageHeader() {
        return this.pageHeader;
    }

    public ParsableByteArray getPayload() {
        return this.payload;
    }

    public boolean populate(ExtractorInput extractorInput) throws IOException {
        int startLace;
        int nextLace;
        Checks.checkState(extractorInput != null);
        if (this.packetComplete) {
            this.packetComplete = false;
            this.payload.reset(0);
        }
        while (!this.packetComplete) {
            if (this.currentLace < 0) {
                if (!this.pageHeader.skipToNextPage(extractorInput) || !this.pageHeader.populate(extractorInput, true)) {
                    return false;
                }
                OggPageHeader header = this.pageHeader;
                int bytesToSkip = header.headerSize;
                // The leading partial packet is skipped only on a continuation page met with an
                // empty payload, because its earlier bytes were never read.
                if ((header.type & 1) != 1 || this.payload.limit() != 0) {
                    startLace = 0;
                } else {
                    // Skip the continued packet that started on the previous page.
                    int continuedLength = computePacketLength(0);
                    bytesToSkip += continuedLength;
                    startLace = this.laceIndex;
                }
                if (!ExtractorInputUtil.skipFullyQuietly(extractorInput, bytesToSkip)) {
                    return false;
                }
                this.currentLace = startLace;
            }
            int packetSize = computePacketLength(this.currentLace);
            int lace = this.currentLace + this.laceIndex;
            if (packetSize > 0) {
                ParsableByteArray parsableByteArray = this.payload;
                parsableByteArray.ensureCapacity(parsableByteArray.limit() + packetSize);
                if (!ExtractorInputUtil.readFullyQuietly(extractorInput, this.payload.getData(), this.payload.limit(), packetSize)) {
                    return false;
                }
                ParsableByteArray parsableByteArray2 = this.payload;
                parsableByteArray2.setLimit(parsableByteArray2.limit() + packetSize);
                // The packet ends only if its last lace is below 255; a final 255 means it goes on
                // into the next page.
                this.packetComplete = this.pageHeader.laces[lace + (-1)] != 255;
            }
            // Once the lace position reaches the segment count the page is used up, so -1 makes
            // the next pass read a new header.
            if (lace == this.pageHeader.pageSegmentCount) {
                nextLace = -1;
            } else {
                nextLace = lace;
            }
            this.currentLace = nextLace;
        }
        return true;
    }

    public void reset() {
        this.pageHeader.reset();
        this.payload.reset(0);
        this.currentLace = -1;
        this.packetComplete = false;
    }

    public void trimPayload() {
        // Only a buffer that grew past 65025 bytes is replaced. Math.max keeps the copy large
        // enough for the whole current payload, so no data within the limit is lost.
        if (this.payload.getData().length == 65025) {
            return;
        }
        ParsableByteArray parsableByteArray = this.payload;
        parsableByteArray.reset(Arrays.copyOf(parsableByteArray.getData(), Math.max(65025, this.payload.limit())), this.payload.limit());
    }
}
