/*
 * Stand-in for the dr SDK, which can't be had.
 */
package com.torverix.core.sdk.dr.file;

/**
 * Loads the classes and resources of a solver config through its parent loader.
 */
public class DivertingClassLoader extends ClassLoader {

    public DivertingClassLoader(ClassLoader parent) {
        super(parent);
    }
}
