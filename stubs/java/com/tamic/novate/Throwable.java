// Stand-in for Novate's com.tamic.novate.Throwable (request error), which is not served here.
package com.tamic.novate;

/**
 * A failed request: the server's (or the network's) message and the answer's code.
 */
public class Throwable extends Exception {
    private final int code;

    public Throwable(int code, String message) {
        super(message);
        this.code = code;
    }

    /** No code known: -1. */
    public Throwable(String message) {
        this(-1, message);
    }

    public int getCode() {
        return code;
    }
}
