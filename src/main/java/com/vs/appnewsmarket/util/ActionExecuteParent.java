/*
 * Forwards execute() to the child action when one is set, otherwise does nothing.
 */
package com.vs.appnewsmarket.util;

public class ActionExecuteParent implements ActionExecute {
	ActionExecute actionExecuteChild;
	
	public void execute() {
		if(actionExecuteChild!=null) {
			actionExecuteChild.execute();
		}
	}

}
