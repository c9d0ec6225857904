/*
 * Carries the five arguments of one navigation action as a value object: getActionId names the
 * action, getArguments packs the fields into a Bundle under the keys
 * NewsMoreFragmentArgs.fromBundle reads back, and equals, hashCode and toString compare, hash and
 * print all five fields.
 */
package app.news.authors;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import in.obmeria.obmeria.R;

public final class ActionMoreToMore implements NavDirections {
    public final String categoryId;
    public final String currentNewsId;
    public final String subTitle;
    public final boolean tag;
    public final String title;

    public ActionMoreToMore(String title, String subTitle, String categoryId, boolean tag, String currentNewsId) {
        this.title = title;
        this.subTitle = subTitle;
        this.categoryId = categoryId;
        this.tag = tag;
        this.currentNewsId = currentNewsId;
    }

    @Override
    public int getActionId() {
        return R.id.action_more_to_more;
    }

    /**
     * Every field is written, null strings included; putString stores a null under its key, so the
     * key is present and fromBundle later rejects it as a null value rather than as a missing
     * argument.
     */
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("title", this.title);
        result.putString("subTitle", this.subTitle);
        result.putString("categoryId", this.categoryId);
        result.putBoolean("tag", this.tag);
        result.putString("currentNewsId", this.currentNewsId);
        return result;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionMoreToMore)) {
            return false;
        }
        ActionMoreToMore otherAction = (ActionMoreToMore) other;
        // Intrinsics.areEqual is a null-safe equals, so two null titles count as equal; the
        // boolean is compared directly.
        return Intrinsics.areEqual(this.title, otherAction.title) && Intrinsics.areEqual(this.subTitle, otherAction.subTitle) && Intrinsics.areEqual(this.categoryId, otherAction.categoryId) && this.tag == otherAction.tag && Intrinsics.areEqual(this.currentNewsId, otherAction.currentNewsId);
    }

    /**
     * Folds the five field hashes with the multiplier 31 in declaration order, null strings
     * counting as 0 and tag as 1 or 0; with all strings null and tag true the fold gives
     * ((0*31+0)*31+0)*31+1 = 1, then 1*31+0 = 31. Int arithmetic wraps on overflow.
     */
    @Override // java.lang.Object
    public int hashCode() {
        String titleValue = this.title;
        int currentNewsIdHash = 0;
        int titleHash = titleValue != null ? titleValue.hashCode() : 0;
        String subTitleValue = this.subTitle;
        int subTitleHash = subTitleValue != null ? subTitleValue.hashCode() : 0;
        String categoryIdValue = this.categoryId;
        int categoryIdHash = categoryIdValue != null ? categoryIdValue.hashCode() : 0;
        boolean tagValue = this.tag;
        int result = ((((((titleHash * 31) + subTitleHash) * 31) + categoryIdHash) * 31) + (tagValue ? 1 : 0)) * 31;
        String currentNewsIdValue = this.currentNewsId;
        if (currentNewsIdValue != null) {
            currentNewsIdHash = currentNewsIdValue.hashCode();
        }
        return result + currentNewsIdHash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionMoreToMore(title=");
        sb.append(this.title);
        sb.append(", subTitle=");
        sb.append(this.subTitle);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", currentNewsId=");
        return sb.append(this.currentNewsId).append(")").toString();
    }
}
