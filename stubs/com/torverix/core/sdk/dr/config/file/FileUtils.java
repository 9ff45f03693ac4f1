/*
 * Stand-in for the dr SDK, which can't be had.
 */
package com.torverix.core.sdk.dr.config.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @param name a class path resource, else a file path
     * @return the stream of the resource, else of the file, else null
     */
    public static InputStream getFileInputStream(String name) throws FileNotFoundException {
        InputStream is = FileUtils.class.getClassLoader().getResourceAsStream(name);
        if (is == null && new File(name).isFile()) {
            is = new FileInputStream(name);
        }
        return is;
    }

    /**
     * @param className the name of a class with a public no-argument constructor
     * @return a new instance of that class, or null if it can't be made
     */
    public static Object getClassInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
