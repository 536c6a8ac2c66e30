/*
 * Checks how the ControlGson loaders treat JSON of the wrong shape or no JSON at all: each list
 * loader shown here gives null except the news list loader, which still gives an object, the
 * single-item loaders give null for an HTML stream and for null, and a minimal object loads with
 * its title.
 */
package com.vs.data.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class ControlGsonTest {

    @Test
    public void badJsonGivesNoListOrAnEmptyNewsList() {
        assertNull(ControlGson.loadApplicationSummaryList("{\"listApplicationSummary\": 5"));
        assertNull(ControlGson.loadAppCategoryList("[1, 2]"));
        assertNull(ControlGson.loadPhoneSummaryList("{\"listPhoneSummary\": \"x\"}"));
        assertNotNull(ControlGson.loadNewsList("{\"listNews\": 7}"));
        assertNull(ControlGson.loadApplication(new ByteArrayInputStream("<html>".getBytes(StandardCharsets.UTF_8))));
        assertNull(ControlGson.loadNews(null));
        assertEquals("Pocket", ControlGson.loadApplication(new ByteArrayInputStream(
                "{\"title\": \"Pocket\"}".getBytes(StandardCharsets.UTF_8))).getTitle());
    }
}
