/*
 * Stand-in for the dr SDK, which can't be had: hands on to OptaPlanner's SolutionManager.
 */
package com.torverix.core.sdk.dr.api.score;

import com.torverix.core.sdk.dr.api.solver.SolverFactory;

/**
 * Scores solutions with the score rules of a solver config.
 * @param <Solution_> the solution type
 */
public final class ScoreManager<Solution_> {

    private final org.optaplanner.core.api.solver.SolutionManager<Solution_, ?> delegate;

    private ScoreManager(org.optaplanner.core.api.solver.SolutionManager<Solution_, ?> delegate) {
        this.delegate = delegate;
    }

    public static <Solution_> ScoreManager<Solution_> create(SolverFactory<Solution_> solverFactory) {
        return new ScoreManager<>(org.optaplanner.core.api.solver.SolutionManager.create(solverFactory.getDelegate()));
    }
}
