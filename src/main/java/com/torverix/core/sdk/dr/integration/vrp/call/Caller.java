package com.torverix.core.sdk.dr.integration.vrp.call;

import com.torverix.core.sdk.dr.api.solver.SolverManager;
import com.torverix.core.sdk.dr.integration.vrp.domain.dto.CustomerDTO;
import com.torverix.core.sdk.dr.integration.vrp.service.Response;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A solver call. Design flows:
 * 1/ Start Solver with a problem
 * 2/ Get Problem Id
 * 3/ Get Solution
 * 4/ Stop Solving
 * @param <Solution_> the solution type
 *
 */
public interface Caller<Solution_> {
    
    /**
     * Start solving
     * @param problem problem
     * @return result
     */
    Response<Map<String, List<CustomerDTO>>>  startSolver(Solution_ problem);
    
    /**
     * Stop solving
     */
    void stopSolver();

    /**
     * @return the problem id
     */
    UUID getProblemId();
    
    /**
     * @return the solution
     */
    Solution_ getSolution();
    
    /**
     * Exposes the solver manager that runs jobs keyed by the same UUID that getProblemId returns.
     */
    SolverManager<Solution_, UUID> getSolverManager();
    
}
