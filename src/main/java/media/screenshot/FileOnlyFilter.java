/*
 * File filter that accepts regular files and rejects directories and nonexistent paths.
 */
package media.screenshot;

import java.io.File;
import java.io.FileFilter;

public final class FileOnlyFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
