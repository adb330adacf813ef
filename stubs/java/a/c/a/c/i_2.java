// Stand-in for Material's R.string (shrunk name a.c.a.c.i_2); 0 makes the picker use its own literal title.
package a.c.a.c;

public class i_2 {
    public static int mtrl_picker_range_header_title = 0;
}
