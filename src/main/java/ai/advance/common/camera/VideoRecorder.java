/*
 * Records camera frames into an H.264 (video/avc) MPEG-4 file. startRecording creates a MediaMuxer
 * and an encoder, then starts a RecordingThread. The camera side feeds frames through queueFrame
 * into a small concurrent queue, and the thread calls encodeNextFrame over and over to convert,
 * encode and mux one frame at a time. Both sides share frameQueue, the frameLatch that parks the
 * thread while the queue is empty, and the volatile recording and finishing flags. stopRecording,
 * called by the caller or by the thread once maxDurationMs has passed, clears recording and wakes
 * the thread, which leaves its loop and releases the codec and muxer itself.
 */
package ai.advance.common.camera;

import android.content.Context;
import android.graphics.YuvImage;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import util.AudioRecordFactory;
import util.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

public class VideoRecorder {
    public AudioRecord audioRecord;
    public Integer audioTrackIndex;
    public ConcurrentLinkedQueue audioQueue;
    public int bitrate;
    public int colorFormat;
    public int captureFps;
    public ConcurrentLinkedQueue frameQueue;
    public CountDownLatch frameLatch;
    public final Object frameLock;
    public int frameRate;
    public int height;
    public int maxDurationMs;
    public MediaMuxer muxer;
    public File outputFile;
    public int orientation;
    public volatile boolean recording;
    public long recordStartTime;
    public Context context;
    public volatile boolean finishing;
    public MediaCodec videoEncoder;
    public MediaCodec audioEncoder;
    public Integer videoTrackIndex;
    public final Object stopLock;
    public int width;
    public RecordingThread recordingThread;
    public int encodedFrameCount;
    public byte[] yuvBuffer;
    public int droppedFrameCount;
    public int sampleRate;

    /**
     * Defaults are 1,000,000 bps and 30 fps. The AudioRecord is built from the context, and
     * initFrameRate may lower captureFps to 18 on low-memory devices.
     */
    public VideoRecorder(Context context) {
        this.bitrate = 1000000;
        this.frameRate = 30;
        this.captureFps = 30;
        this.droppedFrameCount = 0;
        this.frameQueue = new ConcurrentLinkedQueue();
        this.audioQueue = new ConcurrentLinkedQueue();
        this.frameLock = new Object();
        this.stopLock = new Object();
        this.sampleRate = 8000;
        this.context = context;
        this.audioRecord = AudioRecordFactory.create(context);
        this.initFrameRate(context);
    }

    /**
     * Takes effect only if called before startRecording, which copies the value into the encoder
     * format.
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Must be set before startRecording, which passes it to MediaMuxer.setOrientationHint;
     * MediaMuxer accepts only 0, 90, 180 or 270 degrees.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Timestamps come from the count of encoded frames rather than the wall clock, spaced evenly
     * at captureFps: frame 45 at 18 fps gets 45 * 1,000,000 / 18 = 2,500,000 µs. The long
     * multiplication happens before the division, so no precision is lost.
     */
    public final long toPresentationTimeUs(long index) {
        return index * 1000000L / this.captureFps;
    }

    /**
     * The choice rests on DeviceUtils.getTotalMemoryMb: a device with 768 MB records at 18 fps,
     * one with 2048 MB at 30 fps.
     */
    public final void initFrameRate(Context context) {
        DeviceUtils.getMemoryInfo(context);
        // lower capture rate on devices with less than 1024 MB of memory
        this.captureFps = DeviceUtils.getTotalMemoryMb(context) < 1024 ? 18 : 30;
    }

    /**
     * Producer side; frames that arrive while not recording are ignored.
     */
    public void queueFrame(final YuvImage frame) {
        if (this.recording) {
            System.currentTimeMillis();
            // Keeps the queue bounded. When more than two frames are waiting, the oldest is
            // dropped and counted, so at most three are queued after the add and the encoder
            // always works on recent frames.
            if (this.frameQueue.size() > 2) {
                this.frameQueue.poll();
                ++this.droppedFrameCount;
            }

            this.frameQueue.add(frame);
            // Wakes the recording thread if it is parked in encodeNextFrame waiting for a frame.
            if (this.frameLatch != null && this.frameLatch.getCount() > 0L) {
                this.frameLatch.countDown();
            }

        }
    }

    /**
     * Runs on the recording thread. Each call takes at most one frame, queues it to the encoder
     * and drains at most one output buffer.
     */
    public void encodeNextFrame() {
        System.currentTimeMillis();
        if (!this.recording || this.finishing && this.frameQueue.size() == 0) {
            return;
        }
        YuvImage frame = (YuvImage) frameQueue.poll();
        // The queue was empty. A fresh latch is published under frameLock and the queue is checked
        // again before waiting, so a frame added between the poll and the latch creation is not
        // missed; queueFrame or stopRecording counts the latch down.
        if (frame == null) {
            synchronized (frameLock) {
                CountDownLatch latch = frameLatch = new CountDownLatch(1);
                try {
                    if (this.recording && frameQueue.isEmpty()) {
                        latch.await();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                frame = (YuvImage) frameQueue.poll();
            }
        }
        // Can still be null after waking, for example when stopRecording released the latch.
        if (frame == null) {
            return;
        }
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Converts into the shared yuvBuffer, using the layout that the selected colorFormat
        // expects.
        byte[] input = toEncoderYuv(this.width, this.height, frame);
        System.currentTimeMillis();
        // Waits up to 200 ms (200,000 µs) for an input buffer. If none is free the frame is
        // dropped and encodedFrameCount does not advance, so the timestamps stay contiguous.
        int inputBufferIndex = this.videoEncoder.dequeueInputBuffer(200000L);
        long presentationTimeUs = this.toPresentationTimeUs(this.encodedFrameCount);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = this.getEncoderInputBuffer(VideoRecorder.MediaType.VideoType, inputBufferIndex);
            inputBuffer.clear();
            inputBuffer.put(input);
            this.videoEncoder.queueInputBuffer(inputBufferIndex, 0, input.length, presentationTimeUs, 0);
            ++this.encodedFrameCount;
        }

        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // In MediaCodec, -1 means no output is ready yet and -2 means the output format changed.
        // The -2 case comes before the first encoded sample, and that is when the video track is
        // added and the muxer started.
        int outputBufferIndex = this.videoEncoder.dequeueOutputBuffer(bufferInfo, 200000L);

        if (outputBufferIndex == -1) {
            return;
        } else if (outputBufferIndex == -2) {
            this.addMuxerTrack(VideoRecorder.MediaType.VideoType, this.videoEncoder.getOutputFormat());
        } else if (outputBufferIndex < 0) {
            return;
        } else {
            ByteBuffer outputBuffer = this.getEncoderOutputBuffer(VideoRecorder.MediaType.VideoType, outputBufferIndex);
            if (outputBuffer == null) {
                return;
            }
            // Limits the buffer to the valid encoded bytes that bufferInfo describes.
            outputBuffer.position(bufferInfo.offset);
            outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
            // Samples are written only once the track exists; otherwise the buffer is just
            // released.
            if (this.videoTrackIndex != null) {
                System.currentTimeMillis();
                this.muxer.writeSampleData(this.videoTrackIndex, outputBuffer, bufferInfo);
            }

            this.videoEncoder.releaseOutputBuffer(outputBufferIndex, false);
        }
    }

    /**
     * Called by the recording thread after its loop ends. Each release has its own try, so one
     * failure (for example, stopping a muxer that never started) does not skip the later steps.
     * The muxer is stopped before it is released so that the file is finalised.
     */
    public void releaseCodecs() {
        try {
            if (this.videoEncoder != null) {
                this.videoEncoder.release();
            }
        } catch (Exception e) {
        }

        try {
            if (this.audioEncoder != null) {
                this.audioEncoder.release();
            }
        } catch (Exception e) {
        }

        try {
            if (this.muxer != null) {
                this.muxer.stop();
            }
        } catch (Exception e) {
        }

        try {
            if (this.muxer != null) {
                this.muxer.release();
            }
        } catch (Exception e) {
        }

        this.frameQueue.clear();
        this.audioQueue.clear();
    }

    /**
     * colorFormat 21 (MediaCodecInfo.COLOR_FormatYUV420SemiPlanar) uses the pair-swapping
     * conversion; any other value uses the planar one.
     */
    public final byte[] toEncoderYuv(int width, int height, YuvImage frame) {
        return this.colorFormat == 21 ? this.toSemiPlanarYuv(width, height, frame) : this.toPlanarYuv(width, height, frame);
    }

    /**
     * Copies the Y plane unchanged, then splits the interleaved chroma bytes into two separate
     * planes. The first byte of each pair goes to the plane that starts at ySize + ySize/4, the
     * second to the plane that starts at ySize. For 640x480, ySize is 307,200, the buffer is
     * 460,800 bytes, and the planes start at 307,200 and 384,000.
     */
    public final byte[] toPlanarYuv(int width, int height, YuvImage frame) {
        // Allocated once from the first frame size and then reused. The returned array is
        // overwritten by the next call, and a later, larger size would not fit.
        if (this.yuvBuffer == null) {
            this.yuvBuffer = new byte[width * height * 3 / 2];
        }

        byte[] input = frame.getYuvData();
        int ySize = width * height;
        if (ySize >= 0) {
            System.arraycopy(input, 0, this.yuvBuffer, 0, ySize);
        }

        int i = ySize;
        int indexU = ySize;
        int indexV = ySize + ySize / 4;

        while (i < ySize * 3 / 2) {
            this.yuvBuffer[indexV++] = input[i];
            this.yuvBuffer[indexU++] = input[i + 1];
            i += 2;
        }

        return this.yuvBuffer;
    }

    /**
     * Keeps the chroma interleaved but swaps the two bytes of each pair. The loop acts on odd
     * indices i, writing input[i-1] to i and input[i] to i-1, which relies on ySize being even.
     */
    public final byte[] toSemiPlanarYuv(int width, int height, YuvImage frame) {
        if (this.yuvBuffer == null) {
            this.yuvBuffer = new byte[width * height * 3 / 2];
        }

        byte[] input = frame.getYuvData();
        int ySize = width * height;
        if (ySize >= 0) {
            System.arraycopy(input, 0, this.yuvBuffer, 0, ySize);
        }

        int i;
        for (i = ySize; i < ySize * 3 / 2; ++i) {
            if ((i + 1) % 2 == 0) {
                this.yuvBuffer[i] = input[i - 1];
                this.yuvBuffer[i - 1] = input[i];
            }
        }

        return this.yuvBuffer;
    }

    /**
     * The muxer starts as soon as the video track is known and does not wait for an audio track;
     * MediaMuxer cannot add tracks once started.
     */
    public final void addMuxerTrack(VideoRecorder.MediaType mediaType, MediaFormat format) {
        if (mediaType == VideoRecorder.MediaType.VideoType) {
            this.videoTrackIndex = Integer.valueOf(this.muxer.addTrack(format));
        } else if (mediaType == VideoRecorder.MediaType.AudioType) {
            this.audioTrackIndex = Integer.valueOf(this.muxer.addTrack(format));
        }

        if (this.videoTrackIndex != null) {
            this.muxer.start();
        }
    }

    /**
     * Any failure while setting up the muxer or the encoder returns early with recording still
     * false, so no thread starts. An existing file at outputFile is deleted first.
     */
    public void startRecording(int width, int height, int durationMs, File outputFile) {
        this.width = width;
        this.height = height;
        this.maxDurationMs = durationMs;
        this.outputFile = outputFile;
        if (this.outputFile.exists()) {
            this.outputFile.delete();
        }

        try {
            // Output format 0 is MPEG-4. The orientation hint has to be set here, before the muxer
            // starts.
            this.muxer = new MediaMuxer(this.outputFile.getCanonicalPath(), 0);
            this.muxer.setOrientationHint(this.orientation);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        MediaCodecInfo codecInfo = DeviceUtils.selectCodec("video/avc");
        if (codecInfo == null) {
            this.muxer.release();
            return;
        }

        this.colorFormat = DeviceUtils.selectColorFormat(codecInfo, "video/avc");
        try {
            this.videoEncoder = MediaCodec.createByCodecName(codecInfo.getName());
        } catch (Exception e) {
            this.muxer.release();
            return;
        }

        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        format.setInteger("bitrate", this.bitrate);
        format.setInteger("frame-rate", this.frameRate);
        format.setInteger("color-format", this.colorFormat);
        // Requests a key frame every second. Configure flag 1 selects encoder mode. The declared
        // frame-rate is frameRate, while timestamps use captureFps.
        format.setInteger("i-frame-interval", 1);
        this.videoEncoder.configure(format, null, null, 1);
        this.videoEncoder.start();
        this.recording = true;
        this.recordingThread = new RecordingThread();
        this.recordingThread.start();
    }

    /**
     * Synchronized so that both the caller and the timeout path in RecordingThread can call it;
     * only the first call acts. It releases nothing itself: clearing recording ends the thread's
     * loop, and counting down the latch wakes a thread parked on an empty queue so that it can get
     * there.
     */
    public synchronized void stopRecording() {
        if (!this.recording) {
            return;
        }

        this.recording = false;
        if (this.videoEncoder != null && this.muxer != null) {
            this.finishing = true;
            if (this.frameLatch != null && this.frameLatch.getCount() > 0L) {
                this.frameLatch.countDown();
            }
        }

    }

    public final ByteBuffer getEncoderInputBuffer(VideoRecorder.MediaType mediaType, int index) {
        MediaCodec encoder = mediaType == VideoRecorder.MediaType.VideoType ? this.videoEncoder : this.audioEncoder;
        return encoder.getInputBuffer(index);
    }

    public final ByteBuffer getEncoderOutputBuffer(VideoRecorder.MediaType mediaType, int index) {
        MediaCodec encoder = mediaType == VideoRecorder.MediaType.VideoType ? this.videoEncoder : this.audioEncoder;
        return encoder.getOutputBuffer(index);
    }

    public class RecordingThread extends Thread {
        public RecordingThread() {
            super("liveness_video_recorder_thread");
        }

        @Override
        public void run() {

            VideoRecorder.this.recordStartTime = System.currentTimeMillis();

            // Exceptions from a single frame are swallowed, so one bad frame does not end the
            // recording.
            while (VideoRecorder.this.recording) {
                try {
                    VideoRecorder.this.encodeNextFrame();
                } catch (Exception e) {
                }
                // Elapsed time is wall-clock time since the thread started. With maxDurationMs at
                // 5000, recording stops on the first pass at or after 5 s.
                long spendTimeMs = System.currentTimeMillis() - VideoRecorder.this.recordStartTime;
                if (spendTimeMs >= VideoRecorder.this.maxDurationMs) {
                    VideoRecorder.this.stopRecording();
                }
            }
            VideoRecorder.this.releaseCodecs();
            super.run();
        }
    }

    public enum MediaType {
        VideoType,
        AudioType;

        MediaType() {
        }
    }
}
