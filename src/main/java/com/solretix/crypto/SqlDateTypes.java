/*
 * Checks once, at class load, whether java.sql.Date can be loaded and records the result in
 * sqlAvailable. If it can, the static fields get SQL date and timestamp adapters plus shared
 * serializers and a format. Otherwise every field is set to null, so callers must check
 * sqlAvailable or test for null before use.
 */
package com.solretix.crypto;

/**
 * References to the SQL date and time types; all of them are null when
 * {@code java.sql.Date} cannot be loaded.
 */
public abstract class SqlDateTypes {
	public final static boolean sqlAvailable;
	public static SqlTypeAdapter dateType;
	public static SqlTypeAdapter timestampType;
	public static DateSerializer dateSerializer;
	public static TimeSerializer timeSerializer;
	public static DateFormat dateFormat;

	static {
		boolean sqlSupported = true;
		try {
			Class.forName("java.sql.Date");
		} catch (ClassNotFoundException e) {
			sqlSupported = false;
		}
		sqlAvailable = sqlSupported;

		// The java.sql classes are referenced only in this branch, which runs only after the
		// lookup above has succeeded.
		if (sqlAvailable) {
			dateType = new SqlTypeAdapter(1, java.sql.Date.class);
			timestampType = new SqlTypeAdapter(0, java.sql.Timestamp.class);
			dateSerializer = SqlTypeConstants.dateSerializer;
			timeSerializer = SqlTypeConstants.timeSerializer;
			dateFormat = DateFormatFactory.defaultFormat;
		} else {
			dateType = null;
			timestampType = null;
			dateSerializer = null;
			timeSerializer = null;
			dateFormat = null;
		}
	}

}
