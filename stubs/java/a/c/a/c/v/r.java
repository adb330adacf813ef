// Stand-in for Material's MaterialPickerOnPositiveButtonClickListener (shrunk name a.c.a.c.v.r).
package a.c.a.c.v;

public interface r<S> {
    /** onPositiveButtonClick. */
    void a(S selection);
}
