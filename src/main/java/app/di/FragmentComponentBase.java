/*
 * Gathers the fragment-level contracts into one abstract base: Hilt's fragment view-model entry
 * point, the generated-component marker, FragmentComponent, and one injector interface per
 * fragment screen. FragmentComponentImpl in AppComponent extends it, so any injector added here
 * needs a matching inject override there.
 */
package app.di;

import app.di.injection.SearchFragmentInjector;
import app.news.authors.ExpandableCategoriesInjector;
import app.news.authors.NewsCategoriesFragmentInjector;
import app.news.authors.HomeFragmentInjector;
import app.news.authors.LoginFragmentInjector;
import app.news.authors.NewsDetailsFragmentInjector;
import app.news.authors.NewsMoreFragmentInjector;
import app.news.authors.RegitrationFragmentInjector;
import app.news.authors.ResetFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent ,SearchFragmentInjector , ExpandableCategoriesInjector , HomeFragmentInjector,
        LoginFragmentInjector,NewsCategoriesFragmentInjector,NewsDetailsFragmentInjector,NewsMoreFragmentInjector,RegitrationFragmentInjector
,ResetFragmentInjector {
}
