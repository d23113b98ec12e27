// Stand-in for a list library's view holder (renamed): rebinds when marked dirty.
package items;

public abstract class ItemViewHolder {
    public boolean dirty;

    public abstract void rebind();
}
