/*
 * Binds a list of ApplicationSummary items to rows of a list or grid, recycling row views through
 * a ViewHolderApps stored as a keyed tag. getView inflates l_app_item only when no row is offered
 * for reuse. It then hands the cached views and the item at that position to handleAppFilterItem,
 * which fills in the title, the price or installed label, and the icon. The adapter works directly
 * on the list passed to its constructor, so add, getListApplicationSummary and the caller all
 * share one list object.
 */
package com.vs.appnewsmarket.applist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vs.appmarket.entity.ApplicationSummary;
import com.vs.appnewsmarket.R;
import com.vs.appnewsmarket.util.ControlAppData;

import java.util.Collection;
import java.util.List;

/**
 * Array adapter for a list of apps.
 *
 */
public class ListAdapterApps extends BaseAdapter {

    /**
     * Parsed once and applied to both row containers on every bind, so reused rows end up with the
     * same background as fresh ones.
     */
    private static final int backgroundColor = Color.parseColor("#00000000");

    /**
     * View pager list of apps
     */
    public static final String VP_APP_ITEM = "VPAppItem";

    /**
     * Not copied: the constructor keeps the caller's list, so changes made through add or by the
     * caller are what getCount and getView see.
     */
    private final List<ApplicationSummary> listApplicationSummary;

    private final Activity activity;

    /**
     * Constructor.
     *
     * @param activity             activity
     * @param listApplicationSummary list of applications
     */
    public ListAdapterApps(final Activity activity, final List<ApplicationSummary> listApplicationSummary) {
        this.activity = activity;
        this.listApplicationSummary = listApplicationSummary;
    }

    private static void setImageViewRating(final ImageView imageView, final String ratings) {
        if (ratings == null) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        if (ratings.isEmpty()) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        ImageLoader.getInstance().displayImage(ratings, imageView);
    }

    /**
     * Hides the icon for a null, empty or "0" value; otherwise it rewrites any "=w300" to "=w70"
     * and loads the result with the shared ImageLoader. For example "...=w300" becomes "...=w70",
     * while a URL without that text loads unchanged. The icon is set visible again because a
     * recycled row may still be hidden from an earlier item.
     */
    private static void setImageViewIcon(final ImageView imageView, final String icon) {
        final String iconSmall;
        if (icon == null) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        if (icon.isEmpty()) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        if("0".equals(icon)) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        iconSmall = icon.replace("=w300", "=w70");
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(iconSmall, imageView);
    }


    /**
     * Getter.
     *
     * @return list of applications
     */
    public List<ApplicationSummary> getListApplicationSummary() {
        return listApplicationSummary;
    }

    /**
     * Add list to the list of applications.
     *
     * @param data new list of applications
     */
    public void add(final Collection<? extends ApplicationSummary> data) {
        // Appends to the shared list; the new items count from the next getCount call.
        listApplicationSummary.addAll(data);
    }

    @Override
    public int getCount() {
        return listApplicationSummary.size();
    }

    @Override
    public Object getItem(final int position) {
        return listApplicationSummary.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just positions, so the same item gets a new id when items before it change.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View rowView;
        final ViewHolderApps viewHolderApps;
        // Inflation and the six findViewById lookups run only for a new row; a reused row gets its
        // holder back from the tag, so every row passed in must have come from this method.
        if (convertView == null) {
            // inflate the layout
            final LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.l_app_item, parent, false);
            viewHolderApps = new ImplViewHolderApps();
            viewHolderApps.setImageViewIcon(rowView.findViewById(R.id.ImageViewAppFilterIconId));
            viewHolderApps.setImageViewRating(rowView.findViewById(R.id.ImageViewAppFilterRatingId));
            viewHolderApps.setTextViewTitle(rowView.findViewById(R.id.TextViewIdAppFilterItemTitle));
            viewHolderApps.setTextViewPrice(rowView.findViewById(R.id.TextViewIdAppFilterItemPrice));
            viewHolderApps.setLayoutAppFilterRow1(rowView.findViewById(R.id.LinearLayoutIdAppFilterItemRow1));
            viewHolderApps.setLayoutAppFilterRow2(rowView.findViewById(R.id.LinearLayoutIdAppFilterItemRow2));
            // store the holder with the view
            rowView.setTag(R.id.TAG_KEY_VH, viewHolderApps);
        } else {
            // reuse the row view
            rowView = convertView;
            // get the holder back
            viewHolderApps = (ViewHolderApps) rowView.getTag(R.id.TAG_KEY_VH);
        }
 
        final ImageView imageViewIcon = viewHolderApps.getImageViewIcon();
        final ImageView imageViewRating = viewHolderApps.getImageViewRating();
        final TextView textViewTitle = viewHolderApps.getTextViewTitle();
        final TextView textViewPrice = viewHolderApps.getTextViewPrice();
        final LinearLayout layoutAppFilterRow1 = viewHolderApps.getLayoutAppFilterRow1();
        final LinearLayout layoutAppFilterRow2 = viewHolderApps.getLayoutAppFilterRow2();

        final ApplicationSummary applicationSummary = listApplicationSummary.get(position);

        handleAppFilterItem(imageViewIcon,
                imageViewRating, 
                textViewTitle,
                textViewPrice, 
                applicationSummary, 
                layoutAppFilterRow1, 
                layoutAppFilterRow2);
        
        // This unkeyed tag is separate from the TAG_KEY_VH slot, so it doesn't replace the holder;
        // it is rewritten on each bind, e.g. position 4 gives "VPAppItem4", so a reused row
        // carries its current position.
        rowView.setTag(ListAdapterApps.VP_APP_ITEM + position);
        
        return rowView;
    }

    private void handleAppFilterItem(final ImageView imageViewIcon,
            final ImageView imageViewRating,
            final TextView textViewTitle,
            final TextView textViewPrice,
            final ApplicationSummary applicationSummary,
            final LinearLayout layoutAppFilterRow1, 
            final LinearLayout layoutAppFilterRow2) {
        // Each view is checked for null because a holder field stays null when the layout lacks
        // that id.
        if (layoutAppFilterRow1 != null) {
            layoutAppFilterRow1.setBackgroundColor(backgroundColor);
        }
        if (layoutAppFilterRow2 != null) {
            layoutAppFilterRow2.setBackgroundColor(backgroundColor);
        }

        final String title = applicationSummary.getTitle();
        if (textViewTitle != null) {
            textViewTitle.setText(title);
        }

        if (textViewPrice != null) {
            // The installed label takes priority over the price; otherwise the exact text "Free"
            // is swapped for the app_price_free string, and any other price, such as "$1.99", is
            // shown as given.
            if (isInstalled(applicationSummary)) {
                textViewPrice.setText(activity.getString(R.string.app_is_installed));
            } else {
                final String price = applicationSummary.getPrice();
                if ("Free".equals(price)) {
                    textViewPrice.setText(activity.getString(R.string.app_price_free));
                } else {
                    textViewPrice.setText(price);
                }
            }
        }

        if (imageViewIcon != null) {
            setImageViewIcon(imageViewIcon, applicationSummary.getImage());
        }
        if (imageViewRating != null) {
            applicationSummary.getRatings();
        }
    }

    /**
     * Asks ControlAppData by package name on every bind, so a later bind picks up apps installed
     * since the row was first shown.
     */
    private boolean isInstalled(final ApplicationSummary applicationSummary) {
        return ControlAppData.isAppInstalled(applicationSummary.getPackageName(), activity);
    }

}
