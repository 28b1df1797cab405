package com.solsatia.krafttopia.stubserver;

/** Part D (shops and people). */
public class PartDHandlers {

    private final Store store;

    PartDHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
