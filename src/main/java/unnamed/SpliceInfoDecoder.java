/*
 * Decodes one SCTE-35 splice_info_section from a metadata buffer into a Metadata holding at most
 * one splice command. The same bytes are read twice: a bit reader walks the header fields up to
 * the command type, while a byte reader is moved past the fixed-size header and handed to the
 * command parser. A timestamp adjuster is kept across calls and rebuilt whenever the buffer's
 * subsample offset no longer matches it.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

/**
 * Decodes splice info sections and produces splice commands.
 */
public final class SpliceInfoDecoder extends SimpleMetadataDecoder {

    /**
     * Both readers wrap the buffer's backing array and are reset on every decode call, so no
     * section data carries over between calls.
     */
    public final ParsableByteArray sectionData;
    public final ParsableBitArray sectionHeader;

    /**
     * Null until the first decode, then reused across calls and passed to the insert and
     * time-signal parsers.
     */
    public TimestampAdjuster timestampAdjuster;

    public SpliceInfoDecoder() {
        sectionData = new ParsableByteArray();
        sectionHeader = new ParsableBitArray();
    }

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        if (timestampAdjuster == null || inputBuffer.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
            // On the first sample, or if the timestamp offset has changed, create a new adjuster.
            timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            // Passes the sample time minus the subsample offset; for example timeUs 10,000,000
            // with offset 2,000,000 passes 8,000,000 µs.
            timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }
        // array() is read from index 0, so the buffer must be array-backed with the section
        // starting at its start; limit() bounds both readers.
        byte[] data = buffer.array();
        int size = buffer.limit();

        sectionData.reset(data, size);
        sectionHeader.reset(data, size);

        // table_id(8), section_syntax_indicator(1), private_indicator(1), sap_type(2),
        // section_length(12), protocol_version(8), encrypted_packet(1), encryption_algorithm(6)
        sectionHeader.skipBits(39);

        // pts_adjustment(33)
        long ptsAdjustment = ((long) sectionHeader.readBits(1) << 32)
                | (sectionHeader.readBits(32) & 0xFFFFFFFFL);

        // cw_index(8), tier(12)
        sectionHeader.skipBits(20);

        // splice_command_length(12), splice_command_type(8)
        int spliceCommandLength = sectionHeader.readBits(12);
        int spliceCommandType = sectionHeader.readBits(8);
        // The header fields read so far total 39 + 33 + 20 + 12 + 8 = 112 bits, exactly 14 bytes,
        // so skipping 14 puts the byte reader on the first command byte.
        sectionData.skipBytes(14);

        SpliceCommand command = null;

        // Types 0x00, 0x04, 0x05, 0x06 and 0xFF are parsed; any other type leaves command null.
        switch (spliceCommandType) {
            case 0x00:
                command = new SpliceNullCommand();
                break;
            case 0x04:
                command = SpliceScheduleCommand.parseFromSection(sectionData);
                break;
            case 0x05:
                command = SpliceInsertCommand.parseFromSection(sectionData, ptsAdjustment, timestampAdjuster);
                break;
            case 0x06:
                command = TimeSignalCommand.parseFromSection(sectionData, ptsAdjustment, timestampAdjuster);
                break;
            case 0xFF:
                // Only the private command takes the declared command length, which tells it how
                // many bytes it spans.
                command = PrivateCommand.parseFromSection(sectionData, spliceCommandLength, ptsAdjustment);
                break;
            default:
                break;
        }

        // An unrecognized command type yields an empty Metadata rather than null.
        return command == null ? new Metadata() : new Metadata(command);
    }

}
