/*
 * Stand-in for the dr SDK, which can't be had: hands on to OptaPlanner's SolverManager.
 */
package com.torverix.core.sdk.dr.api.solver;

import com.torverix.core.sdk.dr.config.solver.SolverManagerConfig;

/**
 * Runs solver jobs on its own threads, one job per problem id.
 * @param <Solution_> the solution type
 * @param <ProblemId_> the problem id type
 */
public final class SolverManager<Solution_, ProblemId_> {

    private final org.optaplanner.core.api.solver.SolverManager<Solution_, ProblemId_> delegate;

    private SolverManager(org.optaplanner.core.api.solver.SolverManager<Solution_, ProblemId_> delegate) {
        this.delegate = delegate;
    }

    public static <Solution_, ProblemId_> SolverManager<Solution_, ProblemId_> create(
            SolverFactory<Solution_> solverFactory, SolverManagerConfig solverManagerConfig) {
        return new SolverManager<>(org.optaplanner.core.api.solver.SolverManager.create(solverFactory.getDelegate(), solverManagerConfig));
    }

    /**
     * Starts solving on another thread and returns at once.
     * @param problemId the id of the job
     * @param problem the problem to solve
     * @return the job, whose final best solution waits for the end of solving
     */
    public SolverJob<Solution_, ProblemId_> solve(ProblemId_ problemId, Solution_ problem) {
        return new SolverJob<>(delegate.solve(problemId, problem));
    }
}
