// Stand-in for Glide's ByteBufferUtil (renamed).
package buffers;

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
            channel.write(buffer);
            channel.truncate(buffer.limit());
        }
    }
}
