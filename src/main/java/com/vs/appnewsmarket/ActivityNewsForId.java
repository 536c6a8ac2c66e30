/*
 * Opens a single news item from a VIEW intent link. The news id is parsed from the link's last
 * path segment before ActivityNews sets up. getAppParams then replaces the intent extras with a
 * one-item NewsList carrying that id, so the inherited pager shows only that item and never loads
 * more.
 */
package com.vs.appnewsmarket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.vs.appmarket.entity.News;
import com.vs.appmarket.entity.NewsList;
import com.vs.appmarket.entity.SearchData;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.data.util.ControlGson;

import java.util.ArrayList;
import java.util.List;

public class ActivityNewsForId extends ActivityNews {

    private static final String HOME = "home";

    private long newsIdParam;

    /**
     * Returns the text after '?' in the last path segment when that segment starts with
     * "appsandnews", so ".../appsandnews?42" gives "42". Any other segment gives HOME, and a
     * matching segment with no '?' throws inside and yields "".
     */
    private static String getNewsId(final String dataString) {
        try {
            String lastPathSegment = dataString.substring(dataString.lastIndexOf('/') + 1);
            String newsId;
            if (lastPathSegment.startsWith("appsandnews")) {
                newsId = lastPathSegment.split("\\?")[1];
            } else {
                newsId = HOME;
            }
            return newsId;
        } catch (final RuntimeException e) {
            ControlLibsAndAds.logException(e);
        }
        return "";
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Both flags are still true while ActivityNews.initCreate runs its ad setup; getAppParams,
        // called right after that, sets them back to false.
        ControlLibsAndAds.disableAds = true;
        ControlLibsAndAds.disableAppRater = true;

        MainActivity.initFullScreen(this);

        // Must run before super.onCreate, because that call reaches getAppParams, which reads
        // newsIdParam.
        onNewIntent(getIntent());

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        final String action = intent.getAction();
        final String dataString = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && (null != dataString)) {
            String newsId = getNewsId(dataString);

            if ((!HOME.equals(newsId)) && (null == newsId)) {
                Toast.makeText(this, "News text not found for: " + dataString, Toast.LENGTH_LONG).show();
            }
            if ((null != newsId) && (newsId.isEmpty())) {
                Toast.makeText(this, "News text not found for: " + dataString, Toast.LENGTH_LONG).show();
            } else {
                try {
                    if(null != newsId) {
                        // A non-numeric id such as HOME ends in a NumberFormatException and an id
                        // of 0.
                        newsIdParam = Long.parseLong(newsId);
                    } else {
                        newsIdParam = 0;
                    }
                } catch (NumberFormatException e) {
                    newsIdParam = 0;
                }
            }
        }
    }

    @Override
    protected Bundle getAppParams() {
        final Bundle params = new Bundle();

        // Set here because this runs inside the inherited setup, before any page can trigger
        // loadMoreNews.
        singleAppMode = true;

        final List<News> newsData = new ArrayList<>();
        final News newsItem = new News();
        newsItem.setId(newsIdParam);
        newsData.add(newsItem);
        final NewsList newsList = new NewsList();
        final SearchData searchData = new SearchData();
        // Page 1 with no total page count, so only singleAppMode keeps ActivityNews from asking
        // for page 2.
        searchData.setPage(1);
        newsList.setSearchData(searchData);
        newsList.setListNews(newsData);

        final String newsJsonText = ControlGson.toJson(newsList);
        params.putString("data", newsJsonText);
        params.putInt("index", 0);

        ControlLibsAndAds.disableAds = false;
        ControlLibsAndAds.disableAppRater = false;

        return params;
    }
}
