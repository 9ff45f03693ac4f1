/*
 * Stand-in for the dr SDK, which can't be had: hands on to OptaPlanner's SolverJob.
 */
package com.torverix.core.sdk.dr.api.solver;

import java.util.concurrent.ExecutionException;

/**
 * One problem being solved by a SolverManager.
 * @param <Solution_> the solution type
 * @param <ProblemId_> the problem id type
 */
public final class SolverJob<Solution_, ProblemId_> {

    private final org.optaplanner.core.api.solver.SolverJob<Solution_, ProblemId_> delegate;

    SolverJob(org.optaplanner.core.api.solver.SolverJob<Solution_, ProblemId_> delegate) {
        this.delegate = delegate;
    }

    /**
     * Waits for solving to end.
     * @return the best solution found
     */
    public Solution_ getFinalBestSolution() throws InterruptedException, ExecutionException {
        return delegate.getFinalBestSolution();
    }

    /**
     * Ends solving early; getFinalBestSolution then returns the best solution found so far.
     */
    public void terminateEarly() {
        delegate.terminateEarly();
    }
}
