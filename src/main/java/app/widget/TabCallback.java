/*
 * Receives a tapped crumb together with its zero-based index in the row.
 */
package app.widget;

import app.widget.item.TabModel;

/**
 * Told by BreadcrumbsView which crumb was tapped.
 */
public interface TabCallback {
    void onTabSelected(TabModel tabModel, int position);

    void onTabReselected(TabModel tabModel, int position);
}
