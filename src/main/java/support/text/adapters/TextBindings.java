/*
 * Static helpers that data binding calls with a view and a bound value. They keep no state, and
 * each call touches only the views it is given. Images load through Picasso's shared instance.
 */
package support.text.adapters;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Picasso;

import app.news.adapter.NewsPagerAdapter;

/**
 * The binding adapters that the layouts' bindings call: text, images loaded from a URL, and tabs
 * joined to their pager.
 */
public final class TextBindings {

    /** Sets the text only when it differs, so an unchanged rebind neither relayouts nor moves a cursor. */
    public static void setText(TextView view, CharSequence text) {
        // A null text compares as empty, so binding null to an empty view does nothing, because
        // TextUtils.equals("", "") holds.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /** Loads the image at url into view; no url leaves the view empty. */
    public static void loadImage(ImageView view, String url) {
        // An empty url becomes a null path. Picasso then starts no request, cancels the view's
        // earlier one and shows the placeholder if one is set, so a recycled view keeps no old
        // picture.
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).into(view);
    }

    /** As loadImage, scaled to fill the whole view. */
    public static void loadBackground(ImageView view, String url) {
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).fit().centerCrop().into(view);
    }

    /**
     * One tab per page of the dashboard's pager, named after its page and kept in step with it. The
     * pager must have its adapter.
     */
    public static void bindTabs(TabLayout tabLayout, ViewPager2 viewPager) {
        NewsPagerAdapter pages = (NewsPagerAdapter) viewPager.getAdapter();
        // The cast fails if the pager's adapter is of another type. The mediator names each tab by
        // its position's page title and keeps the selection in step both ways.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pages.getPageTitle(position))).attach();
    }
}
