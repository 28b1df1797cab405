package com.solsatia.krafttopia.stubserver;

/** What a handler answers: an HTTP status, the details text and the data object. */
public class Reply {

    /** Thrown by a handler (or Call's checks) to answer at once with an error reply. */
    public static class Failure extends RuntimeException {
        public final Reply reply;

        public Failure(Reply reply) {
            super(reply.details, null, false, false);
            this.reply = reply;
        }
    }

    public final int status;
    public final String details;
    public final Object data;

    private Reply(int status, String details, Object data) {
        this.status = status;
        this.details = details;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(200, "Done", data);
    }

    public static Reply ok(String details, Object data) {
        return new Reply(200, details, data);
    }

    public static Reply status(int status, String details, Object data) {
        return new Reply(status, details, data);
    }

    public static Reply error(int status, String details) {
        return new Reply(status, details, null);
    }
}
