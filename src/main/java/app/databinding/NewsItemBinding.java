/*
 * Data-binding base for the content_dontmiss news card. It holds the card, thumbnail and title
 * views taken from the layout, and subclasses implement setViewModel and setNews. inflate passes
 * the layout id to DataBindingUtil.inflate, with attachToParent keeping its usual LayoutInflater
 * meaning.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.NewsDontMissAdapter;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

/**
 * Shared fields of the content_dontmiss layouts: one news card, with the adapter as its view model.
 */
public abstract class NewsItemBinding extends ViewDataBinding {

	public final CardView card;
	public final AppCompatImageView thumbnail;
	public final AppCompatTextView titleView;
	/**
	 * Hold the layout's two variables: newsCategory for the item and viewModel for the adapter.
	 */
	public NewsCategoriesRes newsCategory;
	public NewsDontMissAdapter viewModel;

	public NewsItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatImageView thumbnail, AppCompatTextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.card = card;
		this.thumbnail = thumbnail;
		this.titleView = titleView;
	}

	public abstract void setViewModel(NewsDontMissAdapter viewModel);

	public abstract void setNews(NewsCategoriesRes newsCategory);

	/**
	 * The generic result of DataBindingUtil.inflate is assigned as NewsItemBinding, so a layout
	 * that binds to an unrelated class throws ClassCastException here.
	 */
	public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return DataBindingUtil.inflate(inflater, R.layout.content_dontmiss, parent, attachToParent);
	}
}
