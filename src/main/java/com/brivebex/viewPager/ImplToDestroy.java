/*
 * Wraps one object, set once in the constructor, and returns it unchanged.
 */
package com.brivebex.viewPager;

class ImplToDestroy implements ToDestroy {

    private final Object object;

    ImplToDestroy(Object object) {
        this.object = object;
    }

    @Override
    public Object getObject() {
        return object;
    }
}
