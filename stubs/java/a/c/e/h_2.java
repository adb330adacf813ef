// Stand-in for protobuf-lite's ExtensionRegistryLite (shrunk name a.c.e.h_2); only imported.
package a.c.e;

/** The callers' bare h_2 resolves to the inherited j_2.h_2, so this needs no members. */
public class h_2 {
}
