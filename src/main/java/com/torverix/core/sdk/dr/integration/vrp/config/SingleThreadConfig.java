package com.torverix.core.sdk.dr.integration.vrp.config;

/**
 * Config single thread.
 *
 */
public class SingleThreadConfig {

}
