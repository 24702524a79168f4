// Stand-in for Novate's com.tamic.novate.Throwable (request error), which is not served here.
package com.tamic.novate;

/**
 * A failed request: the server's (or the network's) message.
 */
public class Throwable extends Exception {
    public Throwable(String message) {
        super(message);
    }
}
