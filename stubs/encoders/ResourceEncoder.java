// Stand-in for Glide's Encoder (renamed).
package encoders;

import java.io.File;

public interface ResourceEncoder {
    boolean encodeToFile(Object data, File file, DecodeResult options);
}
