/*
 * Builds the solver objects once, in its constructor. It gets the target File from DrConfig and
 * requires a non-blank path resolver class name that FileUtils can instantiate. It then copies the
 * configured file's contents onto that File and builds the SolverFactory from it as XML. The
 * SolverManager and ScoreManager are both created from that factory, so the factory must come
 * first. When the File is null or the resolver name is blank, the constructor returns with nothing
 * built and nothing logged.
 */
package com.torverix.core.sdk.dr.integration.vrp.config;

import com.torverix.core.sdk.dr.api.score.ScoreManager;
import com.torverix.core.sdk.dr.api.solver.SolverFactory;
import com.torverix.core.sdk.dr.api.solver.SolverManager;
import com.torverix.core.sdk.dr.config.file.ConfigFilePathResolver;
import com.torverix.core.sdk.dr.config.file.FileUtils;
import com.torverix.core.sdk.dr.config.solver.SolverManagerConfig;
import com.torverix.core.sdk.dr.file.DivertingClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Config multi-thread.
 * Builds the solver factory, solver manager and score manager from the dr config file.
 * Built through Singleton. If any step fails, the error is logged and the three managers stay
 * null, so getSolverManager can return null.
 */
public final class MultiThreadConfig<Solution_, ProblemId_> extends Properties{
    
    private static final Logger log = LoggerFactory.getLogger(MultiThreadConfig.class);
    
    private SolverManager<Solution_, ProblemId_> solverManager;
    private SolverFactory<Solution_> solverFactory;
    private ScoreManager<Solution_> scoreManager;

    
    public MultiThreadConfig() {
        try {
            File file = DrConfig.getFile();
            if(file != null) {
                
                String filePathResolverClassName = Singleton.getInstance(DrConfig.class).getFilePathResolver();
                // A missing or whitespace-only resolver class name skips the whole build without
                // raising an error.
                if (filePathResolverClassName != null && !filePathResolverClassName.trim().equals("")) {
                    ConfigFilePathResolver pathResolver = (ConfigFilePathResolver) FileUtils.getClassInstance(filePathResolverClassName);
                    
                    // The build goes on only when FileUtils returned a non-null resolver instance.
                    if (pathResolver != null) {
                        String configFile = Singleton.getInstance(DrConfig.class).getFileConfig();
                        // Try-with-resources closes the stream even if factory or manager creation
                        // throws partway through.
                        try(InputStream is = FileUtils.getFileInputStream(configFile)){
                            if(is != null) {
                                // With REPLACE_EXISTING, a file already at that path is
                                // overwritten instead of making the copy fail.
                                Files.copy(is, file.toPath(), StandardCopyOption.REPLACE_EXISTING);

                                // The factory is given this loader, which is built over this
                                // class's own class loader.
                                ClassLoader classLoader = new DivertingClassLoader(this.getClass().getClassLoader());
                                
                                solverFactory = createSolverFactory(file, classLoader);
                                
                                solverManager = SolverManager.create(solverFactory, new SolverManagerConfig());
                                
                                scoreManager = ScoreManager.create(solverFactory);
                            }
                            else {
                                // Caught by the outer catch below and only logged, so callers see
                                // it only as a null manager.
                                throw new IOException("NOT found dr config");
                            }
                        }
                    }
                } 
            }
        } catch (Exception e) {
            // Catches every exception, including a ClassCastException when the named resolver
            // class does not implement ConfigFilePathResolver.
            log.error("COULD NOT create dr instance", e);
        }
    }
    
    
    
    private SolverFactory<Solution_> createSolverFactory(File file, ClassLoader classLoader) {
        return SolverFactory.createFromXmlFile(file, classLoader);
    }

    public SolverManager<Solution_, ProblemId_> getSolverManager() {
        return solverManager;
    }

    public SolverFactory<Solution_> getSolverFactory() {
        return solverFactory;
    }

    public ScoreManager<Solution_> getScoreManager() {
        return scoreManager;
    }

    public void setSolverManager(SolverManager<Solution_, ProblemId_> solverManager) {
        this.solverManager = solverManager;
    }

    public void setSolverFactory(SolverFactory<Solution_> solverFactory) {
        this.solverFactory = solverFactory;
    }

    public void setScoreManager(ScoreManager<Solution_> scoreManager) {
        this.scoreManager = scoreManager;
    }
}
