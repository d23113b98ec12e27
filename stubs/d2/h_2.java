// Stand-in for Glide's DefaultImageHeaderParser.Reader (renamed).
package d2;

import java.io.IOException;

public interface h_2 {
    long skip(long n) throws IOException;

    int g() throws IOException;

    int p() throws IOException;
}
