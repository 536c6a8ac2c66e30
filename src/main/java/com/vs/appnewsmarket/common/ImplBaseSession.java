/*
 * Implements the session by storing a single no-network flag that callers set and read through the
 * accessors.
 */
package com.vs.appnewsmarket.common;

public class ImplBaseSession implements BaseSession {
    private static final long serialVersionUID = 7876262175209569053L;

    private boolean noNetwork;

    @Override
    public boolean isNoNetwork() {
        return noNetwork;
    }

    @Override
    public void setNoNetwork(boolean noNetwork) {
        this.noNetwork = noNetwork;
    }
}
