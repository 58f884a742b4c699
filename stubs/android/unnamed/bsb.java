/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bsb is m4m's media file info. a(bsc)
 * reads the file: an MP4/3GP/MOV file's boxes give the duration (mvhd) and, per track (hdlr), the
 * video frame size (tkhd) and the codec (stsd). Any other file falls back on
 * android.media.MediaMetadataRetriever, whose tracks are taken for AVC video and AAC audio (it
 * names no codec). a() is then the video format, b() the audio format (null when the file has no
 * such track) and c() the duration in microseconds.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class bsb {
    private final bse factory;
    private bsd videoFormat;
    private brv audioFormat;
    private long durationUs;

    public bsb(bse factory) {
        this.factory = factory;
    }

    public void a(bsc uri) throws IOException {
        videoFormat = null;
        audioFormat = null;
        durationUs = 0;
        File file = new File(uri.path);
        if (!file.isFile()) {
            throw new FileNotFoundException(uri.path);
        }
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            long moov = findBox(in, 0, in.length(), "moov");
            if (moov >= 0) {
                readMovie(in, moov);
            }
        } finally {
            in.close();
        }
        if (videoFormat == null && audioFormat == null) {
            readWithRetriever(file.getPath());
        }
    }

    public bsd a() {
        return videoFormat;
    }

    public brv b() {
        return audioFormat;
    }

    public long c() {
        return durationUs;
    }

    // ---- ISO base media file (MP4) boxes ----

    /** Header of the box at pos: {content start, box end}, or null when none fits before end. */
    private static long[] box(RandomAccessFile in, long pos, long end) throws IOException {
        if (pos + 8 > end) {
            return null;
        }
        in.seek(pos);
        long size = in.readInt() & 0xffffffffL;
        in.skipBytes(4);
        long header = 8;
        if (size == 1) {
            size = in.readLong();
            header = 16;
        } else if (size == 0) {
            size = end - pos;
        }
        if (size < header || pos + size > end) {
            return null;
        }
        return new long[] {pos + header, pos + size};
    }

    private static String type(RandomAccessFile in, long pos) throws IOException {
        in.seek(pos + 4);
        byte[] fourcc = new byte[4];
        in.readFully(fourcc);
        return new String(fourcc, "ISO-8859-1");
    }

    /** Start of the first box of the type between start and end, or -1. */
    private static long findBox(RandomAccessFile in, long start, long end, String wanted) throws IOException {
        long pos = start;
        long[] b;
        while ((b = box(in, pos, end)) != null) {
            if (wanted.equals(type(in, pos))) {
                return pos;
            }
            pos = b[1];
        }
        return -1;
    }

    /** Content {start, end} of the box at the path below the box at pos, or null. */
    private static long[] child(RandomAccessFile in, long pos, String... path) throws IOException {
        long[] b = box(in, pos, in.length());
        for (String name : path) {
            if (b == null) {
                return null;
            }
            long found = findBox(in, b[0], b[1], name);
            if (found < 0) {
                return null;
            }
            b = box(in, found, b[1]);
        }
        return b;
    }

    private void readMovie(RandomAccessFile in, long moov) throws IOException {
        long[] mvhd = child(in, moov, "mvhd");
        if (mvhd != null) {
            in.seek(mvhd[0]);
            int version = in.readUnsignedByte();
            in.skipBytes(3 + (version == 1 ? 16 : 8));
            long timescale = in.readInt() & 0xffffffffL;
            long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
            if (timescale > 0) {
                durationUs = duration * 1000000L / timescale;
            }
        }
        long[] movie = box(in, moov, in.length());
        long pos = movie[0];
        long[] b;
        while ((b = box(in, pos, movie[1])) != null) {
            if ("trak".equals(type(in, pos))) {
                readTrack(in, pos);
            }
            pos = b[1];
        }
    }

    private void readTrack(RandomAccessFile in, long trak) throws IOException {
        long[] hdlr = child(in, trak, "mdia", "hdlr");
        long[] stsd = child(in, trak, "mdia", "minf", "stbl", "stsd");
        if (hdlr == null || stsd == null) {
            return;
        }
        in.seek(hdlr[0] + 8);
        byte[] handler = new byte[4];
        in.readFully(handler);
        String handlerType = new String(handler, "ISO-8859-1");
        // First sample entry: after version/flags and entry count come its size and codec name.
        long entry = stsd[0] + 8;
        if (entry + 8 > stsd[1]) {
            return;
        }
        String codec = type(in, entry);
        if ("vide".equals(handlerType) && videoFormat == null) {
            int width = 0;
            int height = 0;
            long[] tkhd = child(in, trak, "tkhd");
            if (tkhd != null) {
                in.seek(tkhd[0]);
                int version = in.readUnsignedByte();
                // flags, times, track id, reserved, duration, reserved, layer..volume, matrix
                in.skipBytes(3 + (version == 1 ? 32 : 20) + 8 + 8 + 36);
                width = in.readInt() >>> 16;
                height = in.readInt() >>> 16;
            }
            videoFormat = new bsd(videoMime(codec), width, height);
        } else if ("soun".equals(handlerType) && audioFormat == null) {
            int channels = 0;
            int sampleRate = 0;
            if (entry + 36 <= stsd[1]) {
                // sample entry header (8), reserved + data reference (8), version..vendor (8)
                in.seek(entry + 24);
                channels = in.readUnsignedShort();
                in.skipBytes(6);
                sampleRate = in.readInt() >>> 16;
            }
            audioFormat = new brv(audioMime(codec), sampleRate, channels);
        }
    }

    private static String videoMime(String codec) {
        if ("avc1".equals(codec) || "avc3".equals(codec)) return "video/avc";
        if ("hvc1".equals(codec) || "hev1".equals(codec)) return "video/hevc";
        if ("mp4v".equals(codec)) return "video/mp4v-es";
        if ("s263".equals(codec) || "h263".equals(codec)) return "video/3gpp";
        if ("vp08".equals(codec)) return "video/x-vnd.on2.vp8";
        if ("vp09".equals(codec)) return "video/x-vnd.on2.vp9";
        return "video/" + codec.trim();
    }

    private static String audioMime(String codec) {
        if ("mp4a".equals(codec)) return "audio/mp4a-latm";
        if ("samr".equals(codec)) return "audio/3gpp";
        if ("sawb".equals(codec)) return "audio/amr-wb";
        if ("Opus".equals(codec)) return "audio/opus";
        return "audio/" + codec.trim();
    }

    // ---- other files ----

    private void readWithRetriever(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                durationUs = Long.parseLong(duration.trim()) * 1000L;
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))
                    || (width != null && height != null)) {
                videoFormat = new bsd("video/avc", parse(width), parse(height));
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                audioFormat = new brv("audio/mp4a-latm", 0, 0);
            }
        } catch (RuntimeException | LinkageError e) {
            // Not a media file the retriever knows (or no retriever at all): no formats.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
