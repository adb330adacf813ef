// Stand-in for ObjectBox's UniqueViolationException (unchecked).
package io.objectbox.exception;

public class UniqueViolationException extends RuntimeException {
    public UniqueViolationException(String message) {
        super(message);
    }
}
