/*
 * Seeks in a FLAC stream by running the library's binary search over sample numbers instead of
 * byte offsets. The constructor converts seek times with getSampleNumber and supplies a
 * TimestampSeeker. At each probed byte position, that seeker scans forward for two consecutive
 * valid frame headers and reports whether the target sample lies in the first frame, after it, or
 * before it.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import java.io.IOException;

public final class FlacBinarySearchSeeker extends BinarySearchSeeker {
    public FlacBinarySearchSeeker(FlacStreamMetadata flacStreamMetadata, int frameStartMarker, long firstFramePosition, long inputLength) {
        // Search bounds are samples 0 to totalSamples and bytes firstFramePosition to inputLength.
        // The minimum search range is 6 bytes, or minFrameSize if that is larger.
        super(flacStreamMetadata::getSampleNumber, new FrameTimestampSeeker(flacStreamMetadata, frameStartMarker), flacStreamMetadata.getDurationUs(), 0, flacStreamMetadata.totalSamples, firstFramePosition, inputLength, flacStreamMetadata.getApproxBytesPerFrame(), Math.max(6, flacStreamMetadata.minFrameSize));
    }

    public static final class FrameTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
        public final int frameStartMarker;
        public final FlacFrameReader.SampleNumberHolder frameHeader = new FlacFrameReader.SampleNumberHolder();
        public final FlacStreamMetadata streamInfo;

        public FrameTimestampSeeker(FlacStreamMetadata flacStreamMetadata, int frameStartMarker) {
            this.streamInfo = flacStreamMetadata;
            this.frameStartMarker = frameStartMarker;
        }

        /**
         * Advances the peek position one byte at a time until a frame header checks out, then
         * returns that header's sample number. If no header is found before the last 6 bytes, it
         * moves the peek position to the end and returns totalSamples, so a target inside the
         * final frame still compares below the upper bound.
         */
        public final long findFrameSampleNumber(ExtractorInput extractorInput) throws IOException {
            while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6 && !FlacFrameReader.checkFrameHeaderFromPeek(extractorInput, this.streamInfo, this.frameStartMarker, this.frameHeader)) {
                extractorInput.advancePeekPosition(1);
            }
            if (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
                return this.frameHeader.sampleNumber;
            }
            extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
            return this.streamInfo.totalSamples;
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput extractorInput, long targetSampleNumber) throws IOException {
            long position = extractorInput.getPosition();
            long findFrameSampleNumber = findFrameSampleNumber(extractorInput);
            long peekPosition = extractorInput.getPeekPosition();
            // Skips at least one minimum frame, so the second scan cannot find the same header
            // again.
            extractorInput.advancePeekPosition(Math.max(6, this.streamInfo.minFrameSize));
            long findFrameSampleNumber2 = findFrameSampleNumber(extractorInput);
            long peekPosition2 = extractorInput.getPeekPosition();
            // For example, a target of 5000 with frames starting at samples 4096 and 8192 is found
            // at the first header's position.
            if (findFrameSampleNumber <= targetSampleNumber && findFrameSampleNumber2 > targetSampleNumber) {
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(peekPosition);
            }
            if (findFrameSampleNumber2 <= targetSampleNumber) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(findFrameSampleNumber2, peekPosition2);
            }
            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(findFrameSampleNumber, position);
        }
    }
}
