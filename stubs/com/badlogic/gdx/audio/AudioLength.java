// Stand-in helper for the libGDX audio backends (no libGDX class of this name): the playing
// length in seconds of a WAV, Ogg Vorbis or MP3 file, read from its headers; 0 when unknown.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

/**
 * For WAV, divides the data chunk size by the fmt byte rate. For Ogg, divides the last page's
 * granule position by the sample rate read after the Vorbis identification header. For MP3, takes
 * the bytes from the first frame sync to the end, times eight, over that frame's bitrate, after
 * skipping any ID3 tag.
 */
final class AudioLength {
    private AudioLength() {
    }

    static float of(FileHandle file) {
        try {
            if (!file.exists()) return 0;
            byte[] b = file.readBytes();
            String ext = file.extension().toLowerCase();
            if (ext.equals("wav")) return wav(b);
            if (ext.equals("ogg")) return ogg(b);
            if (ext.equals("mp3")) return mp3(b);
        } catch (RuntimeException e) {
            return 0;
        }
        return 0;
    }

    private static int le32(byte[] b, int i) {
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }

    private static float wav(byte[] b) {
        int byteRate = 0;
        for (int i = 12; i + 8 <= b.length; ) {
            String id = new String(b, i, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = le32(b, i + 4);
            if (id.equals("fmt ")) byteRate = le32(b, i + 16);
            if (id.equals("data")) return byteRate > 0 ? (float) size / byteRate : 0;
            i += 8 + size + (size & 1);
        }
        return 0;
    }

    private static float ogg(byte[] b) {
        int rate = 0;
        for (int i = 0; i + 16 < b.length; i++) {
            if (b[i] == 1 && b[i + 1] == 'v' && b[i + 2] == 'o' && b[i + 3] == 'r') {
                rate = le32(b, i + 12);
                break;
            }
        }
        for (int i = b.length - 14; i >= 0; i--) {
            if (b[i] == 'O' && b[i + 1] == 'g' && b[i + 2] == 'g' && b[i + 3] == 'S') {
                long granule = (le32(b, i + 6) & 0xffffffffL) | ((long) le32(b, i + 10) << 32);
                return rate > 0 ? (float) granule / rate : 0;
            }
        }
        return 0;
    }

    private static final int[] MP3_BITRATES = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};

    private static float mp3(byte[] b) {
        int start = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            start = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        for (int i = start; i + 4 < b.length; i++) {
            if ((b[i] & 0xff) == 0xff && (b[i + 1] & 0xe0) == 0xe0) {
                int index = (b[i + 2] & 0xf0) >> 4;
                if (index <= 0 || index >= MP3_BITRATES.length) continue;
                int kbps = MP3_BITRATES[index];
                return (b.length - i) * 8f / (kbps * 1000f);
            }
        }
        return 0;
    }
}
