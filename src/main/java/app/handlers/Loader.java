// Stand-in for Glide's ModelLoader (renamed, in the package the app's files name).
package app.handlers;

public interface Loader {
}
