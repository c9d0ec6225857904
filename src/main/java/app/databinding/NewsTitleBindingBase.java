/*
 * Abstract base for the news row binding. It keeps the title text view plus the item and presenter
 * fields that setNews and setPresenter fill in, while the subclass decides how those setters mark
 * changes and how the values reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.LatestUpdatesAdapter;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;

public abstract class NewsTitleBindingBase extends ViewDataBinding {
	public static final int LAYOUT_VERSION = 0;
	/**
	 * Final and set only from the constructor's titleText argument.
	 */
	public final AppCompatTextView titleText;
	/**
	 * Non-final and public, so the subclass can read it when a tap happens.
	 */
	public LatestUpdatesAdapter itemPresenter;
	public NewsCategoriesRes news;

	public NewsTitleBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView titleText) {
        super(bindingComponent,root,localFieldCount);
        this.titleText = titleText;
    }

	public abstract void setPresenter(@Nullable LatestUpdatesAdapter x);

	public abstract void setNews(@Nullable NewsCategoriesRes x);
}
