// Stand-in for protobuf-lite's InvalidProtocolBufferException (shrunk name a.c.e.l_2).
package a.c.e;

import java.io.IOException;

public class l_2 extends IOException {
    public l_2(String message) {
        super(message);
    }
}
