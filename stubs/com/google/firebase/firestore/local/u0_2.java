/*
 * Stand-in for com.google.firebase.firestore.local.u0_2, an obfuscated class of the app's build (no
 * published jar has it): Firestore's local persistence; R clears what a database keeps on the
 * device, here the in-memory store under its persistence key.
 */
package com.google.firebase.firestore.local;

import appcore.AppHandle;

public final class u0_2 {
    private u0_2() {
    }

    /** The stores kept for each user: index manager (r), mutation queue (s) and overlays (q). */
    public interface UserStores {
        LocalStore.IndexManager indexManager(auth.User user);

        com.google.android.material.datepicker.c_2 mutationQueue(auth.User user, LocalStore.IndexManager indexManager);

        b_2 overlays(auth.User user);
    }

    /** The database, its remote documents (l) and the per-user stores. */
    public android.database.sqlite.SQLiteDatabase db;
    public h0_2 l;
    public UserStores users;

    public u0_2(android.database.sqlite.SQLiteDatabase db, h0_2 remoteDocuments, UserStores users) {
        this.db = db;
        this.l = remoteDocuments;
        this.users = users;
    }

    /** A query of the database: F0 opens its cursor, j0 hands each row to the callback. */
    public final class Query {
        private final String sql;

        Query(String sql) {
            this.sql = sql;
        }

        public android.database.Cursor F0() {
            return db.rawQuery(sql, null);
        }

        public void j0(java.util.function.Consumer<android.database.Cursor> rowCallback) {
            try (android.database.Cursor cursor = F0()) {
                while (cursor.moveToNext()) {
                    rowCallback.accept(cursor);
                }
            }
        }
    }

    public Query U(String sql) {
        return new Query(sql);
    }

    /** Runs a statement that writes, with its values as parameters. */
    public void T(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public LocalStore.IndexManager r(auth.User user) {
        return users.indexManager(user);
    }

    public com.google.android.material.datepicker.c_2 s(auth.User user, LocalStore.IndexManager indexManager) {
        return users.mutationQueue(user, indexManager);
    }

    public b_2 q(auth.User user) {
        return users.overlays(user);
    }

    /** Clears the persisted data of the app's database. */
    public static void R(AppHandle app, String databaseId, String persistenceKey) {
        MemoryStore.of(persistenceKey).clearCache();
    }
}
