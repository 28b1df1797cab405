package com.solsatia.krafttopia.stubserver;

/** Part E (social content: posts, stories, krafts, events, gifts). */
public class PartEHandlers {

    private final Store store;

    PartEHandlers(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
