/*
 * Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo): the SDK is not served by
 * any Maven registry, and its recorder and editor run on native codecs, the camera and OpenGL,
 * which a host JVM does not have.
 */
package com.qiniu.pili.droid.shortvideo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's own video container, written by the recorder in place of an encoded MP4: a run of
 * frame records, each "PLVF", width, height, duration in ms, JPEG length and the JPEG bytes. Section
 * files joined byte by byte give a valid file, since a record carries its duration and not a
 * timestamp.
 */
final class FrameRecords {
    private static final int MAGIC = 0x504C5646;

    static final class Frame {
        int width;
        int height;
        long timestampMs;
        long durationMs;
        byte[] jpeg;
    }

    private FrameRecords() {
    }

    static void write(DataOutputStream out, int width, int height, int durationMs, byte[] jpeg) throws IOException {
        out.writeInt(MAGIC);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(durationMs);
        out.writeInt(jpeg.length);
        out.write(jpeg);
    }

    /** Reads every record of the file; an empty list when the file is missing or of another kind. */
    static List<Frame> read(String path) {
        List<Frame> frames = new ArrayList<>();
        if (path == null) {
            return frames;
        }
        long timestampMs = 0;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            while (true) {
                int magic;
                try {
                    magic = in.readInt();
                } catch (EOFException end) {
                    break;
                }
                if (magic != MAGIC) {
                    break;
                }
                Frame frame = new Frame();
                frame.width = in.readInt();
                frame.height = in.readInt();
                frame.durationMs = in.readInt();
                frame.jpeg = new byte[in.readInt()];
                in.readFully(frame.jpeg);
                frame.timestampMs = timestampMs;
                timestampMs += frame.durationMs;
                frames.add(frame);
            }
        } catch (IOException e) {
            // A missing or cut file keeps the records read so far.
        }
        return frames;
    }
}
