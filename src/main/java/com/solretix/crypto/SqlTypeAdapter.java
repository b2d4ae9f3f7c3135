package com.solretix.crypto;

/** Makes a java.sql date value (kind 1: java.sql.Date, kind 0: Timestamp) from a java.util.Date. */
public final class SqlTypeAdapter {
    public final int kind;
    public final Class<?> type;

    public SqlTypeAdapter(int kind, Class<?> type) {
        this.kind = kind;
        this.type = type;
    }

    public Object deserialize(java.util.Date date) {
        return kind == 1 ? new java.sql.Date(date.getTime()) : new java.sql.Timestamp(date.getTime());
    }
}
