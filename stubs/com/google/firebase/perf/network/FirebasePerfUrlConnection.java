// Stand-in for firebase-perf (com.google.firebase.perf.network): the URLConnection wrapper; no
// performance trace is recorded here, the connection is returned as it is.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
