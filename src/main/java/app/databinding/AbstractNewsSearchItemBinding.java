/*
 * Base for a search-result row binding. It keeps the title view and the item and presenter fields
 * that a subclass fills through setItem() and setPresenter(), then reads when setting text and
 * handling clicks.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import in.obmeria.obmeria.data.model.response.NewsSearchRes;
import app.news.adapter.SearchAdapter;

public abstract class AbstractNewsSearchItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    public final AppCompatTextView titleView;
    public NewsSearchRes item;
    public SearchAdapter presenter;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged, and the title view reference stays
     * fixed for the binding's life.
     */
    public AbstractNewsSearchItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setItem(NewsSearchRes item);

    public abstract void setPresenter(SearchAdapter presenter);
}
