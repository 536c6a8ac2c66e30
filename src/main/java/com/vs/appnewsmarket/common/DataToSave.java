/*
 * Supplies the Bundle key under which a fragment's session is saved and read back.
 */
package com.vs.appnewsmarket.common;

public interface DataToSave {
    
    String getSavedDataId();

}
