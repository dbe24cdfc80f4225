/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry here serves: only what the project calls.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final double ecpm;

    public ATAdInfo(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }
}
