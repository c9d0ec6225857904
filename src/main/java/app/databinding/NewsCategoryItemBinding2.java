/*
 * Declares the fields shared by bindings of a news category item: the bound category record, the
 * adapter that handles it, and the image and title views that a subclass constructor passes in.
 * Subclasses implement the two setters that store the item and the handler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import app.news.adapter.CategoriesAdapter;

public abstract class NewsCategoryItemBinding2 extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    public NewsCategoriesRes item;

    public CategoriesAdapter itemHandler;

    public final AppCompatImageView imageView;

    public final AppCompatTextView titleView;

    public abstract void setItem(NewsCategoriesRes item);

    public abstract void setItemHandler(CategoriesAdapter itemHandler);

    // The first image view is accepted but not kept
    public NewsCategoryItemBinding2(Object bindingComponent, View root, int targetFieldIndex, AppCompatImageView placeholderImageView, AppCompatImageView imageView, AppCompatTextView titleView) {
        // Passes the component, root and field index to ViewDataBinding unchanged.
        super(bindingComponent, root, targetFieldIndex);
        this.imageView = imageView;
        this.titleView = titleView;
    }

}
