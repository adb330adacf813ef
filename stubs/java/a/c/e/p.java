// Stand-in for protobuf-lite's MessageLiteOrBuilder (shrunk name a.c.e.p); a marker only.
package a.c.e;

public interface p {
}
