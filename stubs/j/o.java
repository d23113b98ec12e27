// Stand-in for AppCompat's MenuBuilder (renamed).
package j;

public class o {
}
