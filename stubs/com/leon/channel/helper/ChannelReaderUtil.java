// Stand-in for VasDolly's reader (com.leon.channel.helper), not served by Maven Central: reads the channel written into the
// installed APK, first from the V2 signing block (id 0x881155ff), then from the V1 zip comment ending in "ltlovezh".
// Returns null when the APK carries no channel.
package com.leon.channel.helper;

import android.content.Context;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    private static final byte[] V1_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);

    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) return null;
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            ByteBuffer eocd = findEocd(apk);
            if (eocd == null) return null;
            String channel = readV2(apk, eocd.getInt(16) & 0xffffffffL);
            return channel != null ? channel : readV1(eocd);
        } catch (Exception e) {
            return null;
        }
    }

    private static ByteBuffer findEocd(RandomAccessFile apk) throws Exception {
        long size = apk.length();
        int max = (int) Math.min(size, 22 + 0xffff);
        byte[] tail = new byte[max];
        apk.seek(size - max);
        apk.readFully(tail);
        ByteBuffer buf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = max - 22; i >= 0; i--) {
            if (buf.getInt(i) == 0x06054b50 && (buf.getShort(i + 20) & 0xffff) == max - 22 - i) {
                return ByteBuffer.wrap(tail, i, max - i).slice().order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        return null;
    }

    private static String readV2(RandomAccessFile apk, long centralDirOffset) throws Exception {
        if (centralDirOffset < 32) return null;
        byte[] footer = new byte[24];
        apk.seek(centralDirOffset - 24);
        apk.readFully(footer);
        ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) return null;
        long blockSize = f.getLong(0);
        byte[] pairs = new byte[(int) (blockSize - 24)];
        apk.seek(centralDirOffset - blockSize);
        apk.readFully(pairs);
        ByteBuffer p = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        while (p.remaining() >= 12) {
            int len = (int) p.getLong();
            int id = p.getInt();
            if (id == CHANNEL_BLOCK_ID) return new String(pairs, p.position(), len - 4, StandardCharsets.UTF_8);
            p.position(p.position() + len - 4);
        }
        return null;
    }

    private static String readV1(ByteBuffer eocd) {
        int commentLength = eocd.getShort(20) & 0xffff;
        if (commentLength < V1_MAGIC.length + 2) return null;
        byte[] comment = new byte[commentLength];
        eocd.position(22);
        eocd.get(comment);
        int magicAt = commentLength - V1_MAGIC.length;
        if (!Arrays.equals(Arrays.copyOfRange(comment, magicAt, commentLength), V1_MAGIC)) return null;
        int channelLength = ByteBuffer.wrap(comment, magicAt - 2, 2).order(ByteOrder.LITTLE_ENDIAN).getShort() & 0xffff;
        if (channelLength > magicAt - 2) return null;
        return new String(comment, magicAt - 2 - channelLength, channelLength, StandardCharsets.UTF_8);
    }
}
