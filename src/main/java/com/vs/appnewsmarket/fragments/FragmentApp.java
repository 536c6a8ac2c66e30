/*
 * Shows the detail page for one app. onCreateView reads the ApplicationSummary argument, binds
 * every view field and hooks the scroll listener that shows or hides the action bar.
 * onActivityCreated starts loader 0 with the summary's id, and onStart forces a load while no
 * Application has arrived. onLoadFinished stores the result and, when it is not null, fills the
 * page through handleAppData, which also builds the detail rows, screenshots, reviews and the
 * install, open and remove buttons. Saving and restoring state go to ControlBaseSessionFragment,
 * which gets the session, callbacks and fragment back through the BaseSessionFragment methods.
 */
package com.vs.appnewsmarket.fragments;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.VisionObservableScrollView;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.squareup.picasso.Picasso;
import com.vs.appmarket.entity.AppReview;
import com.vs.appmarket.entity.Application;
import com.vs.appmarket.entity.ApplicationSummary;
import com.vs.appnewsmarket.ActivityAppScreen;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.appdetails.AppDetail;
import com.vs.appnewsmarket.appdetails.ControlAppNoOfRatings;
import com.vs.appnewsmarket.common.BaseSession;
import com.vs.appnewsmarket.common.BaseSessionFragment;
import com.vs.appnewsmarket.common.ControlBaseSessionFragment;
import com.vs.appnewsmarket.util.ControlAppData;
import com.vs.appnewsmarket.util.ControlGridProgress;
import com.vs.appnewsmarket.util.ControlLibsAndAds;
import com.vs.data.util.LoaderApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * AppItem fragment: holds the details of application.
 */
public class FragmentApp extends Fragment implements LoaderManager.LoaderCallbacks<Application>,
        BaseSessionFragment<Application> {


    /**
     * A loaded price equal to this text shows the install label instead of the price in
     * handleInstallOpenRemove.
     */
    public static final String FREE = "Free";
    /**
     * Height in dp of each screenshot thumbnail. dipToPixels turns it into pixels for Picasso's
     * resize.
     */
    private static final int DIP_VALUE = 70;
    /**
     * Set from the "app" argument in onCreateView. createBundleForLoader reads its id, so it must
     * be set before onActivityCreated.
     */
    private ApplicationSummary applicationSummary;
    private TextView textViewIdAppItemTitle;
    private TextView textViewIdAppItemDeveloper;
    private TextView textViewIdAppItemRating;
    private TextView textViewIdAppItemRatingText;
    private TextView textViewIdAppItemDownloads;
    private TextView textViewIdAppItemDownloadsText;
    private TextView textViewIdAppItemRatingMod;
    private TextView textViewIdAppItemRatingModText;
    private TextView textViewIdAppItemVotes;
    private TextView textViewIdAppItemVotesText;
    private TextView textViewIdAppItemSize;
    private TextView textViewIdAppItemSizeText;
    private TextView textViewIdAppItemVersion;
    private TextView textViewIdAppItemVersionText;
    private ExpandableTextView expandableTextViewDescription;
    private ExpandableTextView expandableTextViewNew;
    private ImageView imageViewAppItemIconIdView;
    private LinearLayout linearLayoutAppItemDetails;
    /**
     * Kept from initLoader so onStart can force a load.
     */
    private Loader<Application> loader;
    /**
     * Null until a load finishes with data, and onStart checks exactly that.
     */
    private  Application application;
    private Button buttonIdAppItemRemove;
    private TextView textViewIdAppItemInstallOrOpen;
    private Button buttonIdAppItemInstallOrOpen;
    private ImageView imageViewIdAppItemVideo;
    private FrameLayout frameLayoutIdAppItemVideo ;


    /**
     * Rebuilds the reviews section. It returns without touching the layout when the review list is
     * null or empty, or when the container or the activity is missing. Otherwise it clears the
     * container and inflates one row per review, showing missing author, date, title or text as
     * empty strings.
     */
    @SuppressWarnings("deprecation")
    private static void handleReviews(View view, FragmentApp fragment, Application application) {

        List<AppReview> listReview = application.getListReview();
        if (listReview == null) {
            return;
        }
        if (listReview.isEmpty()) {
            return;
        }

        LinearLayout linearLayoutReviews = view.findViewById(R.id.LinearLayoutAppItemReviews);
        if (linearLayoutReviews == null) {
            return;
        }

        // Cleared first so a repeated load replaces the rows instead of adding a second set.
        linearLayoutReviews.removeAllViews();

        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        for (AppReview appReview : listReview) {
            // With attachToRoot false the row gets the container's layout params but is only added
            // at the end of the loop, after all its fields are set.
            LinearLayout item = (LinearLayout) inflater.inflate(R.layout.page_app_item_review, linearLayoutReviews, false);

            ImageView imageView = item.findViewById(R.id.IVIdAppItemReview);
            if (imageView != null) {
                String userImage = appReview.getUserImage();
                if ((userImage != null) && (!userImage.isEmpty())) {
                    // A Picasso failure is logged, so one bad avatar URL does not stop the rest of
                    // the reviews from being built.
                    try {
                        Picasso.get().load(userImage).into(imageView);
                    } catch (RuntimeException e) {
                        ControlLibsAndAds.logException(e);
                    }
                }
            }

            TextView textView = item.findViewById(R.id.TVAppReviewUser);
            if (textView != null) {
                String author = appReview.getAuthor();
                if (author == null) {
                    author = "";
                }
                textView.setText(author);
            }

            textView = item.findViewById(R.id.TVAppReviewDate);
            if (textView != null) {
                String date = appReview.getDate();
                if (date == null) {
                    date = "";
                }
                textView.setText(date);
            }

            textView = item.findViewById(R.id.TVAppReviewTitle);
            if (textView != null) {
                String title = appReview.getTitle();
                if (title == null) {
                    title = "";
                }
                textView.setText(title);
            }

            textView = item.findViewById(R.id.TVAppReviewDescr);
            if (textView != null) {
                String descr = appReview.getText();
                if (descr == null) {
                    descr = "";
                }
                textView.setText(descr);
            }
            linearLayoutReviews.addView(item);
        }
    }

    /**
     * Uses the text label when one is present, otherwise the value of getLabelId. Both get ": "
     * appended, e.g. label "Size" becomes "Size: ".
     */
    private static void setLabel(AppDetail appDetail, TextView textView) {
        String label = appDetail.getLabel();
        if (label != null) {
            textView.setText(label + ": ");
        } else {
            textView.setText(appDetail.getLabelId() + ": ");
        }
    }


    /**
     * convert dp to px
     */
    private static int dipToPixels(Context context) {
        // applyDimension multiplies by the display density and the cast truncates. For example, 70
        // dp at density 2.625 is 183.75, which gives 183 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FragmentApp.DIP_VALUE, context.getResources().getDisplayMetrics());
    }

    ///////////////////////////////////////////////////////////////////////
    // inflate

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.page_app_item, viewGroup, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // createBundleForLoader reads this summary, so the fragment needs the "app" argument.
            applicationSummary = (ApplicationSummary) arguments.get("app");
        }

        imageViewIdAppItemVideo = view.findViewById(R.id.ImageViewIdAppItemVideo);
        frameLayoutIdAppItemVideo = view.findViewById(R.id.FrameLayoutIdAppItemVideo);

        imageViewAppItemIconIdView = view.findViewById(R.id.ImageViewAppItemIconId);

        textViewIdAppItemTitle = view.findViewById(R.id.TextViewIdAppItemTitle);
        textViewIdAppItemDeveloper = view.findViewById(R.id.TextViewIdAppItemDeveloper);
        textViewIdAppItemRating = view.findViewById(R.id.TextViewIdAppItemRating);
        textViewIdAppItemDownloads = view.findViewById(R.id.TextViewIdAppItemDownloads);

        textViewIdAppItemRatingText = view.findViewById(R.id.TextViewIdAppItemRatingText);
        textViewIdAppItemDownloadsText = view.findViewById(R.id.TextViewIdAppItemDownloadsText);
        textViewIdAppItemRatingMod = view.findViewById(R.id.TextViewIdAppItemRatingMod);
        textViewIdAppItemRatingModText = view.findViewById(R.id.TextViewIdAppItemRatingModText);

        textViewIdAppItemVotes = view.findViewById(R.id.TextViewIdAppItemVotes);
        textViewIdAppItemVotesText = view.findViewById(R.id.TextViewIdAppItemVotesText);

        textViewIdAppItemSize = view.findViewById(R.id.TextViewIdAppItemSize);
        textViewIdAppItemSizeText = view.findViewById(R.id.TextViewIdAppItemSizeText);

        textViewIdAppItemVersion = view.findViewById(R.id.TextViewIdAppItemVersion);
        textViewIdAppItemVersionText = view.findViewById(R.id.TextViewIdAppItemVersionText);
        expandableTextViewDescription = view.findViewById(R.id.TextViewDescr);
        expandableTextViewNew = view.findViewById(R.id.TextViewDescrNew);

        buttonIdAppItemRemove = view.findViewById(R.id.ButtonIdAppItemRemove);
        buttonIdAppItemInstallOrOpen = view.findViewById(R.id.ButtonIdAppItemInstallOrOpen);

        textViewIdAppItemInstallOrOpen = view.findViewById(R.id.TextViewIdAppItemInstallOrOpen);

        linearLayoutAppItemDetails = view.findViewById(R.id.LinearLayoutAppItemDetails);

        VisionObservableScrollView scrollView = view.findViewById(R.id.ScrollViewAppItem);

        scrollView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY) {
                // The activity can be gone while scroll events still arrive, and then nothing is
                // done.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                ActionBar actionBar = activity.getActionBar();
                if (actionBar == null) {
                    return;
                }
                // show the action bar near the top, hide it once scrolled down
                // Between 5 and 200 px nothing changes, so the bar does not flicker near a single
                // threshold.
                if (5 > scrollY) {
                    if (!actionBar.isShowing()) {
                        actionBar.show();
                    }
                    return;
                }
                if (200 < scrollY) {
                    if (actionBar.isShowing()) {
                        actionBar.hide();
                    }
                }
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent() {
            }
        });
        // Runs after every view field is bound. It passes the saved state, the new view and this
        // fragment to the shared session helper.
        ControlBaseSessionFragment.initOnCreate(savedInstanceState, view, this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The shared helper writes into the same bundle after the superclass has saved its own
        // state.
        ControlBaseSessionFragment.onSaveInstanceState(outState, this);
    }

    @Override
    public BaseSession getBaseSession() {
        return baseSession;
    }

    @Override
    public void setBaseSession(BaseSession baseSession) {
        this.baseSession = baseSession;
    }

    /**
     * Session object that the helper reads and replaces through the two accessors above.
     */
    private BaseSession baseSession;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ///////////////////////////////////////////////////////////////////////
        // load the app with 'appid'
        Bundle bundle = createBundleForLoader();
        // initLoader reuses a loader with id 0 that already exists for this fragment, ignoring the
        // new bundle. Otherwise it creates one through onCreateLoader. The returned loader is kept
        // for onStart.
        loader = LoaderManager.getInstance(this).initLoader(0, bundle, this);
    }


    @Override
    public Bundle createBundleForLoader() {
        Bundle bundle = new Bundle();
        // The loader gets only the app id, under the key "appid".
        bundle.putString("appid", applicationSummary.getId());
        return bundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces a load on every start until a result is stored. After a successful load,
        // restarting the fragment does not fetch again.
        if (loader != null && application == null) {
            loader.forceLoad();
        }
    }

    @Override
    public Loader<Application> onCreateLoader(int id, Bundle args) {
        // The progress indicator shows and the content hides until onLoadFinished reveals it.
        // INVISIBLE keeps the layout's space, so the page does not jump.
        ControlGridProgress.showProgress(this);
        //clear initial data
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.LinearLayoutAppItem).setVisibility(View.INVISIBLE);
        }
        final FragmentActivity activity = getActivity();
        return new LoaderApplication(activity, args);
    }

    @Override
    public void onLoadFinished(Loader<Application> appLoader, Application application) {
        // Stored even when null, so the next onStart tries to load again.
        this.application = application;

        ControlGridProgress.hideProgress(this);
        View view = getView();
        // A null result only marks the session as having no data, and the content stays hidden.
        if (application != null) {
            ControlBaseSessionFragment.haveData(this);
            handleAppData(application, view);
        } else {
            ControlBaseSessionFragment.haveNoData(this);
        }
    }

    /**
     * Fills the page from the loaded app in a fixed order: video preview, description and
     * what's-new HTML, icon, title, developer, buttons, rating, downloads, votes, size and
     * version. Then come the detail rows, the screenshots, the rating counts and the reviews, and
     * only then are the content and the action bar revealed.
     */
    private void handleAppData(Application application, View view) {
        String videoImage = application.getVideoImage();
        final FragmentActivity activity = getActivity();
        Picasso picasso = Picasso.get();
        // The video views are only made visible here. Without a video image they keep the
        // visibility the layout gives them.
        if (videoImage != null) {
            imageViewIdAppItemVideo.setVisibility(View.VISIBLE);
            frameLayoutIdAppItemVideo.setVisibility(View.VISIBLE);
            picasso.load(videoImage).into(imageViewIdAppItemVideo);
        }
        String description = application.getDescr();
        if (description == null) {
            description = "";
        }

        // The description is HTML, so it is shown as styled text, and a null description becomes
        // empty text.
        Spanned spanned = ControlVisionHtml.fromHtml( description);
        expandableTextViewDescription.setText(spanned);

        String whatsnew = application.getWhatsnew();
        if (whatsnew == null) {
            whatsnew = "";
        }
        // Removes these two fixed phrases wherever they appear in the what's-new text, before the
        // HTML is rendered.
        whatsnew = whatsnew.replace("Шта је ново", "");
        whatsnew = whatsnew.replace("Прочитајте више", "");

        Spanned whatsnewSpanned = ControlVisionHtml.fromHtml(whatsnew);
        expandableTextViewNew.setText(whatsnewSpanned);

        String image = application.getImage();
        // The placeholder shows until the icon loads or when it fails.
        picasso.load(image).placeholder(R.drawable.appiconplaceholdersmall).into(imageViewAppItemIconIdView);
        String title = application.getTitle();
        textViewIdAppItemTitle.setText(title);

        String author = application.getAuthor();
        textViewIdAppItemDeveloper.setText(author);
        String packageName = application.getPackageName();
        handleInstallOpenRemove(application, activity, packageName);
        // A missing rating counts as 0.0, so both the score and the percentage show zero.
        Double ratingDouble = application.getRating();
        if (ratingDouble == null) {
            ratingDouble = 0.0;
        }
        String rating = String.valueOf(ratingDouble);
        textViewIdAppItemRating.setText(rating);

        String textRating = getString(R.string.app_description_rating);
        textViewIdAppItemRatingText.setText(textRating);

        // Times 20 turns a rating of 5 into 100%. intValue truncates, so 4.25 gives 85 and 4.125
        // gives 82.5, which becomes 82.
        int percent = Double.valueOf(ratingDouble * 20).intValue();
        textViewIdAppItemRatingMod.setText(percent + "%");

        String textRatingMod = getString(R.string.app_description_rating);
        textViewIdAppItemRatingModText.setText(textRatingMod);

        String downloads = application.getDownloads();
        String text = ControlAppData.getDownloadsMark(downloads);
        textViewIdAppItemDownloads.setText(text);

        String textDownloads = getString(R.string.app_description_downloads);
        textViewIdAppItemDownloadsText.setText(textDownloads);

        String votes = application.getVotes();
        String votesMark = ControlAppData.getVotesMark(votes);
        textViewIdAppItemVotes.setText(votesMark);

        String votesText = getString(R.string.app_description_votes);
        textViewIdAppItemVotesText.setText(votesText);


        String filesize = application.getFilesize();
        textViewIdAppItemSize.setText(filesize);

        String sizeText = getString(R.string.app_description_size);
        textViewIdAppItemSizeText.setText(sizeText);


        String version = application.getVersion();
        if (version == null) {
            version = "---";
        }

        // A version longer than six characters is shown as "---", the same as a missing one. For
        // example, "1.2.3" is shown and "10.0.12" (seven characters) is not.
        if (6 < version.length()) {
            textViewIdAppItemVersion.setText("---");
        } else {
            textViewIdAppItemVersion.setText(version);
        }

        String versionText = getString(R.string.app_description_version);
        textViewIdAppItemVersionText.setText(versionText);


        /////////////////////////////////////////////////////////////////////
        // Details

        String category = application.getCategory();
        String updateDate = application.getUpdateDate();
        String website = application.getWebsite();

        // Each entry pairs a label with a value and becomes one row of the details table, in the
        // order added. Votes and downloads go in as raw values, not the formatted marks shown
        // above.
        Collection<AppDetail> collection = new ArrayList<>();

        AppDetail appDetail;
        appDetail = new AppDetail(votesText, votes);
        collection.add(appDetail);

        appDetail = new AppDetail(sizeText, filesize);
        collection.add(appDetail);

        // The category code is turned into a display label with the activity.
        appDetail = new AppDetail(getString(R.string.app_description_category), ControlAppData.getCategoryLabel(category, activity));
        collection.add(appDetail);

        appDetail = new AppDetail(getString(R.string.app_description_update_date), updateDate);
        collection.add(appDetail);

        appDetail = new AppDetail(getString(R.string.app_description_downloads), downloads);
        collection.add(appDetail);

        appDetail = new AppDetail(getString(R.string.app_description_website), website);
        collection.add(appDetail);

        // Cleared so a reload replaces the rows. If the activity is null, no rows are added and
        // the table stays empty.
        linearLayoutAppItemDetails.removeAllViews();
        for (AppDetail detail : collection) {
            if (activity != null) {
                LayoutInflater inflater = activity.getLayoutInflater();
                View detailView = inflater.inflate(R.layout.l_appdetails_item, linearLayoutAppItemDetails, false);
                TextView labelTextView = detailView.findViewById(R.id.TextViewIdAppItemDetailsLabel);
                TextView valueTextView = detailView.findViewById(R.id.TextViewIdAppItemDetailsText);

                setLabel(detail, labelTextView);
                // A null value shows as empty text.
                valueTextView.setText(detail.getValue());

                linearLayoutAppItemDetails.addView(detailView);
            }
        }

        // Screenshots are numbered from 1. Each of the first 15 URLs goes to the image view whose
        // id has the same number, and URLs after the fifteenth are not shown. Views for numbers
        // beyond the list keep their layout visibility.
        List<String> listScreens = application.getListScreens();
        int screenNumber = 0;
        for (String url : listScreens) {
            screenNumber += 1;

            if (1 == screenNumber) {
                ImageView imageView1 = view.findViewById(R.id.ImageViewIdAppItemScreen1);
                initImageScreen( listScreens,  url, imageView1, 1);
            }

            if (2 == screenNumber) {
                ImageView imageView2 = view.findViewById(R.id.ImageViewIdAppItemScreen2);
                initImageScreen( listScreens,  url, imageView2,2);
            }

            if (3 == screenNumber) {
                ImageView    imageView3 = view.findViewById(R.id.ImageViewIdAppItemScreen3);
                initImageScreen( listScreens,  url, imageView3,3);
            }

            if (4 == screenNumber) {
                ImageView imageView4 = view.findViewById(R.id.ImageViewIdAppItemScreen4);
                initImageScreen( listScreens,  url, imageView4,4);
            }

            if (5 == screenNumber) {
                ImageView imageView5 = view.findViewById(R.id.ImageViewIdAppItemScreen5);
                initImageScreen( listScreens,  url, imageView5,5);
            }

            if (6 == screenNumber) {
                ImageView    imageView6 = view.findViewById(R.id.ImageViewIdAppItemScreen6);
                initImageScreen( listScreens,  url, imageView6,6);
            }

            if (7 == screenNumber) {
                ImageView  imageView7 = view.findViewById(R.id.ImageViewIdAppItemScreen7);
                initImageScreen( listScreens,  url, imageView7,7);
            }

            if (8 == screenNumber) {
                ImageView  imageView8 = view.findViewById(R.id.ImageViewIdAppItemScreen8);
                initImageScreen( listScreens,  url, imageView8,8);

            }

            if (9 == screenNumber) {
                ImageView  imageView9 = view.findViewById(R.id.ImageViewIdAppItemScreen9);
                initImageScreen( listScreens,  url, imageView9,9);
            }

            if (10 == screenNumber) {
                ImageView   imageView10 = view.findViewById(R.id.ImageViewIdAppItemScreen10);
                initImageScreen( listScreens,  url, imageView10,10);
            }

            if (11 == screenNumber) {
                ImageView imageView11 = view.findViewById(R.id.ImageViewIdAppItemScreen11);
                initImageScreen( listScreens,  url, imageView11,11);
            }

            if (12 == screenNumber) {
                ImageView   imageView12 = view.findViewById(R.id.ImageViewIdAppItemScreen12);
                initImageScreen( listScreens,  url, imageView12,12);
            }

            if (13 == screenNumber) {
                ImageView  imageView13 = view.findViewById(R.id.ImageViewIdAppItemScreen13);
                initImageScreen( listScreens,  url, imageView13,13);
            }

            if (14 == screenNumber) {
                ImageView   imageView14 = view.findViewById(R.id.ImageViewIdAppItemScreen14);
                initImageScreen( listScreens,  url, imageView14,14);
            }

            if (15 == screenNumber) {
                ImageView  imageView15 = view.findViewById(R.id.ImageViewIdAppItemScreen15);
                initImageScreen( listScreens,  url, imageView15,15);
            }
        }

        // The rating counts and reviews are filled after the fixed fields, and then the content
        // hidden in onCreateLoader becomes visible.
        ControlAppNoOfRatings.handleNoOfRatings(view, this, application);

        handleReviews(view, this, application);

        view.findViewById(R.id.LinearLayoutAppItem).setVisibility(View.VISIBLE);

        // Brings the action bar back in case scrolling hid it before this load.
        ActionBar actionBar = activity != null ? activity.getActionBar() : null;
        if (actionBar != null) {
            if (!actionBar.isShowing()) {
                actionBar.show();
            }
        }
    }

    /**
     * Picks one of three states. Installed with a launch activity gets an Open button that starts
     * the app. Installed without one only changes the button's label. Not installed shows an
     * install or price label whose click opens the store page. The remove button shows only when
     * the app is installed, and the hint text only when it is not.
     */
    private void handleInstallOpenRemove(Application application, final Activity activity, final String packageName) {
        if (ControlAppData.isAppInstalled(packageName, activity)) {
            if (ControlAppData.isAppInstalledAndHaveMainActivity(packageName, activity)) {
                buttonIdAppItemInstallOrOpen.setText(R.string.open_app);
                buttonIdAppItemInstallOrOpen.setOnClickListener(view -> {
                    // Any RuntimeException while launching is logged, so a failed launch does not
                    // crash the page.
                    try {
                        //noinspection ConstantConditions
                        Intent launchIntent = activity.getPackageManager()
                                .getLaunchIntentForPackage(packageName);
                        startActivity(launchIntent);
                    } catch (RuntimeException e) {
                        ControlLibsAndAds.logException(e);
                    }
                });
            } else {
                buttonIdAppItemInstallOrOpen.setText(R.string.installed_app);
            }

            buttonIdAppItemRemove.setText(R.string.remove_app);
            buttonIdAppItemRemove.setVisibility(View.VISIBLE);

            buttonIdAppItemRemove.setOnClickListener(view -> {

                // The uninstall intent names the app with a package: URI, e.g.
                // package:com.example.app.
                Uri packageUri = Uri.parse("package:" + packageName);

                Intent uninstallIntent =
                        new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
                startActivity(uninstallIntent);
            });

            textViewIdAppItemInstallOrOpen.setVisibility(View.GONE);
        } else {
            String price = application.getPrice();
            // "Free" or an empty price shows the install label. Any other price becomes the button
            // text, and a null price leaves the text empty.
            if (FREE.equals(price)) {
                buttonIdAppItemInstallOrOpen.setText(R.string.install_app);
            } else if (price != null && price.isEmpty()) {
                buttonIdAppItemInstallOrOpen.setText(R.string.install_app);
            } else {
                buttonIdAppItemInstallOrOpen.setText(price);
            }

            // The listener holds only the activity and the package name, and a tap opens the app's
            // store page.
            buttonIdAppItemInstallOrOpen.setOnClickListener(new MyOnClickListener(activity, packageName));

            buttonIdAppItemRemove.setText(R.string.remove_app);
            buttonIdAppItemRemove.setVisibility(View.GONE);

            textViewIdAppItemInstallOrOpen.setVisibility(View.VISIBLE);
            textViewIdAppItemInstallOrOpen.setText("Open in \nGoogle play\n to install");
        }
    }

    /**
     * Shows the thumbnail and loads it scaled to DIP_VALUE dp high. In Picasso's resize, a width
     * of 0 keeps the aspect ratio. Nothing is loaded when the activity is gone.
     */
    private void initImageScreen(List<String> listScreens, String url, ImageView imageView, int slot) {
        imageView.setVisibility(View.VISIBLE);

        final FragmentActivity activity = getActivity();
        // The click captures the whole list and the 1-based slot. showImage runs as the callback
        // handed to showAds, so the viewer gets every screenshot and starts at this one.
        imageView.setOnClickListener(view -> ControlLibsAndAds.showAds(() -> showImage(listScreens, slot) ));

        if (activity != null) {
            Picasso.get().load(url).resize(0, dipToPixels(activity)).placeholder(R.drawable.screenplaceholder).into(imageView);
        }
    }

    private void showImage(List<String> list, int slot) {
        Bundle bundle = new Bundle();
        // The slot is 1-based and the index is 0-based, so slot 3 opens index 2. The keys are the
        // same ones DevicePhotoFragment stores and reads.
        bundle.putInt("index", slot - 1);
        bundle.putCharSequenceArrayList("screens", new ArrayList<>(list));

        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, ActivityAppScreen.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLoaderReset(Loader<Application> appLoader) {
        // On reset the content goes back to the hidden state used while loading, and the progress
        // indicator is removed.
        ControlGridProgress.hideProgress(this);
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.LinearLayoutAppItem).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public LoaderManager.LoaderCallbacks<Application> getCallbacks() {
        return this;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getSavedDataId() {
        // Identifier this fragment gives the session helper for its saved data.
        return "appsession";
    }

    /**
     * A static nested class, so the listener holds the activity and the package name but no
     * reference to the fragment.
     */
    private static class MyOnClickListener implements View.OnClickListener {
        private final Activity activity;
        private final String packageName;

        MyOnClickListener(Activity activity, String packageName) {
            this.activity = activity;
            this.packageName = packageName;
        }

        @Override
        public void onClick(View view) {
            ControlAppData.openOnGp(activity, packageName);
        }
    }
}
