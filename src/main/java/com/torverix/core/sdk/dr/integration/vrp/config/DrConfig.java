/*
 * Holds the dr settings as Properties, loading them once from bv-dr.properties or, if that cannot
 * be opened, from def-bv-dr.properties. Two keys are read from it: the name of the config file and
 * the class name of a file path resolver. getFile triggers the load on the Singleton instance and
 * then builds a File from the config file name.
 */
package com.torverix.core.sdk.dr.integration.vrp.config;

import com.torverix.core.sdk.dr.config.file.ConfigFilePathResolver;
import com.torverix.core.sdk.dr.config.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DrConfig extends Properties implements ConfigFilePathResolver {
    private static final Logger log = LoggerFactory.getLogger(DrConfig.class);
    
    public static final String EXPECTATION_CONFIG_FILE = "bv-dr.properties";
    public static final String DEF_CONFIG_FILE = "def-bv-dr.properties";
    
    /**
     * These key names are instance fields rather than static ones, so they are reached through an
     * instance, as the getters above do.
     */
    public final String DR_CONFIG_FILE = "dr.file.config";
    public final String DR_CONFIG_FILE_PATH_RESOLVER = "dr.file.path.resolver";

    /**
     * Never assigned in this class, so it stays null; new File(null, name) then gives a File for
     * the name alone, and the error path in getFile returns null.
     */
    private static File file = null;

   
    public String getFileConfig() {
        return this.getProperty(this.DR_CONFIG_FILE);
    }
    
    public String getFilePathResolver() {
        return this.getProperty(this.DR_CONFIG_FILE_PATH_RESOLVER);
    }
    
    /**
     * Get config file
     * @return null if the file could not be created
     */
    public static File getFile() {
        try {
            Singleton.getInstance(DrConfig.class).checkAndLoadConfigFile();
            return new File(file, Singleton.getInstance(DrConfig.class).getFileConfig());
        } catch (Exception e) {
            log.error("Could not get file", e);
            return file;
        }
    }
    
    private synchronized void checkFile() throws IOException{
        InputStream is = null;
        // Loading runs only while no properties are present, so once anything has been loaded,
        // later calls do nothing.
        if(this.isEmpty()) {
            try{
                log.info("dr config is empty, begin loading config...");
                is = FileUtils.getFileInputStream(EXPECTATION_CONFIG_FILE);
                if (is == null) {
                    log.info("NOT found expected dr config file '" + EXPECTATION_CONFIG_FILE + "', will load default dr config");
                    is = FileUtils.getFileInputStream(DEF_CONFIG_FILE);
                    if (is == null) {
                        throw new IOException("NOT found default dr config");
                    }
                    this.load(is);
                } else {
                    this.load(is);
                    log.info("Found dr config file");
                }
            } catch (IOException ex) {
                // An IOException, including the one for a missing default file, is printed rather
                // than thrown, and the finally block then tries the system class loader.
                ex.printStackTrace();
            } finally {
                // Taken when FileUtils gave no stream at all, whether because both lookups
                // returned null or because an exception came before one was opened.
                if (is == null) {
                        is = ClassLoader.getSystemClassLoader().getResourceAsStream(DEF_CONFIG_FILE);
                        this.load(is);
                        log.info("Found dr config file");
                }
            }
            // Closes whichever stream was opened last: the expected file, the default file or the
            // class loader resource.
            if(is != null) {
                is.close();
            }
        }
    }
    
    private synchronized void checkAndLoadConfigFile() throws IOException {
        checkFile();
    }

    public String getDR_CONFIG_FILE() {
        return DR_CONFIG_FILE;
    }

    public String getDR_CONFIG_FILE_PATH_RESOLVER() {
        return DR_CONFIG_FILE_PATH_RESOLVER;
    }
    
    
}
