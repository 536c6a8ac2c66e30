/*
 * Checks that the category adapter orders categories by app count, largest first, both when built
 * and after more are added. The context is null because only the list is read.
 */
package com.vs.appnewsmarket.appcategories;

import static org.junit.Assert.assertEquals;

import com.vs.appmarket.entity.AppCategory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ListAdapterAppsCategoriesTest {

    private static AppCategory category(String name, long count) {
        AppCategory category = new AppCategory();
        category.setName(name);
        category.setNoOfApps(count);
        return category;
    }

    private static List<String> names(ListAdapterAppsCategories adapter) {
        List<String> names = new ArrayList<>();
        for (AppCategory category : adapter.getListAppCategory()) {
            names.add(category.getName());
        }
        return names;
    }

    @Test
    public void categoriesStaySortedByCountLargestFirst() {
        // Counts 2, 9 and 5 sort to B, C, A. Adding counts 7 and 1 places D between B and C and
        // puts E last.
        List<AppCategory> list = new ArrayList<>(List.of(category("A", 2), category("B", 9), category("C", 5)));
        ListAdapterAppsCategories adapter = new ListAdapterAppsCategories(null, list);
        assertEquals(List.of("B", "C", "A"), names(adapter));
        adapter.add(List.of(category("D", 7), category("E", 1)));
        assertEquals(List.of("B", "D", "C", "A", "E"), names(adapter));
    }
}
