// Stand-in for Retrofit's CallAdapter; only its nested Factory type is used.
package n;

public interface CallAdapter {
    abstract class Factory {
    }
}
