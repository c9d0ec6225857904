/*
 * Packages the arguments of one navigation action: the constructor validates them, getActionId
 * returns the action's resource id, and getArguments copies all five into a Bundle. equals,
 * hashCode and toString give value semantics over every field.
 */
package app.news.authors;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import in.obmeria.obmeria.R;

public final class NewsDetailsToMoreDirections implements NavDirections {
    public final String title;
    public final String subTitle;
    public final String categoryId;
    public final boolean tag;
    public final String currentNewsId;

    /**
     * A null title, subTitle, categoryId or currentNewsId makes Intrinsics.checkNotNullParameter
     * throw before any field is set.
     */
    public NewsDetailsToMoreDirections(String title, String subTitle, String categoryId, boolean tag, String currentNewsId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(currentNewsId, "currentNewsId");
        this.title = title;
        this.subTitle = subTitle;
        this.categoryId = categoryId;
        this.tag = tag;
        this.currentNewsId = currentNewsId;
    }

    @Override
    public int getActionId() {
        return R.id.action_newsDetails_to_more;
    }

    @Override
    public Bundle getArguments() {
        // The keys are plain strings that must match the destination's argument names. Renaming
        // one here without matching the reading side makes that side see the key as missing.
        Bundle result = new Bundle();
        result.putString("title", this.title);
        result.putString("subTitle", this.subTitle);
        result.putString("categoryId", this.categoryId);
        result.putBoolean("tag", this.tag);
        result.putString("currentNewsId", this.currentNewsId);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true, and a different class or null yields false. Otherwise
        // all four strings must match by Intrinsics.areEqual and tag must be equal.
        if (this != o) {
            if (o instanceof NewsDetailsToMoreDirections) {
                NewsDetailsToMoreDirections other = (NewsDetailsToMoreDirections) o;
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subTitle, other.subTitle) && Intrinsics.areEqual(this.categoryId, other.categoryId) && this.tag == other.tag && Intrinsics.areEqual(this.currentNewsId, other.currentNewsId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold over the fields equals compares, so equal objects hash
        // alike. Two instances differing only in currentNewsId differ in hash by exactly the
        // difference of its hashCode values, since that field is added last without a multiply.
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (result + (this.subTitle != null ? this.subTitle.hashCode() : 0)) * 31;
        result = (result + (this.categoryId != null ? this.categoryId.hashCode() : 0)) * 31;
        int tagValue = this.tag ? 1 : 0;
        result = (result + tagValue) * 31;
        return result + (this.currentNewsId != null ? this.currentNewsId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionNewsDetailsToMore(title=").append(this.title).append(", subTitle=").append(this.subTitle).append(", categoryId=").append(this.categoryId).append(", tag=").append(this.tag).append(", currentNewsId=").append(this.currentNewsId);
        builder.append(")");
        return builder.toString();
    }
}
