/*
 * Holds one ImageCodec of kind 1, created when the interface initialises and shared by every
 * PriorityThreadFactory.
 */
package app.imageload;

public interface CodecHolder {
    static final ImageCodec defaultCodec = new ImageCodec(1);
}
