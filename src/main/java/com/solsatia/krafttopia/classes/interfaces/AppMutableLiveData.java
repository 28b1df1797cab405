package com.solsatia.krafttopia.classes.interfaces;

/**
 * The callback a presenter hands each result to; screens pass method references. It holds no
 * value: getValue() is there only so Kotlin callers can write {@code liveData.value = x}.
 */
@FunctionalInterface
public interface AppMutableLiveData<T> {

    void setValue(T value);

    default T getValue() {
        return null;
    }
}
