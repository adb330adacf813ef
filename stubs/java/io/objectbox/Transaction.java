// Stand-in for ObjectBox's Transaction; a type only, the in-process store needs no members.
package io.objectbox;

public class Transaction {
}
