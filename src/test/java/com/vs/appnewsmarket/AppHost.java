package com.vs.appnewsmarket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.vs.appnewsmarket.util.ControlSections;
import com.vs.catalogstub.CatalogServer;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the launcher: the catalog stand-in behind the proxy setting, the
 * Picasso provider the phone would create, and waiting for loaders.
 */
public final class AppHost {

    /**
     * One turn of the main looper: the host's clock goes on with real time, so delayed work (such
     * as Picasso's batched deliveries) runs as on a phone.
     */
    private static final Duration STEP = Duration.ofMillis(10);

    /**
     * Started once per process and kept for every later test.
     */
    private static CatalogServer catalogServer;

    private AppHost() {
    }

    /** Call before the app's first activity starts. */
    public static void start() throws Exception {
        if (catalogServer == null) {
            catalogServer = CatalogServer.start(Path.of("stubs/catalog/catalog.json"));
        }
        // The app's plain http goes through the stand-in as its proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is set again because an earlier test may have left it unreachable.
        catalogReachable(true);
        // Picasso.get needs its provider; the host makes it as a phone would when the app starts.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.vs.appmarket.kenya.com.squareup.picasso");
        // The section list is built once per process; each run starts from the manifest anew.
        Field listSection = ControlSections.class.getDeclaredField("listSection");
        listSection.setAccessible(true);
        // Clearing the cached list makes the next use build it again.
        listSection.set(null, null);
    }

    /** Lets the main looper run until the condition holds (loaders deliver on the main looper). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After 15 s the wait fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        do {
            // The looper runs before the check, so even an always-true condition gets one turn.
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (condition.getAsBoolean()) {
                return;
            }
            // A real sleep lets the background threads go on; running the looper does not run
            // them.
            Thread.sleep(STEP.toMillis());
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached");
    }

    /**
     * Lets every load that the test started, lists and pictures, finish and deliver while its
     * activities still live, so no late result reaches the next test. Call it after each test
     * that starts activities.
     */
    public static void finish() throws Exception {
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        // Three quiet checks in a row, about 30 ms, count as done, and any busy check resets the
        // count. After 15 s it returns without failing.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            quiet = loading() ? 0 : quiet + 1;
            Thread.sleep(STEP.toMillis());
        }
    }

    /** Whether the loaders, Universal Image Loader or Picasso still have work on their threads. */
    private static boolean loading() throws ReflectiveOperationException {
        Object engine = field(ImageLoader.getInstance(), "engine");
        Object dispatcher = field(Picasso.get(), "dispatcher");
        // A null engine means Universal Image Loader has no executors to check. Picasso counts as
        // busy while it has hunters or undelivered batches.
        return busy(AsyncTask.THREAD_POOL_EXECUTOR) || engine != null && (busy(field(engine, "taskDistributor"))
                || busy(field(engine, "taskExecutor")) || busy(field(engine, "taskExecutorForCachedImages")))
                || !((Map<?, ?>) field(dispatcher, "hunterMap")).isEmpty() || !((List<?>) field(dispatcher, "batch")).isEmpty();
    }

    private static boolean busy(Object executor) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) executor;
        // A pool that does not exist yet counts as idle; queued tasks count as busy even when none
        // are running.
        return pool != null && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only the class itself, so these fields must be declared on the
        // runtime class.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The fragment of a pager's page. */
    public static Fragment page(ViewPager pager, int position) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** Waits until the pager's page at the position shows its content, and returns its view. */
    public static View shown(ViewPager pager, int position, int contentId) throws InterruptedException {
        Fragment page = page(pager, position);
        // The view is null until the fragment creates it, so that is checked first.
        waitFor(() -> page.getView() != null && page.getView().findViewById(contentId).getVisibility() == View.VISIBLE);
        return page.getView();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list or grid of a fragment's view, once it has one. */
    public static AdapterView<?> list(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.findViewById(id);
    }

    /** Waits until the list holds items, and returns it. */
    public static AdapterView<?> loaded(Fragment fragment, int id) throws InterruptedException {
        waitFor(() -> list(fragment, id) != null && list(fragment, id).getCount() > 0);
        return list(fragment, id);
    }

    /** Taps a row of a list, as a user would, and returns the activity intent it started. */
    public static Intent tap(Activity activity, AdapterView<?> list, int position) {
        // getChildAt counts only the children on screen, so the position must be visible. The
        // position is also passed as the id.
        list.performItemClick(list.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Points the app's http at a port where nothing listens, or back at the stand-in. */
    public static void catalogReachable(boolean reachable) {
        // Port 9 serves as the port where nothing listens. This needs start to have run first,
        // since catalogServer is null before that.
        System.setProperty("http.proxyPort", reachable ? String.valueOf(catalogServer.port()) : "9");
    }
}
