// Stand-in for SQLCipher's net.sqlcipher.Cursor: the app's cursors, plain android.database cursors.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
