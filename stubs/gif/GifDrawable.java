// Stand-in for Glide's GifDrawable (renamed): the decoded GIF's state and frame source.
package gif;

public class GifDrawable {
    public final State state = new State();

    public static final class State {
        public final FrameSource frameSource = new FrameSource();
    }

    public static final class FrameSource {
        public Object frames;
    }
}
