/*
 * Runs one vehicle-routing solve per startSolver call and returns a Response whose payload is
 * routes, given as lists of CustomerDTO keyed by string. startSolver checks the input and expands
 * the vehicle list through TimeSlotService. It then checks that fleet capacity can cover customer
 * demand, submits the problem to the SolverManager held by the MultiThreadConfig singleton, and
 * maps the best solution through SolutionServiceIml. The problem, its id, the manager and the job
 * are kept in fields, so the getters and stopSolver reflect only the most recent startSolver call.
 */
package com.torverix.core.sdk.dr.integration.vrp.call;

import com.torverix.core.sdk.dr.api.solver.SolverJob;
import com.torverix.core.sdk.dr.api.solver.SolverManager;
import com.torverix.core.sdk.dr.integration.vrp.config.MultiThreadConfig;
import com.torverix.core.sdk.dr.integration.vrp.config.Singleton;
import com.torverix.core.sdk.dr.integration.vrp.domain.Customer;
import com.torverix.core.sdk.dr.integration.vrp.domain.Vehicle;
import com.torverix.core.sdk.dr.integration.vrp.domain.VehicleRoutingSolution;
import com.torverix.core.sdk.dr.integration.vrp.domain.dto.CustomerDTO;
import com.torverix.core.sdk.dr.integration.vrp.service.Response;
import com.torverix.core.sdk.dr.integration.vrp.service.SolutionService;
import com.torverix.core.sdk.dr.integration.vrp.service.SolutionServiceIml;
import com.torverix.core.sdk.dr.integration.vrp.service.Status;
import com.torverix.core.sdk.dr.integration.vrp.service.TimeSlotService;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCaller implements Caller<VehicleRoutingSolution>{

    private static final Logger log = LoggerFactory.getLogger(DefaultCaller.class);

    /**
     * A fresh random id is assigned at the start of every startSolver call, even when the problem
     * turns out to be null.
     */
    private UUID problemId = null;
    
    private VehicleRoutingSolution problem;
    
    private SolverManager<VehicleRoutingSolution, UUID> solverManager;
    
    /**
     * Set only once solverManager.solve is reached; when startSolver returns early it stays null
     * or still holds the job from an earlier call.
     */
    private SolverJob<VehicleRoutingSolution, UUID> solverJob;
    
    @Override
    public Response<Map<String, List<CustomerDTO>>> startSolver(VehicleRoutingSolution problem) {
        // generate problem ID
        problemId = UUID.randomUUID();
        
        // keep problem
        this.problem = problem;
        
        if (problem != null) {
            try {
                // get solver manager
                solverManager = Singleton.getInstance(MultiThreadConfig.class).getSolverManager();
                
                // A missing or empty vehicle list is rejected before the time-slot expansion and
                // before the capacity check.
                if(problem.getVehicleList() == null || problem.getVehicleList().size() <= 0) {
                    return new Response<>(Status.NO_CONTENT.getCode(), Status.NO_CONTENT.getMessage() + " [ Vehicle null ]", null);
                }

                // Generate vehicle from time slot
                List<Vehicle> vehicles = TimeSlotService.generateVehicleFromTimeSlot(problem.getVehicleList());
                // The caller's own problem object is changed here, so the capacity check, the
                // solver and getSolution all see the generated vehicle list.
                problem.setVehicleList(vehicles);
                
                if(beforeCall(problem)) {
                    // The manager is null when the dr config failed to load.
                    if(solverManager == null) {
                        // By this point the problem's vehicle list has already been replaced, so
                        // this early return still leaves that change in place.
                        return new Response<>(Status.INTERNAL_SERVER_ERROR.getCode(), Status.INTERNAL_SERVER_ERROR.getMessage() + " [ Solver manager null ]", null);
                    }
                    // The job is submitted under the id generated for this call, which
                    // getProblemId returns.
                    solverJob = solverManager.solve(problemId, problem);

                    VehicleRoutingSolution bestSolution = solverJob.getFinalBestSolution();
                    if(bestSolution != null) {

                        // Transfer to result
                        SolutionService<String, CustomerDTO> solutionService = new SolutionServiceIml();
                        Map<String, List<CustomerDTO>> result = solutionService.getRoutes(bestSolution);

                        return new Response<>(Status.SUCCESS.getCode(), Status.SUCCESS.getMessage(), result);
                    } else {
       
                        // A null best solution is reported as an internal server error, with no
                        // detail added to the message.
                        return new Response<>(Status.INTERNAL_SERVER_ERROR.getCode(), Status.INTERNAL_SERVER_ERROR.getMessage(), null);
                    }
                }

                // Reached only when beforeCall returns false for the generated vehicle list.
                return new Response<>(Status.PRECONDITION_FAILED.getCode(), Status.PRECONDITION_FAILED.getMessage() + 
                        " [ Total capacity vehicle < total capacity customer ]", null);

                
            }
            catch (ExecutionException | InterruptedException | InstantiationException | IllegalAccessException e) {
                // logged, and reported as internal server error below
                if (e instanceof InterruptedException) {
                    // Catching InterruptedException clears the thread's interrupt flag, so it is
                    // set again here for code further up the thread.
                    Thread.currentThread().interrupt();
                }
                log.error("COULD NOT solve problem " + problemId, e);
            }
        }
        else {
            return new Response<>(Status.NO_CONTENT.getCode(), Status.NO_CONTENT.getMessage() + " [ Solution null ]", null);
        }
        // This is reached only after one of the caught exceptions. The cause is logged, not carried
        // in the response.
        return new Response<>(Status.INTERNAL_SERVER_ERROR.getCode(), Status.INTERNAL_SERVER_ERROR.getMessage(), null);
    }
    @Override
    public void stopSolver() {
        // Does nothing if no job was ever submitted; otherwise it acts on the job from the last
        // startSolver call.
        if(solverJob != null) {
            solverJob.terminateEarly();
        }
    }


    @Override
    public UUID getProblemId() {
        return problemId;
    }

    @Override
    public VehicleRoutingSolution getSolution() {
        // Returns the object passed to the last startSolver call, which by then may hold the
        // time-slot generated vehicles instead of the ones it was given.
        return problem;
    }

    @Override
    public SolverManager<VehicleRoutingSolution, UUID> getSolverManager() {
        return this.solverManager;
    }
    
    /**
     * Passes when the summed maximumCapacity of all vehicles is at least the summed demand, or
     * when the summed current capacity is strictly greater. Example: maximums 100 and 100 with
     * capacities 50 and 30 against demand 150 give 200 >= 150, so it passes. With maximums 60 and
     * 60, 120 >= 150 and 80 > 150 both fail. Each Double is unboxed, so every vehicle and customer
     * needs these values set, and the customer list must not be null.
     */
    private boolean beforeCall(VehicleRoutingSolution problem) {
        double vehicleMaximumCapacity = 0;
        double totalCapacity = 0;
        
        for (Vehicle v : problem.getVehicleList()) {
            vehicleMaximumCapacity += v.getMaximumCapacity();
            totalCapacity += v.getCapacity();
        } 
        
        double totalDemand = 0;
        for (Customer customer : problem.getCustomerList()) {
            totalDemand += customer.getDemand();
        }
        
        return vehicleMaximumCapacity >= totalDemand || totalCapacity > totalDemand;
    }

}
