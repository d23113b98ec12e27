// Stand-in for Fast Android Networking's progress listener (renamed; cast only).
package task;

public class Checks {
}
