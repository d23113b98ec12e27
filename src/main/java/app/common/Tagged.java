/*
 * Contract for objects that expose a tag string and an integer priority and can be reset.
 */
package app.common;

public interface Tagged {
    String getTag();
    int getPriority();
    void reset();
}
