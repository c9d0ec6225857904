/*
 * Keeps its own copy of the crumb list and rebuilds every child TextView from it whenever the list
 * changes, so the views always mirror items. Each click listener captures its crumb's index and
 * looks the item up at click time. The callback is also read at click time, so setCallback may
 * come before or after the items.
 */
package in.obmeria.obmeria.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.widget.TabCallback;
import app.widget.item.TabItem;

/**
 * A row of crumbs, "Home > Title > Subtitle"; a tap on a crumb tells the callback its position.
 */
public class BreadcrumbsView extends LinearLayout {
    private final List<TabItem> items = new ArrayList<>();
    private TabCallback callback;

    public BreadcrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<TabItem> items) {
        // Copies the caller's list instead of keeping it, so later changes to that list do not
        // reach the view.
        this.items.clear();
        this.items.addAll(items);
        show();
    }

    public void addItem(TabItem item) {
        items.add(item);
        show();
    }

    public void setCallback(TabCallback callback) {
        this.callback = callback;
    }

    private void show() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView crumb = new TextView(getContext());
            crumb.setPadding(8, 8, 8, 8);
            // Only crumbs after the first get the "> " prefix. For example, titles Home and News
            // read Home, then > News.
            crumb.setText(i == 0 ? items.get(i).getTitle() : "> " + items.get(i).getTitle());
            crumb.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onTabSelected(items.get(position), position);
                }
            });
            addView(crumb);
        }
    }
}
