// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection of Firebase Performance
// (no served artifact): the connection and stream are used as they are, without timing them.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
