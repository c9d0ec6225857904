/*
 * Reads four navigation arguments back out of a Bundle and holds them as an immutable value.
 * fromBundle is the entry point: it sets the class loader, requires every key to be present and
 * every string to be non-null, and only then calls the constructor, which repeats the null checks.
 * Getters expose the fields, and equals, hashCode and toString compare, hash and print all four.
 */
package app.news.authors;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class ExpandableCategoriesArgs implements NavArgs {
    public final String title;
    public final String subTitle;
    public final String categoryId;
    public final boolean tag;

    /**
     * Throws on a null string argument, so the getters never return null for title, subTitle or
     * categoryId.
     */
    public ExpandableCategoriesArgs(String title, String subTitle, String categoryId, boolean tag) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.title = title;
        this.subTitle = subTitle;
        this.categoryId = categoryId;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExpandableCategoriesArgs) {
                ExpandableCategoriesArgs other = (ExpandableCategoriesArgs) o;
                // Strings are compared null-safely by Intrinsics.areEqual and tag by primitive
                // equality; all four must agree.
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subTitle, other.subTitle) && Intrinsics.areEqual(this.categoryId, other.categoryId) && this.tag == other.tag) {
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
        // Unlike the directions classes, tag is the last term and is added with no final multiply:
        // h(title)*31^3 + h(subTitle)*31^2 + h(categoryId)*31 + t. So true and false differ by
        // exactly 1.
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (result + (this.subTitle != null ? this.subTitle.hashCode() : 0)) * 31;
        result = (result + (this.categoryId != null ? this.categoryId.hashCode() : 0)) * 31;
        int tagValue = this.tag ? 1 : 0;
        result = result + tagValue;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ExpandableCategoriesArgs").append("(title=").append(this.title).append(", subTitle=").append(this.subTitle).append(", categoryId=").append(this.categoryId).append(", tag=").append(this.tag).append(")");
        return builder.toString();
    }

    public static final ExpandableCategoriesArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The loader is set before any read, so values unparcelled from the bundle can resolve
        // this app's classes.
        bundle.setClassLoader(ExpandableCategoriesArgs.class.getClassLoader());
        String title;
        // Each string key has two failure cases: an absent key throws the "missing" error, and a
        // present key holding null throws the "non-null" error. Both are IllegalArgumentException.
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

        String subTitle;
        if (bundle.containsKey("subTitle")) {
            subTitle = bundle.getString("subTitle");
            if (subTitle == null) {
                throw new IllegalArgumentException("Argument \"subTitle\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"subTitle\" is missing and does not have an android:defaultValue");
        }

        String categoryId;
        if (bundle.containsKey("categoryId")) {
            categoryId = bundle.getString("categoryId");
            if (categoryId == null) {
                throw new IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
        }

        // getBoolean returns false when the key holds a non-boolean value, so only absence is an
        // error here. A present but mistyped tag silently becomes false.
        boolean tag;
        if (bundle.containsKey("tag")) {
            tag = bundle.getBoolean("tag");
        } else {
            throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
        }

        // This is reached only after all four keys pass, so the constructor's null checks cannot
        // fail here.
        return new ExpandableCategoriesArgs(title, subTitle, categoryId, tag);
    }
}
