/*
 * Declares ad source operations: load it, check loading, execute it.
 */
package com.vs.appnewsmarket.util;

public interface AdProvider {
    void load();
    boolean isLoaded();
    void execute();
}
