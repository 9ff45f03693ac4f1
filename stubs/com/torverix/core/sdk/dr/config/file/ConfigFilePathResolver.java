/*
 * Stand-in for the dr SDK, which can't be had.
 */
package com.torverix.core.sdk.dr.config.file;

/**
 * The type of the class named by the dr.file.path.resolver setting: the class that finds the dr
 * config files.
 */
public interface ConfigFilePathResolver {
}
