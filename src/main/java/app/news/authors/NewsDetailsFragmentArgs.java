/*
 * Wraps the single model argument of a navigation destination. fromBundle pulls the model out of a
 * Bundle and validates it in three stages (key present, type storable, value non-null) before
 * constructing. equals, hashCode and toString all defer to the model object.
 */
package app.news.authors;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

import java.io.Serializable;

public final class NewsDetailsFragmentArgs implements NavArgs {
    public final NewsCategoriesRes model;

    /**
     * Rejects a null model, so the field is non-null once constructed.
     */
    public NewsDetailsFragmentArgs(NewsCategoriesRes model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NewsDetailsFragmentArgs) {
                NewsDetailsFragmentArgs other = (NewsDetailsFragmentArgs) o;
                if (Intrinsics.areEqual(this.model, other.model)) {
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
        // The hash is just the model's own hashCode, matching equals, which compares only the
        // model.
        NewsCategoriesRes model = this.model;
        int result = model != null ? model.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NewsDetailsFragmentArgs").append("(model=").append(this.model).append(")");
        return builder.toString();
    }

    public static final NewsDetailsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(NewsDetailsFragmentArgs.class.getClassLoader());
        NewsCategoriesRes model;
        if (bundle.containsKey("model")) {
            // This test depends only on the class, so it gives the same answer on every call. If
            // NewsCategoriesRes is neither Parcelable nor Serializable, every present model key
            // ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(NewsCategoriesRes.class) || Serializable.class.isAssignableFrom(NewsCategoriesRes.class)) {
                // bundle.get returns Object, so a value of another type under the model key makes
                // this cast throw ClassCastException rather than IllegalArgumentException.
                model = (NewsCategoriesRes) bundle.get("model");
                if (model == null) {
                    throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
                } else {
                    return new NewsDetailsFragmentArgs(model);
                }
            } else {
                throw new UnsupportedOperationException(NewsCategoriesRes.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
    }
}
