// Stand-in for Glide's RequestManagerTreeNode (renamed).
package h2;

public interface i_2 {
}
