// Stand-in for ObjectBox's flat model table Model (shrunk name g.a.i.a_2); only the members the app calls.
package g.a.i;

public class a_2 {
    /** startModel(): starts the model table (eight fields). */
    public static void a(a.c.c.a_2 builder) {
        builder.startTable(8);
    }
}
