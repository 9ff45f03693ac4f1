/*
 * Checks that DrConfig.getFile names the solver config given by dr.file.config in the file at
 * EXPECTATION_CONFIG_FILE while that file exists, and the default name otherwise. The test writes
 * the file and clears the cached config so it is read again, then deletes the file and clears
 * again in finally.
 */
package com.torverix.core.sdk.dr.integration.vrp.config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DrConfigTest {

    @Test
    void getFileNamesTheSolverConfigOfTheSuppliedElseTheDefaultProperties() throws Exception {
        DrConfig config = Singleton.getInstance(DrConfig.class);
        Path supplied = Path.of(DrConfig.EXPECTATION_CONFIG_FILE);
        Files.writeString(supplied, "dr.file.config=supplied-solver-config.xml\n");
        try {
            // an empty config loads again on its next use
            config.clear();
            assertEquals(new File("supplied-solver-config.xml"), DrConfig.getFile());
        } finally {
            Files.delete(supplied);
            config.clear();
        }
        assertEquals(new File("dr-vrp-solver-config.xml"), DrConfig.getFile());
        assertEquals(DrConfig.class.getName(), config.getFilePathResolver());
    }
}
