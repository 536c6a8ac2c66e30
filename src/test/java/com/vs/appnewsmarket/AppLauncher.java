/*
 * Opens the main screen inside Robolectric with native graphics and waits until the tab on screen
 * has list rows and each row's picture is drawn. It then prints the action bar title, the tab
 * strip and every item title, and renders the whole window to a PNG. listOnScreen finds the grid
 * of the current tab, and picturesArrived decides when the screen is ready to draw. Both are
 * polled through AppHost.waitFor, so AppHost.start has to run first.
 */
package com.vs.appnewsmarket;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Starts the app as a user would, with Robolectric as its host (not a test, and it asserts
 * nothing): the catalog stand-in, MainActivity from the launcher, then it prints what the screen
 * shows and writes target/screenshot.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppHost.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The two waits run in order: first a non-empty list, then its pictures. picturesArrived
        // needs a non-null list, which the first wait guarantees.
        AppHost.waitFor(() -> listOnScreen(pager) != null && listOnScreen(pager).getCount() > 0);
        AppHost.waitFor(() -> picturesArrived(listOnScreen(pager)));

        StringBuilder tabs = new StringBuilder();
        // Brackets mark the current page and spaces pad the others, so with the first page current
        // the line reads "[News] Apps  New apps  Games ...".
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.append(i == pager.getCurrentItem() ? "[" : " ").append(pager.getAdapter().getPageTitle(i))
                    .append(i == pager.getCurrentItem() ? "]" : " ");
        }
        System.out.println(activity.getSupportActionBar().getTitle());
        System.out.println("tabs: " + tabs);
        Adapter list = listOnScreen(pager).getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are read through reflection because the grid may hold either news or app
            // entries. An item type without a public getTitle throws NoSuchMethodException.
            Method getTitle = list.getItem(i).getClass().getMethod("getTitle");
            System.out.println("  " + getTitle.invoke(list.getItem(i)));
        }

        View window = activity.getWindow().getDecorView();
        // Measuring and laying out the window again at its own size with EXACTLY gives every view
        // its bounds before it is drawn into a bitmap of the same size.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist. The quality argument is ignored for PNG, which is lossless.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /** The news or app list of the tab on screen, once that tab has a view. */
    private static AdapterView<?> listOnScreen(ViewPager pager) {
        // Tries the news grid id, then the apps grid id, and returns the first one found. It
        // returns null when the fragment's view holds neither, as on the categories or devices
        // tab, so the caller's wait keeps polling.
        Fragment fragment = AppHost.page(pager, pager.getCurrentItem());
        for (int id : new int[] {R.id.GridViewNewsList, R.id.GridViewAppsList}) {
            AdapterView<?> list = AppHost.list(fragment, id);
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Whether each row on screen shows its picture. */
    private static boolean picturesArrived(AdapterView<?> list) {
        // Each row is checked for both picture ids, and an id the row lacks is skipped. A single
        // ImageView still without a drawable makes the answer false.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.ImageViewIdNewsItemTitle, R.id.ImageViewAppFilterIconId}) {
                ImageView picture = list.getChildAt(i).findViewById(id);
                if (picture != null && picture.getDrawable() == null) {
                    return false;
                }
            }
        }
        // An empty list yields false, so the wait goes on until rows are laid out.
        return list.getChildCount() > 0;
    }
}
