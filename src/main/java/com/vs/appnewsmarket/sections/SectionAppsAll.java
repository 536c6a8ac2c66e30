/*
 * Marker subtype of Section that adds no methods; ImplSectionAppsAll implements it.
 */
package com.vs.appnewsmarket.sections;

public interface SectionAppsAll extends Section {

}
