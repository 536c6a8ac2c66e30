/*
 * Converts the catalog entity types to and from JSON with Gson, reading either strings or UTF-8
 * response streams. The loaders pass the stream readers to ControlCommonLoadData.loadData as
 * HandleStream functions, so a null returned here on failure becomes the loader's result. Each
 * call builds a fresh default Gson, so no state is shared between calls or threads.
 */
package com.vs.data.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.vs.appmarket.entity.AppCategoryList;
import com.vs.appmarket.entity.Application;
import com.vs.appmarket.entity.ApplicationSummaryList;
import com.vs.appmarket.entity.News;
import com.vs.appmarket.entity.NewsList;
import com.vs.appmarket.entity.Phone;
import com.vs.appmarket.entity.PhoneSummaryList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ControlGson {

    private ControlGson() {
    }

    public static String toJson(AppCategoryList categoryList) {
        return createGson().toJson(categoryList);
    }

    /**
     * Returns null on malformed JSON. The stream variant below also returns null on failure, and
     * on a null stream.
     */
    public static AppCategoryList loadAppCategoryList(String jsonString) {
        try {
            return createGson().fromJson(jsonString, AppCategoryList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static AppCategoryList loadAppCategoryList(InputStream inputStream) {
        return load(inputStream, AppCategoryList.class, createGson());
    }

    public static String toJson(PhoneSummaryList phoneSummaryList) {
        return createGson().toJson(phoneSummaryList);
    }

    public static PhoneSummaryList loadPhoneSummaryList(String jsonString) {
        try {
            return createGson().fromJson(jsonString, PhoneSummaryList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PhoneSummaryList loadPhoneSummaryList(InputStream inputStream) {
        return load(inputStream, PhoneSummaryList.class, createGson());
    }

    public static String toJson(NewsList newsList) {
        return createGson().toJson(newsList);
    }

    public static NewsList loadNewsList(String jsonString) {
        try {
            return createGson().fromJson(jsonString, NewsList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Unlike the other string readers, a malformed news list gives an empty NewsList rather
        // than null, so callers of this overload get a non-null object on syntax errors.
        return new NewsList();
    }

    public static NewsList loadNewsList(InputStream inputStream) {
        return load(inputStream, NewsList.class, createGson());
    }

    public static String toJson(ApplicationSummaryList applicationSummaryList) {
        return createGson().toJson(applicationSummaryList);
    }

    public static ApplicationSummaryList loadApplicationSummaryList(String jsonString) {
        try {
            return createGson().fromJson(jsonString, ApplicationSummaryList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ApplicationSummaryList loadApplicationSummaryList(InputStream inputStream) {
        return load(inputStream, ApplicationSummaryList.class, createGson());
    }

    public static Application loadApplication(InputStream inputStream) {
        return load(inputStream, Application.class, createGson());
    }

    public static News loadNews(InputStream inputStream) {
        return load(inputStream, News.class, createGson());
    }

    public static Phone loadPhone(InputStream inputStream) {
        return load(inputStream, Phone.class, createGson());
    }

    /**
     * Shared stream reader. A null stream short-circuits to null, and any exception from decoding
     * or parsing is printed and also becomes null. It does not close the stream; loadData does.
     */
    private static <T> T load(InputStream inputStream, Class<T> type, Gson gson) {
        if (inputStream != null) {
            try {
                // The reader decodes as UTF-8 regardless of any charset the server declares.
                return gson.fromJson(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A new default Gson per call: no custom adapters, and toJson leaves null fields out of its
     * output.
     */
    private static Gson createGson() {
        return new GsonBuilder().create();
    }

}
