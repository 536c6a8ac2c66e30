/*
 * Serializable flag recording whether the network-unavailable pane was showing, kept for restore.
 */
package com.vs.appnewsmarket.common;

import java.io.Serializable;

public interface BaseSession extends Serializable {

    boolean isNoNetwork();

    void setNoNetwork(boolean noNetwork);
    
}
