package com.lorvetro.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
    private FileUtils() {
    }

    /** Writes the text to the file in UTF-8, creating its folders. */
    public static void write(String content, File file) throws IOException {
        // A bare file name has no parent and is written in the working directory.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Copies a file; false when the source is missing or the target exists and may not be replaced. */
    public static boolean copyFileTo(String source, String target, boolean overwrite) throws IOException {
        File src = new File(source);
        File dest = new File(target);
        // A source that is a directory counts as missing.
        if (!src.isFile() || (dest.exists() && !overwrite)) {
            return false;
        }
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        // REPLACE_EXISTING is right here: an existing target gets this far only when overwrite is
        // true.
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return true;
    }

    /** The extension without the dot, lower case; empty when there is none. */
    public static String getExt(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: archive.tar.gz gives "gz", and a name ending in a dot gives
        // "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
