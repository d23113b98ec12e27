/*
 * ThreadFactory that creates PriorityThreads named glide-name-thread-n, numbering them from 0.
 * Each thread links back to the factory to read its strictMode flag and its shared codec.
 */
package app.imageload;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public int threadCount;
    public final String name;
    public final CodecHolder config;
    public final boolean strictMode;

    public PriorityThreadFactory(String name, boolean strictMode) {
        // Every factory takes the same CodecHolder.defaultCodec, so they all share one kind
        // setting.
        ImageCodec config = CodecHolder.defaultCodec;
        this.name = name;
        this.config = config;
        this.strictMode = strictMode;
    }

    @Override
    public final synchronized Thread newThread(Runnable runnable) {
        Thread thread;
        thread = new PriorityThread(this, runnable, "glide-" + this.name + "-thread-" + this.threadCount);
        ++this.threadCount;
        return thread;
    }
}
