// Stand-in for Kotlin's Function0 (shrunk name i.m.a.a_2); a() is invoke().
package i.m.a;

public interface a_2<R> {
    Object a();
}
