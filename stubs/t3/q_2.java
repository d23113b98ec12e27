// Stand-in for ZXing's Writer (renamed).
package t3;

import java.util.Map;

public interface q_2 {
    b4.b_2 d(String contents, a_2 format, int width, int height, Map hints);
}
