// Stand-in for FirebaseRemoteConfigSettings (shrunk name a.c.b.r.l_2); only the members the app calls.
package a.c.b.r;

public final class l_2 {
    public final long minimumFetchIntervalSeconds;

    /** Builder.build(); the second argument is unused. */
    public l_2(b_2 builder, Object unused) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static final class b_2 {
        long minimumFetchIntervalSeconds;

        /** setMinimumFetchIntervalInSeconds. */
        public b_2 a(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
