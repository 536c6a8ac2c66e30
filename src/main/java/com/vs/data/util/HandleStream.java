/*
 * Function type that turns a response stream into a parsed result.
 */
package com.vs.data.util;

import java.io.InputStream;

@FunctionalInterface
interface HandleStream<T> {
    T handle(InputStream inputStream);
}
