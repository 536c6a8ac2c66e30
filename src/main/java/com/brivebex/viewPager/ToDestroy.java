/*
 * Package-private contract for anything exposing one object through getObject.
 */
package com.brivebex.viewPager;

interface ToDestroy {
    Object getObject();
}
