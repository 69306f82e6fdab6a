/*
 * Records rendered frames, plus optional microphone audio, into an existing .mp4 file using
 * MediaCodec encoders and a MediaMuxer, with all encoder and muxer work done on one worker thread.
 * The constructor creates the muxer on that thread and posts a repeating message; each time it is
 * handled, one chunk of PCM is fed to the audio encoder and encoded output is drained into the
 * muxer, then the message is posted again. setupWithFramebuffer creates the video encoder, the
 * audio encoder and the AudioRecord, and hands the encoder's input surface to the makeup surface
 * for drawing. The muxer starts only after every needed track is added and a first video sample
 * arrives, and that sample's time becomes the floor for later samples. Pausing tears the encoders
 * down and resuming shifts the time base, while stopRecording signals end of video input, drains
 * the output and releases everything.
 */
package com.selverel.hairtracker.video;

import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.opengl.EGLContext;
import android.os.Message;
import android.view.Surface;

import com.selverel.haircoloringmfecommon.utils.MFEGeneralUtil;
import com.selverel.hairtracker.MFEMakeupSurface;
import com.selverel.hairtracker.utils.MFEThread;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FilenameUtils;

public class MFEMakeupVideoRecorder implements MFEThread.MFEThreadHandlerCallback {
    private static final String VIDEO_MIME_TYPE = "video/avc";

    /**
     * A key-frame interval of 0 asks the encoder for a stream made only of key frames.
     */
    private static final int VIDEO_IFRAME_INTERVAL = 0;

    /**
     * Also sets the base delay between worker messages: 1000 / 15 gives 66 ms with integer
     * division.
     */
    private static final int VIDEO_FRAME_RATE = 15;

    /**
     * In bits per second, so 2 Mbit/s.
     */
    private static final int VIDEO_BIT_RATE = 2000000;

    private static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    private static final int AUDIO_SAMPLE_RATE = 44100;
    /**
     * Used as the byte count for each AudioRecord read, as the unit when rounding up the record
     * buffer, and as the size of the placeholder audio sample.
     */
    private static final int AUDIO_SAMPLES_PER_FRAME = 1024;
    /**
     * Multiplied by AUDIO_SAMPLES_PER_FRAME to give the default AudioRecord buffer of 25600 bytes.
     */
    private static final int AUDIO_FRAMES_PER_BUFFER = 25;
    private static final int AUDIO_BIT_RATE = 64000;
    /**
     * Tried in this order; the first source whose AudioRecord reaches STATE_INITIALIZED is kept.
     */
    private static final int[] AUDIO_SOURCES = new int[] {
            MediaRecorder.AudioSource.CAMCORDER,
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.DEFAULT,
    };

    /**
     * The only message "what" that handleMessage acts on; it drives the record loop.
     */
    private static final int RecordMsgWhat = 51;

    /**
     * Timeouts for MediaCodec dequeue calls, which take microseconds, so each wait is at most 100
     * µs.
     */
    private static final int VIDEO_ENCODER_DEQUEUE_TIMEOUT = 100;
    private static final int AUDIO_ENCODER_DEQUEUE_TIMEOUT = 100;
    private static final int AUDIO_BUFFER_DEQUEUE_TIMEOUT = 100;

    /**
     * Must already exist and have an mp4 extension, or the constructor throws.
     */
    public final File mVideoFile;
    private final boolean mRecordAudio;

    private MFEMakeupSurface mMakeupSurface;

    /**
     * -1 means unset; the first positive size passed to createAndStartVideoEncoder is latched and
     * never replaced.
     */
    private int mWidth = -1;
    private int mHeight = -1;

    /**
     * Every encoder, AudioRecord and muxer call goes through this thread's handler or its run
     * methods.
     */
    private final MFEThread mRecordThread = new MFEThread("MFEMakeupRecord");

    private MediaCodec mVideoEncoder = null;
    private Surface mVideoEncoderInputSurface = null;
    private boolean mVideoEncoderStarted = false;
    private boolean mVideoEndOfStreamReached = false;
    /**
     * Reused for every video dequeue, so each dequeueOutputBuffer call overwrites what the
     * previous one left.
     */
    private MediaCodec.BufferInfo mVideoBufferInfo;

    private MediaCodec mAudioEncoder = null;
    private boolean mAudioEncoderStarted = false;
    private boolean mAudioEndOfStreamReached = false;
    private MediaCodec.BufferInfo mAudioBufferInfo;

    private AudioRecord mAudioRecord = null;
    private boolean mAudioRecordStarted = false;

    private MediaMuxer mMuxer;
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;
    /**
     * These flags become true once addTrack has been called for the video track and for the audio
     * track.
     */
    private boolean mIsMuxerSetupForVideo = false;
    private boolean mIsMuxerSetupForAudio = false;
    private boolean mMuxerStarted = false;
    /**
     * Presentation time of the first video sample written; in the steady drain, samples at or
     * before this time are dropped.
     */
    private long mMuxerStartTimestamp = 0;

    /**
     * Atomic because pauseRecording sets it on the caller's thread while the worker thread reads
     * it.
     */
    private AtomicBoolean mPaused = new AtomicBoolean(false);

    /**
     * Base for presentation times; resumeRecording moves it forward by each paused span so paused
     * time leaves no gap.
     */
    private long startTimestamp = System.nanoTime();
    /**
     * Null while recording; holds System.nanoTime() from the moment a pause finished tearing down.
     */
    private Long pausedTimestamp = null;

    /**
     * Becomes true only when a real encoded audio sample is written, not when the zero-filled
     * placeholder is.
     */
    public boolean mHasAudio;
    public long videoFrameCount = 0;
    public long audioFrameCount = 0;

    public MFEMakeupVideoRecorder(EGLContext context, File videoFile, boolean recordAudio) {
        // The file must already exist; a null, missing or non-mp4 path is rejected before any
        // resource is created.
        if (videoFile == null || !videoFile.exists() ||
                !FilenameUtils.getExtension(videoFile.getAbsolutePath()).equalsIgnoreCase("mp4")) {
            throw new IllegalArgumentException("invalid video file path");
        }

        // Its vertices come from the rect that MFEGeneralUtil.getCenterInsideDstRect computes;
        // when that rect is empty, the default vertices are used.
        mMakeupSurface = new MFEMakeupSurface(true, context) {
            @Override
            public float[] getVertices(int canvasWidth, int canvasHeight, int textureWidth, int textureHeight) {
                Rect centerRect = MFEGeneralUtil.getCenterInsideDstRect(canvasWidth, canvasHeight, textureWidth, textureHeight);
                if (centerRect.isEmpty()) {
                    return super.getVertices(canvasWidth, canvasHeight, textureWidth, textureHeight);
                }
                return MFEGeneralUtil.rectToVertices(centerRect, textureWidth, textureHeight);
            }
        };
        mVideoFile = videoFile;
        mRecordAudio = recordAudio;

        // Routes worker-thread messages to handleMessage below.
        mRecordThread.setHandlerCallback(this);

        mVideoBufferInfo = new MediaCodec.BufferInfo();
        mAudioBufferInfo = new MediaCodec.BufferInfo();

        // Creates the muxer on the worker thread before the first loop message is posted; if
        // creation fails, mMuxer stays null and writeToMuxer returns at once on every pass.
        this.mRecordThread.runSynchronously(new Runnable() {
            @Override
            public void run() {
                try {
                    mMuxer = new MediaMuxer(mVideoFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                } catch (IOException e) {
                    e.printStackTrace();
                    mMuxer = null;
                }
            }
        });

        // Starts the repeating loop; until setupWithFramebuffer creates the encoders, each pass
        // finds nothing ready and posts itself again after 11 ms.
        this.mRecordThread.getHandler().sendEmptyMessage(RecordMsgWhat);
    }

    /**
     * Idempotent: an existing started encoder is left alone, and nothing happens while paused or
     * when audio is off.
     */
    private void createAndStartAudioEncoder() {
        if (!this.mRecordAudio) {
            return;
        }

        if (this.mPaused.get()) {
            return;
        }

        if (this.mAudioEncoder == null) {
            try {
                this.mAudioEncoder = MediaCodec.createEncoderByType(AUDIO_MIME_TYPE);
            } catch (IOException e) {
                e.printStackTrace();
                this.mAudioEncoder = null;
            }

            // A newly created encoder is not configured yet, so the started flag is cleared to let
            // configuration run below.
            this.mAudioEncoderStarted = false;
        }

        if (this.mAudioEncoder == null) {
            return;
        }

        if (this.mAudioEncoderStarted) {
            return;
        }

        // Mono AAC-LC at 44.1 kHz and 64 kbit/s, matching the single channel that AudioRecord
        // captures.
        MediaFormat format = MediaFormat.createAudioFormat(AUDIO_MIME_TYPE, AUDIO_SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BIT_RATE);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);

        this.mAudioEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        this.mAudioEncoder.start();
        this.mAudioEncoderStarted = true;
    }

    /**
     * Creates the AudioRecord only if none exists, trying each source in AUDIO_SOURCES in turn,
     * then starts it once.
     */
    private void createAndStartAudioRecord() {
        if (!this.mRecordAudio) {
            return;
        }

        if (this.mPaused.get()) {
            return;
        }

        if (this.mAudioRecord == null) {
            final int min_buffer_size = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            int audioBufferSizeInBytes = AUDIO_SAMPLES_PER_FRAME * AUDIO_FRAMES_PER_BUFFER;
            // Worked example: a minimum of 30000 bytes exceeds 25600, so the size becomes (30000 /
            // 1024 + 1) * 1024 * 2 = 30 * 2048 = 61440 bytes.
            if (audioBufferSizeInBytes < min_buffer_size) {
                // round up to whole frames, two bytes per sample
                audioBufferSizeInBytes = (min_buffer_size / AUDIO_SAMPLES_PER_FRAME + 1) * AUDIO_SAMPLES_PER_FRAME * 2;
            }

            // create a AudioRecord
            for (final int source : AUDIO_SOURCES) {

                // A constructor that throws, or an instance that is not initialized, is dropped so
                // the next source is tried; if every source fails, mAudioRecord stays null and
                // recordAudio does nothing.
                try {
                    this.mAudioRecord = new AudioRecord(source,
                            AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, audioBufferSizeInBytes);

                    if (this.mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                        this.mAudioRecord = null;
                    }

                } catch (final Exception e) {
                    this.mAudioRecord = null;

                }

                if (this.mAudioRecord != null) {
                    break;
                }
            }

            // A new record has not been started yet; this also clears the flag that
            // destroyEncoderAndAudioRecord leaves set after stopping an old record.
            this.mAudioRecordStarted = false;
        }

        if (this.mAudioRecord == null) {
            return;
        }

        if (this.mAudioRecordStarted) {
            return;
        }

        // start audio
        this.mAudioRecord.startRecording();
        this.mAudioRecordStarted = true;
    }

    /**
     * Requires an encoder that accepts COLOR_FormatSurface input; without one, mVideoEncoder stays
     * null and the muxer never starts.
     */
    private void createAndStartVideoEncoder(final int textureWidth, final int textureHeight) {
        if (this.mPaused.get()) {
            return;
        }

        if (this.mVideoEncoder == null) {
            try {
                if (isSurfaceColorFormatSupported(VIDEO_MIME_TYPE)) {
                    this.mVideoEncoder = MediaCodec.createEncoderByType(VIDEO_MIME_TYPE);
                }
            }
            catch (IOException e) {
                e.printStackTrace();
                this.mVideoEncoder = null;
            }

            this.mVideoEncoderStarted = false;
        }

        // Example: a first call with 720x1280 latches that size, and a later call with 1080x1920
        // leaves it unchanged.
        if (textureWidth > 0  && textureHeight > 0) {
            if (this.mWidth < 0 || this.mHeight < 0) {
                this.mWidth = textureWidth;
                this.mHeight = textureHeight;
            }
        }

        if (this.mVideoEncoder == null) {
            return;
        }

        if (this.mVideoEncoderStarted) {
            return;
        }

        // An encoder can exist before any positive size has arrived; configuration then waits for
        // a later call.
        if (this.mWidth < 0 || this.mHeight < 0) {
            return;
        }

        MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME_TYPE, this.mWidth, this.mHeight);

        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        );
        format.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIT_RATE);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, VIDEO_FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, VIDEO_IFRAME_INTERVAL);

        // createInputSurface must come after configure and before start, so the order of these
        // steps matters.
        this.mVideoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        // Any surface left from an earlier encoder is released before a new one replaces it.
        if (this.mVideoEncoderInputSurface != null) {
            this.mVideoEncoderInputSurface.release();
            this.mVideoEncoderInputSurface = null;
        }
        this.mVideoEncoderInputSurface = this.mVideoEncoder.createInputSurface();

        // Frames that the makeup surface draws into this surface become the video encoder's input.
        this.mMakeupSurface.setSurface(this.mVideoEncoderInputSurface, this.mWidth, this.mHeight);

        this.mVideoEncoder.start();
        this.mVideoEncoderStarted = true;
    }

    /**
     * Stops everything before releasing it, and nulls each reference so the createAndStart methods
     * build fresh objects next time.
     */
    private void destroyEncoderAndAudioRecord() {
        if (this.mAudioRecord != null && this.mAudioRecordStarted) {
            // stop AudioRecord
            this.mAudioRecord.stop();
        }

        // Encoders are stopped before the input surface they feed is released.
        if (this.mVideoEncoder != null && this.mVideoEncoderStarted) {
            this.mVideoEncoder.stop();
            this.mVideoEncoderStarted = false;
        }

        if (this.mAudioEncoder != null && this.mAudioEncoderStarted) {
            this.mAudioEncoder.stop();
            this.mAudioEncoderStarted = false;
        }

        if (this.mVideoEncoderInputSurface != null) {
            this.mVideoEncoderInputSurface.release();
            this.mVideoEncoderInputSurface = null;
        }

        if (this.mAudioRecord != null) {
            this.mAudioRecord.release();
            this.mAudioRecord = null;
        }

        if(this.mVideoEncoder != null) {
            this.mVideoEncoder.release();
            this.mVideoEncoder = null;
        }

        if(this.mAudioEncoder != null) {
            this.mAudioEncoder.release();
            this.mAudioEncoder = null;
        }
    }

    /**
     * Scans every codec and returns true for the first encoder that lists the MIME type and offers
     * COLOR_FormatSurface among its color formats.
     */
    private static boolean isSurfaceColorFormatSupported(final String mimeType) {
        if (mimeType == null) {
            return false;
        }

        // get the list of available codecs
        final int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (codecInfo == null) {
                continue;
            }

            // only encoders are of interest here
            if (codecInfo.isEncoder()) {
                final String[] types = codecInfo.getSupportedTypes(); // list of supported on this encoder

                if (types != null) {
                    for (int j = 0; j < types.length; j++) {
                        // check if the encoder is compatible
                        if (types[j].equalsIgnoreCase(mimeType)) {
                            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);

                            if (capabilities != null) {
                                // check if `COLOR_FormatSurface` is supported
                                for (int k = 0; k < capabilities.colorFormats.length; k++) {
                                    if ((capabilities.colorFormats[k] == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)) {
                                        return true;
                                    }
                                }
                            }

                            // Once a matching type has been checked, the codec's other types are
                            // skipped and the next codec is examined.
                            break;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Feeds at most one chunk of PCM per loop pass, and only when both the record and the encoder
     * exist and have started.
     */
    private void recordAudio() {
        if (!this.mRecordAudio) {
            return;
        }

        if (this.mAudioRecord == null) {
            return;
        }

        if (this.mAudioEncoder == null) {
            return;
        }

        if (!this.mAudioEncoderStarted) {
            return;
        }

        if (!this.mAudioRecordStarted) {
            return;
        }

        // Uses the array-based buffer API, so the dequeued index selects the buffer from this
        // array.
        final ByteBuffer[] audioInputBuffers = this.mAudioEncoder.getInputBuffers();

        final int inputBufferIndex = this.mAudioEncoder.dequeueInputBuffer(AUDIO_BUFFER_DEQUEUE_TIMEOUT);

        // No input buffer free within 100 µs; this pass skips audio and the next one tries again.
        if (inputBufferIndex < 0) {
            return;
        }

        final ByteBuffer inputBuffer = audioInputBuffers[inputBufferIndex];

        inputBuffer.clear();

        // The second argument is a byte count, so each read fills up to 1024 bytes, which is 512
        // mono 16-bit samples.
        final int bytesRead = this.mAudioRecord.read(inputBuffer, AUDIO_SAMPLES_PER_FRAME);

        // The read leaves the position unchanged, so it is moved to bytesRead and flipped to
        // expose exactly the bytes that were read.
        if (bytesRead > 0) {
            inputBuffer.position(bytesRead);
            inputBuffer.flip();
        }

        // A negative read result is queued as an empty buffer; timestamps come from the
        // pause-adjusted clock and are converted from ns to µs.
        this.mAudioEncoder.queueInputBuffer(
                inputBufferIndex,
                0,
                Math.max(0, bytesRead),
                getCurrentPresentationTimeNanoSec() / 1000, // in usec
                0 // no flags
        );
    }

    /**
     * Works in two phases: until the muxer starts it adds tracks and writes a first synchronized
     * sample pair; after that it drains video and then audio output into the muxer.
     */
    private void writeToMuxer() {
        if (null == this.mMuxer) {
            return;
        }

        if (this.mVideoEncoder == null) {
            return;
        }

        if (!this.mVideoEncoderStarted) {
            return;
        }

        // dequeue encoded data
        if (!mMuxerStarted) {
            if (!mIsMuxerSetupForVideo) {
                final int videoOutputBufferIndex = this.mVideoEncoder.dequeueOutputBuffer(
                        this.mVideoBufferInfo,
                        VIDEO_ENCODER_DEQUEUE_TIMEOUT
                );

                switch (videoOutputBufferIndex){
                    // The encoder reports its output format before its first data; addTrack needs
                    // that format, and every track must be added before start.
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                        MediaFormat newFormat = this.mVideoEncoder.getOutputFormat();
                        this.mVideoTrackIndex = mMuxer.addTrack(newFormat);

                        mIsMuxerSetupForVideo = true;
                        break;

                    case MediaCodec.INFO_TRY_AGAIN_LATER:
                        break;

                    default:  // do nothing
                        break;
                }
            }

            // When audio is on, the muxer cannot start until the audio encoder exists, is started
            // and has reported its format.
            if (this.mRecordAudio) {
                if (!this.mIsMuxerSetupForAudio) {
                    if (this.mAudioEncoder == null) {
                        return;
                    }

                    if (!this.mAudioEncoderStarted) {
                        return;
                    }

                    final int audioOutputBufferIndex = this.mAudioEncoder.dequeueOutputBuffer(
                            this.mAudioBufferInfo,
                            AUDIO_ENCODER_DEQUEUE_TIMEOUT
                    );

                    switch (audioOutputBufferIndex){
                        case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                            MediaFormat newFormat = this.mAudioEncoder.getOutputFormat();
                            this.mAudioTrackIndex = mMuxer.addTrack(newFormat);
                            this.mIsMuxerSetupForAudio = true;
                            break;

                        case MediaCodec.INFO_TRY_AGAIN_LATER:
                            break;

                        default:  // do nothing
                            break;
                    }
                }
            }

            if (!mIsMuxerSetupForVideo) {
                return;
            }

            // Both tracks must be present before MediaMuxer.start, because tracks cannot be added
            // afterwards.
            if (this.mRecordAudio && !mIsMuxerSetupForAudio) {
                return;
            }

            final int outputBufferIndex = this.mVideoEncoder.dequeueOutputBuffer(
                    this.mVideoBufferInfo,
                    VIDEO_ENCODER_DEQUEUE_TIMEOUT
            );

            if (outputBufferIndex >= 0) {
                ByteBuffer encodedBuffer = this.mVideoEncoder.getOutputBuffers()[outputBufferIndex];
                if (encodedBuffer != null) {
                    // Codec-config buffers are given size 0 so they are not written as samples;
                    // the track format added earlier already carries that data.
                    if ((this.mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        this.mVideoBufferInfo.size = 0;
                    }
                    if (this.mVideoBufferInfo.size != 0) {
                        encodedBuffer.position(this.mVideoBufferInfo.offset);
                        encodedBuffer.limit(this.mVideoBufferInfo.offset + this.mVideoBufferInfo.size);

                        if (this.mRecordAudio) {
                            if ((this.mAudioEncoder != null) && (mAudioEncoderStarted)) {
                                // Looks for the first real audio sample at or after this video
                                // sample's time, to pair with it as the file's opening.
                                while (this.mAudioEncoder != null) {
                                    final int aOutputBufferIndex = this.mAudioEncoder.dequeueOutputBuffer(
                                            this.mAudioBufferInfo,
                                            AUDIO_ENCODER_DEQUEUE_TIMEOUT
                                    );

                                    if (aOutputBufferIndex < 0) {
                                        break;
                                    }

                                    ByteBuffer aEncodedBuffer = this.mAudioEncoder.getOutputBuffers()[aOutputBufferIndex];

                                    if (aEncodedBuffer == null) {
                                        this.mAudioEncoder.releaseOutputBuffer(aOutputBufferIndex, false);
                                        break;
                                    }

                                    if ((this.mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                        this.mAudioBufferInfo.size = 0;
                                    }

                                    if (this.mAudioBufferInfo.size != 0) {
                                        // Audio earlier than the first video frame is discarded so
                                        // the file starts at that frame; the loop then dequeues
                                        // the next audio buffer.
                                        if (this.mAudioBufferInfo.presentationTimeUs < mVideoBufferInfo.presentationTimeUs) {
                                            this.mAudioEncoder.releaseOutputBuffer(aOutputBufferIndex, false);
                                            continue;
                                        }

                                        // adjust the ByteBuffer values to match BufferInfo
                                        aEncodedBuffer.position(this.mAudioBufferInfo.offset);
                                        aEncodedBuffer.limit(this.mAudioBufferInfo.offset + this.mAudioBufferInfo.size);

                                        // The muxer starts right before the first writes, and the
                                        // video sample's time becomes the floor for all later
                                        // samples.
                                        this.mMuxer.start();
                                        this.mMuxerStarted = true;
                                        this.mMuxerStartTimestamp = this.mVideoBufferInfo.presentationTimeUs;

                                        // write encoded data to muxer
                                        this.mMuxer.writeSampleData(this.mVideoTrackIndex, encodedBuffer, this.mVideoBufferInfo);
                                        this.mMuxer.writeSampleData(this.mAudioTrackIndex, aEncodedBuffer, this.mAudioBufferInfo);

                                        this.videoFrameCount++;
                                        this.audioFrameCount++;

                                        this.mHasAudio = true;
                                    }

                                    this.mAudioEncoder.releaseOutputBuffer(aOutputBufferIndex, false);

                                    // Only one pair is needed to start; the remaining audio is
                                    // left for the steady drain.
                                    if (this.mMuxerStarted) {
                                        break;
                                    }
                                }
                            }

                            // No suitable audio was ready, so a zero-filled 1024-byte placeholder
                            // with the video frame's timestamp is written to open the audio track.
                            if (!this.mMuxerStarted) {
                                // start to write some audio
                                final ByteBuffer eEncodedBuffer = ByteBuffer.wrap(new byte[AUDIO_SAMPLES_PER_FRAME]);

                                final MediaCodec.BufferInfo eBufferInfo = new MediaCodec.BufferInfo();
                                eBufferInfo.offset = 0;
                                eBufferInfo.presentationTimeUs = this.mVideoBufferInfo.presentationTimeUs;
                                eBufferInfo.size = AUDIO_SAMPLES_PER_FRAME;
                                eBufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;

                                this.mMuxer.start();
                                this.mMuxerStarted = true;
                                this.mMuxerStartTimestamp = this.mVideoBufferInfo.presentationTimeUs;

                                this.mMuxer.writeSampleData(this.mVideoTrackIndex, encodedBuffer, this.mVideoBufferInfo);
                                this.mMuxer.writeSampleData(this.mAudioTrackIndex, eEncodedBuffer, eBufferInfo);

                                // The placeholder does not count toward audioFrameCount and does
                                // not set mHasAudio.
                                this.videoFrameCount++;
                            }
                        }
                        else {
                            // With audio off, the first real video sample alone starts the muxer.
                            this.mMuxer.start();
                            this.mMuxerStarted = true;
                            this.mMuxerStartTimestamp = this.mVideoBufferInfo.presentationTimeUs;

                            this.mMuxer.writeSampleData(this.mVideoTrackIndex, encodedBuffer, this.mVideoBufferInfo);

                            this.videoFrameCount++;
                        }
                    }
                }

                // The buffer goes back to the encoder in every case, including config and empty
                // buffers that were not written.
                this.mVideoEncoder.releaseOutputBuffer(outputBufferIndex, false);
            }

            // Still not started, for example because the first buffer was codec config; the next
            // pass tries again.
            if (!this.mMuxerStarted) {
                return;
            }
        }

        // Steady phase: drains every video buffer that is ready until none is left, the
        // end-of-stream flag appears, or a null buffer is met.
        if (!this.mVideoEndOfStreamReached) {
            while (mVideoEncoder != null) {
                final int outputBufferIndex = this.mVideoEncoder.dequeueOutputBuffer(
                        this.mVideoBufferInfo,
                        VIDEO_ENCODER_DEQUEUE_TIMEOUT
                );

                if (outputBufferIndex < 0) {
                    break;
                }

                ByteBuffer encodedBuffer = this.mVideoEncoder.getOutputBuffers()[outputBufferIndex];

                if (encodedBuffer == null) {
                    this.mVideoEncoder.releaseOutputBuffer(outputBufferIndex, false);
                    break;
                }

                if ((this.mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    this.mVideoBufferInfo.size = 0;
                }

                // Samples at or before the start timestamp are skipped, so the opening frame
                // written above is not written a second time.
                if (this.mVideoBufferInfo.size != 0 && this.mVideoBufferInfo.presentationTimeUs > this.mMuxerStartTimestamp) {
                    // adjust the ByteBuffer values to match BufferInfo
                    encodedBuffer.position(this.mVideoBufferInfo.offset);
                    encodedBuffer.limit(this.mVideoBufferInfo.offset + this.mVideoBufferInfo.size);

                    // write encoded data to muxer
                    mMuxer.writeSampleData(this.mVideoTrackIndex, encodedBuffer, this.mVideoBufferInfo);

                    this.videoFrameCount++;
                }

                this.mVideoEncoder.releaseOutputBuffer(outputBufferIndex, false);

                // all encoded data are written to muxer
                if ((this.mVideoBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    this.mVideoEndOfStreamReached = true;
                    break;
                }
            }
        }

        // Drains ready audio in the same way; audio is never given an end-of-stream input, so this
        // loop ends when no buffer is ready.
        if (this.mRecordAudio && !this.mAudioEndOfStreamReached) {
            if (this.mAudioEncoder == null) {
                return;
            }

            if (!this.mAudioEncoderStarted) {
                return;
            }

            while (mAudioEncoder != null) {
                final int aOutputBufferIndex = this.mAudioEncoder.dequeueOutputBuffer(
                        this.mAudioBufferInfo,
                        AUDIO_ENCODER_DEQUEUE_TIMEOUT
                );

                if (aOutputBufferIndex < 0) {
                    break;
                }

                ByteBuffer aEncodedBuffer = this.mAudioEncoder.getOutputBuffers()[aOutputBufferIndex];

                if (aEncodedBuffer == null) {
                    this.mAudioEncoder.releaseOutputBuffer(aOutputBufferIndex, false);
                    break;
                }

                if ((this.mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    this.mAudioBufferInfo.size = 0;
                }

                if (this.mAudioBufferInfo.size != 0 && this.mAudioBufferInfo.presentationTimeUs > this.mMuxerStartTimestamp) {
                    // adjust the ByteBuffer values to match BufferInfo
                    aEncodedBuffer.position(this.mAudioBufferInfo.offset);
                    aEncodedBuffer.limit(this.mAudioBufferInfo.offset + this.mAudioBufferInfo.size);

                    // write encoded data to muxer
                    mMuxer.writeSampleData(this.mAudioTrackIndex, aEncodedBuffer, this.mAudioBufferInfo);
                    this.audioFrameCount++;

                    this.mHasAudio = true;
                }

                this.mAudioEncoder.releaseOutputBuffer(aOutputBufferIndex, false);

                // all encoded data are written to muxer
                if ((this.mAudioBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    this.mAudioEndOfStreamReached = true;
                    break;
                }
            }
        }
    }

    /**
     * Nanoseconds since startTimestamp; because resume shifts startTimestamp forward, paused spans
     * are left out.
     */
    public long getCurrentPresentationTimeNanoSec() {
        return System.nanoTime() - this.startTimestamp;
    }

    public MFEMakeupSurface getMakeupSurface() {
        return this.mMakeupSurface;
    }

    /**
     * Runs one loop pass and reschedules itself; while paused it consumes the message without
     * posting another, and resumeRecording restarts the loop.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }

        if (msg.what != RecordMsgWhat) {
            return false;
        }

        if (this.mPaused.get()) {

            return true;
        }

        this.recordAudio(); // will return immediately if corresponding resource is not ready

        this.writeToMuxer(); // will return immediately if corresponding resource is not ready

        // Example: 1000 / 15 = 66 ms, and 1000 / 90 = 11 ms, so minMsgDelay is 11.
        long nextMsgDelay = 1000 / VIDEO_FRAME_RATE; // default 15 FPS

        final long minMsgDelay = Math.min(nextMsgDelay, 1000 / 90); // ~90 FPS

        // The loop polls every 11 ms while the video encoder is not ready and while the audio
        // encoder runs, which keeps audio reads frequent; with video only it waits 66 ms.
        if ((this.mVideoEncoder == null) || (!this.mVideoEncoderStarted)) {
            nextMsgDelay = 1000 / 90; // wait encoder ready
        } else if ((this.mAudioEncoder != null) && (this.mAudioEncoderStarted)) {
            nextMsgDelay = minMsgDelay;
        }

        this.mRecordThread.getHandler().sendEmptyMessageDelayed(RecordMsgWhat, nextMsgDelay);
        return true;
    }

    /**
     * The flag is set before the worker job runs, so a loop pass that starts in between returns at
     * once; the job removes pending messages, drains output, tears down the encoders and notes
     * when the pause began.
     */
    public void pauseRecording() {
        this.mPaused.set(true);

        this.mRecordThread.runSynchronously(new Runnable() {
            @Override
            public void run() {
                mRecordThread.getHandler().removeMessages(RecordMsgWhat);

                writeToMuxer();

                destroyEncoderAndAudioRecord();

                pausedTimestamp = System.nanoTime();
            }
        });
    }

    /**
     * Example: paused at 10 s and resumed at 13 s moves startTimestamp forward 3 s, so timestamps
     * resume near 10 s; Math.max keeps the shift from going negative.
     */
    public void resumeRecording() {
        this.mRecordThread.runAsync(new Runnable() {
            @Override
            public void run() {
                if (pausedTimestamp != null) {
                    startTimestamp += Math.max(0, System.nanoTime() - pausedTimestamp);
                    pausedTimestamp = null;
                }

                mPaused.set(false);

                // Posts one message only if none is queued, so two resumes cannot start two loops.
                if (!mRecordThread.getHandler().hasMessages(RecordMsgWhat)) {
                    mRecordThread.getHandler().sendEmptyMessage(RecordMsgWhat);
                }
            }
        });
    }

    /**
     * The three steps run in this order on the worker thread and each does nothing while paused;
     * after a pause, the encoders exist again only once this method is called again.
     */
    public void setupWithFramebuffer(final int framebufferWidth, final int framebufferHeight) {
        this.mRecordThread.runAsync(new Runnable() {
            @Override
            public void run() {
                createAndStartVideoEncoder(framebufferWidth, framebufferHeight);

                createAndStartAudioEncoder();

                createAndStartAudioRecord();
            }
        });
    }

    /**
     * Removes pending loop messages, ends video input, drains until the encoder reports end of
     * stream, then releases the encoders and the muxer before closing the worker thread.
     */
    public void stopRecording() {
        this.mRecordThread.runSynchronously(new Runnable() {
            @Override
            public void run() {
                mRecordThread.getHandler().removeMessages(RecordMsgWhat);

                if (mVideoEncoder != null && mVideoEncoderStarted) {
                    mVideoEncoder.signalEndOfInputStream();
                }

                writeToMuxer();

                // Spins on writeToMuxer, each call waiting at most 100 µs per dequeue, until the
                // end-of-stream buffer has been drained; it is skipped if the muxer never started.
                while (mMuxerStarted && mVideoEncoder != null && mVideoEncoderStarted && !mVideoEndOfStreamReached) {
                    writeToMuxer();
                }

                destroyEncoderAndAudioRecord();

                // stop is valid only on a started muxer, so a recording that never produced a
                // first sample skips it and only releases the muxer.
                if (mMuxer != null && mMuxerStarted) {
                    mMuxer.stop();

                    mMuxerStarted = false;
                    mMuxerStartTimestamp = 0;
                }

                if (mMuxer != null) {
                    mMuxer.release();
                    mMuxer = null;
                }
            }
        });

        // Called after the synchronous teardown, so the thread closes once the encoders and the
        // muxer have been released.
        this.mRecordThread.close();
    }
}
