/*
 * Turns a raw AC-3 byte stream into one audio track by passing unframed chunks to the library's
 * Ac3Reader. init must run first so that the reader's track exists; read then pulls up to 2786
 * bytes per call into the shared scratch buffer and hands them to the reader. sniff checks a file
 * before use: it skips any leading ID3 tags, then looks for four back-to-back frames. seek clears
 * packetStarted, so the next read begins a fresh packet in the reader.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class Ac3Extractor implements Extractor {
    /**
     * Each call builds a single new Ac3Extractor, so no extractor state is shared between inputs.
     */
    public static final ExtractorsFactory FACTORY = () -> createExtractors();
    /**
     * Set on the first read after construction or seek, so packetStarted is signalled to the
     * reader once per run of reads.
     */
    public boolean packetStarted;
    public final Ac3Reader payloadReader;
    public final ParsableByteArray scratch;

    private static Extractor[] createExtractors() {
        return new Extractor[]{new Ac3Extractor()};
    }

    public Ac3Extractor() {
        this.payloadReader = new Ac3Reader();
        this.scratch = new ParsableByteArray(2786);
    }

    @Override // Extractor
    public void init(ExtractorOutput extractorOutput) {
        // Track ID generator with prefix 0 and step 1, giving the stream's only track.
        this.payloadReader.createTracks(extractorOutput, new TsPayloadReader.TrackIdGenerator(0, 1));
        extractorOutput.endTracks();
        // No seek index is built and the duration is left unset.
        extractorOutput.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
    }

    @Override // Extractor
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        // A short read is normal; the limit set below makes consume see only the bytes that
        // arrived.
        int bytesRead = extractorInput.read(this.scratch.getData(), 0, 2786);
        if (bytesRead == C.RESULT_END_OF_INPUT) {
            return RESULT_END_OF_INPUT;
        }
        this.scratch.setPosition(0);
        this.scratch.setLimit(bytesRead);
        if (!this.packetStarted) {
            // Time 0 and the data-alignment flag tell the reader that the first chunk starts on a
            // frame boundary.
            this.payloadReader.packetStarted(0L, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            this.packetStarted = true;
        }
        this.payloadReader.consume(this.scratch);
        return RESULT_CONTINUE;
    }

    @Override // Extractor
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        // Sized to the ID3 header length, which is large enough for the 6-byte frame peeks below.
        ParsableByteArray scratch = new ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH);
        int majorVersion = 0;
        // Skip any leading ID3 tags
        while (true) {
            extractorInput.peekFully(scratch.getData(), 0, Id3Decoder.ID3_HEADER_LENGTH);
            scratch.setPosition(0);
            // The first three bytes must match the ID3 tag marker, or tag skipping stops.
            if (scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                break;
            }
            // Skips the version and flags bytes so that the next four bytes are the tag's
            // synch-safe size.
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            // majorVersion holds the running total of ID3 bytes to skip; for example, one tag with
            // a body of 100 gives 100 + 10 = 110.
            majorVersion += framesLength + Id3Decoder.ID3_HEADER_LENGTH;
            extractorInput.advancePeekPosition(framesLength);
        }
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(majorVersion);
        int foundSyncBytes = 0;
        int headerBytesSearched = majorVersion;
        while (true) {
            extractorInput.peekFully(scratch.getData(), 0, 6);
            scratch.setPosition(0);
            // The 16-bit value 2935 is what the code treats as a frame start.
            if (scratch.readUnsignedShort() != 2935) {
                extractorInput.resetPeekPosition();
                // On a mismatch the search restarts one byte past the previous candidate, and the
                // count of frames found drops to zero.
                headerBytesSearched++;
                // Gives up after 8192 candidate offsets past the ID3 data.
                if (headerBytesSearched - majorVersion < 8192) {
                    extractorInput.advancePeekPosition(headerBytesSearched);
                    foundSyncBytes = 0;
                } else {
                    return false;
                }
            } else {
                foundSyncBytes++;
                // Four matching frames in a row accept the stream.
                if (foundSyncBytes >= 4) {
                    return true;
                }
                int frameSize = Ac3Util.parseAc3SyncframeSize(scratch.getData());
                if (frameSize == C.LENGTH_UNSET) {
                    return false;
                }
                // Six header bytes have already been peeked, so the skip lands exactly on the next
                // frame's start.
                extractorInput.advancePeekPosition(frameSize - 6);
            }
        }
    }

    @Override // Extractor
    public void seek(long position, long timeUs) {
        this.packetStarted = false;
        this.payloadReader.seek();
    }

    @Override // Extractor
    public void release() {
    }
}
