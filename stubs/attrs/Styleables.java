// Stand-in for AppCompat's R.styleable (renamed): eight framework attributes in ascending id order
// stand in for the AlertDialog ones (layout, dimension, -, listItemLayout, listLayout, -, showTitle, buttonPanelLayout).
package attrs;

public final class Styleables {
    public static final int[] alertDialog = {
            android.R.attr.layout, android.R.attr.dividerHeight, android.R.attr.dialogTitle,
            android.R.attr.dialogLayout, android.R.attr.listChoiceIndicatorSingle,
            android.R.attr.listChoiceIndicatorMultiple, android.R.attr.showText, android.R.attr.dialogPreferredPadding};
}
