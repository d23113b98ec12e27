// Stand-in for Glide's Resource (renamed).
package resources;

public interface LoadedResource {
    Object get();
}
