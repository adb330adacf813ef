// Stand-in for protobuf-lite's MessageLiteOrBuilder; a marker only.
package a.c.e;

public interface MessageLiteOrBuilder {
}
