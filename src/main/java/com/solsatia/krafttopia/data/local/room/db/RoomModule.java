/*
 * Keeps one app-wide AppDatabase in a static field; init must run first, since instance returns
 * whatever init last stored, which is null before any init call.
 */
package com.solsatia.krafttopia.data.local.room.db;

import android.app.Application;

import androidx.room.Room;

public class RoomModule {

    private static AppDatabase INSTANCE;

    public static void init(final Application app) {
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables, losing their data.
        INSTANCE = Room.databaseBuilder(app, AppDatabase.class, "krafttopia")
                .fallbackToDestructiveMigration().build();
    }

    public static AppDatabase instance() {
        return INSTANCE;
    }
}
