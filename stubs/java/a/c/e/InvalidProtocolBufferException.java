// Stand-in for protobuf-lite's InvalidProtocolBufferException, in the package of the other stand-ins.
package a.c.e;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
