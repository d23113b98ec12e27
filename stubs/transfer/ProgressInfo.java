// Stand-in for Fast Android Networking's Progress (renamed; cast only).
package transfer;

public class ProgressInfo {
}
