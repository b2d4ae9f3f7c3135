package imagecapture

import java.io.File

/** Where a captured image is saved: the file, when one is given. */
class OutputFileOptions(val file: File?)
