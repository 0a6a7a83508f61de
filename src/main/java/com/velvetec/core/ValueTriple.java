/*
 * Holds three mutable strings with plain getters and setters; no constructor sets them, so each
 * starts null until its setter is called.
 */
package com.velvetec.core;

public final class ValueTriple {
    private String beta;
    private String gamma;
    private String alpha;

    public final String getAlpha() {
        return alpha;
    }

    public final void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public final String getBeta() {
        return beta;
    }

    public final void setBeta(String beta) {
        this.beta = beta;
    }

    public final String getGamma() {
        return gamma;
    }

    public final void setGamma(String gamma) {
        this.gamma = gamma;
    }
}
