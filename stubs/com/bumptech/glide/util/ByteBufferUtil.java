// Stand-in for Glide's ByteBufferUtil and its SafeArray.
package com.bumptech.glide.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class ByteBufferUtil {
    public static int DEFAULT_FLAGS;

    public static void writeBuffer(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw"); FileChannel channel = out.getChannel()) {
            // No force to disk after the write, unlike the library.
            channel.write(buffer);
            channel.truncate(buffer.limit());
        }
    }

    public static final class SafeArray {
        public final byte[] array;
        public final int offset;
        public final int length;

        public SafeArray(byte[] array, int offset, int length) {
            this.array = array;
            this.offset = offset;
            this.length = length;
        }
    }
}
