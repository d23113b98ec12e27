/*
 * Closeable with no members of its own, so implementers need only close().
 */
package app.common;

import java.io.Closeable;

public interface Resource extends Closeable {}
