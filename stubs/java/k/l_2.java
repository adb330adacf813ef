// Stand-in for OkHttp's CertificatePinner (shrunk name k.l_2); builds a real okhttp3.CertificatePinner from the pins.
package k;

import java.util.Set;

import okhttp3.CertificatePinner;

public final class l_2 {
    public final CertificatePinner pinner;

    // The certificate chain cleaner is not used; the real client makes its own.
    public l_2(Set<a_2> pins, Object cleaner) {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for (a_2 pin : pins) {
            builder.add(pin.pattern, pin.pin);
        }
        pinner = builder.build();
    }

    // CertificatePinner.Pin: a host pattern and its "sha256/<base64>" key hash.
    public static final class a_2 {
        public final String pattern;
        public final String pin;

        public a_2(String pattern, String pin) {
            this.pattern = pattern;
            this.pin = pin;
        }
    }
}
