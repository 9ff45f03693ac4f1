/*
 * Stand-in for the dr SDK, which can't be had: hands on to OptaPlanner's SolverFactory.
 */
package com.torverix.core.sdk.dr.api.solver;

import java.io.File;

/**
 * Builds solvers from a solver config XML file.
 * @param <Solution_> the solution type
 */
public final class SolverFactory<Solution_> {

    private final org.optaplanner.core.api.solver.SolverFactory<Solution_> delegate;

    private SolverFactory(org.optaplanner.core.api.solver.SolverFactory<Solution_> delegate) {
        this.delegate = delegate;
    }

    /**
     * @param solverConfigFile the solver config XML file
     * @param classLoader loads the classes and resources that the config names
     * @return a factory for that solver config
     */
    public static <Solution_> SolverFactory<Solution_> createFromXmlFile(File solverConfigFile, ClassLoader classLoader) {
        return new SolverFactory<>(org.optaplanner.core.api.solver.SolverFactory.createFromXmlFile(solverConfigFile, classLoader));
    }

    /**
     * For the other stand-ins, which hand on to OptaPlanner too.
     */
    public org.optaplanner.core.api.solver.SolverFactory<Solution_> getDelegate() {
        return delegate;
    }
}
