/*
 * Reads and holds the five navigation arguments a NewsMoreFragment receives, as an immutable value
 * with field-wise equality. fromBundle is the entry point from a destination's argument Bundle: it
 * checks each key in a fixed order and either builds the object or throws IllegalArgumentException
 * naming the first bad key. equals, hashCode and toString match those of ActionMoreToMore field
 * for field, so both types hash the same fields the same way.
 */
package app.news.authors;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

/**
 * Navigation arguments for NewsMoreFragment. These are the same five keys that
 * ActionMoreToMore.getArguments() writes.
 */
public final class NewsMoreFragmentArgs implements NavArgs {
    public final String categoryId;
    public final String currentNewsId;
    public final String subTitle;
    public final boolean tag;
    public final String title;

    /**
     * The constructor accepts nulls; only fromBundle enforces non-null strings, which is why
     * equals and hashCode still guard against null.
     */
    public NewsMoreFragmentArgs(String title, String subTitle, String categoryId, boolean tag, String currentNewsId) {
        this.title = title;
        this.subTitle = subTitle;
        this.categoryId = categoryId;
        this.tag = tag;
        this.currentNewsId = currentNewsId;
    }

    /**
     * Keys are checked title, subTitle, categoryId, tag, currentNewsId, and the first failure
     * wins. An absent key raises the missing-argument message; a key present with a null value
     * raises the non-null message. For example, an ActionMoreToMore built with a null subTitle
     * still puts the subTitle key, so containsKey passes, getString returns null, and the subTitle
     * null-value error is thrown before categoryId is looked at.
     */
    public static final NewsMoreFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read so that any parcelled values in the bundle are unparcelled with this
        // class's loader.
        bundle.setClassLoader(NewsMoreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String title = bundle.getString("title");
            if (title != null) {
                if (bundle.containsKey("subTitle")) {
                    String subTitle = bundle.getString("subTitle");
                    if (subTitle != null) {
                        if (bundle.containsKey("categoryId")) {
                            String categoryId = bundle.getString("categoryId");
                            if (categoryId != null) {
                                // The boolean is checked only for presence; getBoolean cannot
                                // yield null, so tag has no null-value branch.
                                if (bundle.containsKey("tag")) {
                                    boolean tag = bundle.getBoolean("tag");
                                    if (bundle.containsKey("currentNewsId")) {
                                        String currentNewsId = bundle.getString("currentNewsId");
                                        if (currentNewsId != null) {
                                            // Reached only when all five keys are present and the
                                            // four strings are non-null.
                                            return new NewsMoreFragmentArgs(title, subTitle, categoryId, tag, currentNewsId);
                                        }
                                        throw new IllegalArgumentException("Argument \"currentNewsId\" is marked as non-null but was passed a null value.");
                                    }
                                    throw new IllegalArgumentException("Required argument \"currentNewsId\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"subTitle\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"subTitle\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewsMoreFragmentArgs)) {
            return false;
        }
        NewsMoreFragmentArgs otherArgs = (NewsMoreFragmentArgs) other;
        // Null-safe field comparisons; these must stay in step with hashCode so that equal objects
        // hash alike.
        return Intrinsics.areEqual(this.title, otherArgs.title) && Intrinsics.areEqual(this.subTitle, otherArgs.subTitle) && Intrinsics.areEqual(this.categoryId, otherArgs.categoryId) && this.tag == otherArgs.tag && Intrinsics.areEqual(this.currentNewsId, otherArgs.currentNewsId);
    }

    /**
     * Same fold as ActionMoreToMore.hashCode: 31-based over the fields in declaration order, null
     * as 0, tag as 1 or 0, wrapping on int overflow.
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

    /**
     * A null string appears as the text null, as StringBuilder.append prints it.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewsMoreFragmentArgs(title=");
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
