// Stand-in for Retrofit's CallAdapter (shrunk name n.e_2); only its nested Factory type is used.
package n;

public interface e_2 {
    // CallAdapter.Factory
    abstract class a_2 {
    }
}
