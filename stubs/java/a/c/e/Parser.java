// Stand-in for protobuf-lite's Parser; only the members the app calls.
package a.c.e;

public interface Parser<T> {
    /** Reads one message from the input; the registry is not used. */
    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
