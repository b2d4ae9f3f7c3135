/*
 * Contract for loading a CacheKey's entry through an EntryWriter and for locating the file that
 * holds it.
 */
package app.cache;

import java.io.File;

import keys.CacheKey;
import writers.EntryWriter;

public interface ResourceFileStore {
    public void load(CacheKey key, EntryWriter callback);

    public File fileFor(CacheKey key);
}
