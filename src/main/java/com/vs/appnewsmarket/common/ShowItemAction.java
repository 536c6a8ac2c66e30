/*
 * A callback that shows the item at a given list position.
 */
package com.vs.appnewsmarket.common;

interface ShowItemAction {
    void showItem(int position);
}
