// Stand-in for Glide's DefaultImageHeaderParser, for its Reader.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

public final class DefaultImageHeaderParser {
    public interface Reader {
        long skip(long n) throws IOException;

        int getUInt16() throws IOException;

        int getUInt8() throws IOException;
    }
}
