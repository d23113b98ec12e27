// Stand-in for Glide's Encoder (renamed).
package t1;

import java.io.File;

public interface c_2 {
    boolean i(Object data, File file, j_2 options);
}
