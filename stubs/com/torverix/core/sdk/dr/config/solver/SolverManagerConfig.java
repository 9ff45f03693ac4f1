/*
 * Stand-in for the dr SDK, which can't be had: OptaPlanner's SolverManagerConfig under the SDK's name.
 */
package com.torverix.core.sdk.dr.config.solver;

/**
 * Settings of a SolverManager; the defaults let it solve as many problems at once as the
 * machine's cores allow.
 */
public class SolverManagerConfig extends org.optaplanner.core.config.solver.SolverManagerConfig {
}
