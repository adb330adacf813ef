// Stand-in for protobuf-lite's ExtensionRegistryLite; the messages have no extensions, so only the empty registry.
package a.c.e;

public class ExtensionRegistryLite {
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
