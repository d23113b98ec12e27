// Stand-in for Fast Android Networking's progress listener (cast only).
package task;

public class ProgressListener {
}
