/*
 * Shows one news item. onCreateView inflates the page and keeps the "news" argument, and
 * onActivityCreated starts loader 0 with a bundle holding that argument's id. onCreateLoader shows
 * the progress and returns a LoaderNewsItem. onLoadFinished stores the result, hides the progress,
 * and then either fills the views or tells ControlBaseSessionFragment there is no data. onStart
 * forces a reload while no item has arrived. Session state is saved and restored through
 * ControlBaseSessionFragment, which gets this fragment as its BaseSessionFragment.
 */
package com.vs.appnewsmarket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.vs.appmarket.entity.News;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.common.BaseSession;
import com.vs.appnewsmarket.common.BaseSessionFragment;
import com.vs.appnewsmarket.common.ControlBaseSessionFragment;
import com.vs.appnewsmarket.newslist.ListAdapterNews;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.data.util.LoaderNewsItem;

/**
 * One news item: loads it by the id of the "news" argument and shows its title, date, source,
 * image and HTML text.
 */
public class FragmentNewsItem2 extends Fragment implements LoaderManager.LoaderCallbacks<News>,
        BaseSessionFragment<News> {

    /**
     * Kept from initLoader so that onStart can force the load again.
     */
    private Loader<News> loader;
    /**
     * Only its id is used, to build the loader bundle. The "news" argument must therefore be
     * present, or createBundleForLoader fails.
     */
    private News newsSummary;
    /**
     * Stays null until a load returns an item, and onStart checks it to decide whether to reload.
     */
    private News news;
    private BaseSession baseSession;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_news_item, container, false);
        Bundle arguments = getArguments();
        newsSummary = (News) (arguments != null ? arguments.get("news") : null);
        ControlBaseSessionFragment.initOnCreate(savedInstanceState, view, this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ControlBaseSessionFragment.onSaveInstanceState(outState, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with id 0 if there is one, in which case the new
        // bundle is ignored.
        loader = LoaderManager.getInstance(this).initLoader(0, createBundleForLoader(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads until an item has arrived, so a failed load is tried again on the next start.
        if (loader != null && news == null) {
            loader.forceLoad();
        }
    }

    @Override
    public Bundle createBundleForLoader() {
        Bundle bundle = new Bundle();
        // putLong unboxes the Long id, so a null id throws a NullPointerException here.
        bundle.putLong("newsid", newsSummary.getId());
        return bundle;
    }

    @Override
    public Loader<News> onCreateLoader(int id, Bundle args) {
        // The progress is shown before the loader is returned, so it is already visible when
        // loading starts.
        showProgress();
        return new LoaderNewsItem(getActivity(), args);
    }

    /**
     * Shows the progress and hides old content while loading.
     */
    void showProgress() {
        ControlGridProgress.showProgress(this);
        View view = getView();
        if (view != null) {
            // INVISIBLE rather than GONE keeps the layout's space while the old content is hidden.
            view.findViewById(R.id.LinearLayoutNewsItem).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadFinished(Loader<News> loader, News news) {
        // A null result is stored as well, so the next onStart tries the load again.
        this.news = news;
        ControlGridProgress.hideProgress(this);
        if (news != null) {
            ControlBaseSessionFragment.haveData(this);
            handleNewsData(news, getView());
        } else {
            ControlBaseSessionFragment.haveNoData(this);
        }
    }

    private void handleNewsData(News news, View view) {
        ((TextView) view.findViewById(R.id.TextViewIdNewsItemTitle)).setText(news.getTitle());
        ((TextView) view.findViewById(R.id.TextViewIdNewsItemDate)).setText(news.getDate());
        ((TextView) view.findViewById(R.id.TextViewIdNewsItemSource)).setText(news.getSource());
        ImageView imageView = view.findViewById(R.id.ImageViewIdNewsItemTitle);
        ListAdapterNews.setImageViewIconInNews(getActivity(), imageView, news.getImage());
        // A null text is replaced by an empty string before fromHtml is called.
        String text = news.getText();
        ((TextView) view.findViewById(R.id.TextViewIdNewsItemText)).setText(ControlVisionHtml.fromHtml(text != null ? text : ""));
        // This undoes the hiding done by showProgress, only after every field has been filled.
        view.findViewById(R.id.LinearLayoutNewsItem).setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaderReset(Loader<News> loader) {
        // A reset only hides the progress and leaves the views as they are.
        ControlGridProgress.hideProgress(this);
    }

    @Override
    public BaseSession getBaseSession() {
        return baseSession;
    }

    @Override
    public void setBaseSession(BaseSession baseSession) {
        this.baseSession = baseSession;
    }

    @Override
    public LoaderManager.LoaderCallbacks<News> getCallbacks() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getSavedDataId() {
        return "newssession";
    }
}
