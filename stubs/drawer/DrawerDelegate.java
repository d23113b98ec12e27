// Stand-in for DrawerLayout.DrawerListener (renamed): the type a drawer toggle is registered as.
package drawer;

public interface DrawerDelegate {
}
