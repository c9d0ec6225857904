/*
 * Abstract base for featured-news item bindings, keeping the image, title and subtitle views and
 * two bindable values: the NewsFeaturedAdapter that receives taps and the NewsCategoriesRes item
 * shown. Subclasses implement both setters, and inflate builds the binding from the
 * content_featured layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.NewsFeaturedAdapter;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.R;

public abstract class NewsBaseBinding extends ViewDataBinding {

	public static final int NO_ID = 0;
	@NonNull
	public final AppCompatImageView imageView;
	@NonNull
	public final AppCompatTextView titleView;
	@NonNull
	public final AppCompatTextView subtitleView;
	/**
	 * Subclasses read this only when a tap arrives, so changing it alters no view.
	 */
	@Nullable
	@Bindable
	public NewsFeaturedAdapter handler;
	/**
	 * Source of the image URL, author, post time, title and content text in the subclasses; may be
	 * null.
	 */
	@Nullable
	@Bindable
	public NewsCategoriesRes newsItem;

	public NewsBaseBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView, AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
		super(bindingComponent, view, localFieldCount);
		this.imageView = imageView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	/**
	 * Implementations store the value, set a dirty bit, notify observers and schedule a rebind.
	 */
	public abstract void setHandler(@Nullable NewsFeaturedAdapter handler);

	public abstract void setNewsItem(@Nullable NewsCategoriesRes newsItem);

	/**
	 * attachToParent controls whether the inflated root is added to parent immediately; parent may
	 * be null when not attaching.
	 */
	public static NewsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return DataBindingUtil.inflate(inflater, R.layout.content_featured, parent, attachToParent);
	}
}
