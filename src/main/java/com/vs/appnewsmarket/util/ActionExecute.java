/*
 * Declares a single no-argument action that callers run through execute().
 */
package com.vs.appnewsmarket.util;

public interface ActionExecute {

	void execute();

}
