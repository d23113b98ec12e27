// Stand-in for Glide's ResourceTranscoder (renamed).
package g2;

public interface a_2 {
    w1.b0_2 transcode(w1.b0_2 toTranscode, t1.j_2 options);
}
