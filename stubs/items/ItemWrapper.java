// Stand-in for a list library's item wrapper (renamed): the holder it rebinds.
package items;

public class ItemWrapper {
    public final ItemViewHolder holder;

    public ItemWrapper(ItemViewHolder holder) {
        this.holder = holder;
    }
}
