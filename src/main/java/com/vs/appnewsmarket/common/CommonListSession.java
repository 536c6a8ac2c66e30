/*
 * Serializable state of an infinite list: the saved scroll-listener counters, the page limit and
 * the scroll flag. These are kept with the list JSON and grid position so CommonView can rebuild
 * the list after recreation.
 */
package com.vs.appnewsmarket.common;

import java.io.Serializable;

public interface CommonListSession extends Serializable, BaseListSession {

    Integer getBufferItemCount();

    void setBufferItemCount(Integer bufferItemCount);

    Integer getCurrentPage();

    void setCurrentPage(Integer currentPage);

    Integer getItemCount();

    void setItemCount(Integer itemCount);

    boolean isLoading();

    void setLoading(boolean loading);

    Integer getPages();

    void setPages(Integer pages);

    boolean isScrollSaved();

    void setScrollSaved(boolean scrollSaved);

}
