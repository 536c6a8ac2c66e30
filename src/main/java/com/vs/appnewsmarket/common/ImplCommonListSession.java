/*
 * Adds the paging and infinite-scroll fields to the base list session: buffer item count, current
 * page, item count, page count, a loading flag and a scroll-saved flag. Each accessor only stores
 * or returns its value, with no checks and no links between the fields. Any rules about how the
 * fields relate, such as the current page not passing the page count, have to be kept by the
 * callers.
 */
package com.vs.appnewsmarket.common;

/**
 * List session with the paging and infinite-scroll state that CommonView saves and restores.
 */
public class ImplCommonListSession extends ImplBaseListSession implements CommonListSession {
    private static final long serialVersionUID = 1L;

    /**
     * The Integer fields stay null until set, so a reader must tell "never set" apart from zero,
     * while the two booleans start as false.
     */
    private Integer bufferItemCount;
    private Integer currentPage;
    private Integer itemCount;
    private boolean loading;
    private Integer pages;
    private boolean scrollSaved;

    @Override
    public Integer getBufferItemCount() {
        return bufferItemCount;
    }

    @Override
    public void setBufferItemCount(Integer bufferItemCount) {
        this.bufferItemCount = bufferItemCount;
    }

    @Override
    public Integer getCurrentPage() {
        return currentPage;
    }

    @Override
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public Integer getItemCount() {
        return itemCount;
    }

    @Override
    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public Integer getPages() {
        return pages;
    }

    @Override
    public void setPages(Integer pages) {
        this.pages = pages;
    }

    @Override
    public boolean isScrollSaved() {
        return scrollSaved;
    }

    @Override
    public void setScrollSaved(boolean scrollSaved) {
        this.scrollSaved = scrollSaved;
    }
}
