package com.solsatia.krafttopia.stubserver;

/** Part FG (search and wallet). */
public class PartFGHandlers {

    private final Store store;

    PartFGHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
