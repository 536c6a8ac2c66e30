package com.vs.appnewsmarket;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A test that runs the app with its host: the catalog stand-in before, its loads settled after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {

    @Before
    public void startHost() throws Exception {
        AppHost.start();
    }

    /**
     * Settles the loads still running, so none spill into the next test.
     */
    @After
    public void settleLoads() throws Exception {
        AppHost.finish();
    }
}
