package com.vs.appnewsmarket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;
import com.vs.appnewsmarket.util.ControlSections;
import com.vs.catalogstub.CatalogServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the launcher: the catalog stand-in behind the proxy setting, the
 * Picasso provider the phone would create, and waiting for loaders.
 */
public final class AppHost {

    private static CatalogServer catalogServer;

    private AppHost() {
    }

    /** Call before the app's first activity starts. */
    public static void start() throws Exception {
        if (catalogServer == null) {
            catalogServer = CatalogServer.startAsProxy(Path.of("stubs/catalog/catalog.json"));
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.vs.appmarket.kenya.com.squareup.picasso");
        // The section list is built once per process; each run starts from the manifest anew.
        Field listSection = ControlSections.class.getDeclaredField("listSection");
        listSection.setAccessible(true);
        listSection.set(null, null);
    }

    /** Lets the main looper run until the condition holds (loaders deliver on the main looper). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached");
    }
}
