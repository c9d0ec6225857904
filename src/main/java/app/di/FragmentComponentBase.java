package app.di;

import app.di.injection.SearchFragmentInjector;
import app.news.authors.ExpandableCategoriesInjector;
import app.news.authors.FragmentInjector;
import app.news.authors.HomeFragmentInjector;
import app.news.authors.LoginFragmentInjector;
import app.news.authors.NewsDetailsFragmentInjector;
import app.news.authors.NewsMoreFragmentInjector;
import app.news.authors.RegitrationFragmentInjector;
import app.news.authors.ResetFragmentInjector;

/**
 * One component serves every listed fragment; adding a fragment means adding its injector
 * interface here and an inject override in FragmentComponentImpl.
 */
public abstract class FragmentComponentBase implements l.a.a.b.b.b, l.a.b.a ,SearchFragmentInjector , ExpandableCategoriesInjector , HomeFragmentInjector,
        LoginFragmentInjector,FragmentInjector,NewsDetailsFragmentInjector,NewsMoreFragmentInjector,RegitrationFragmentInjector
,ResetFragmentInjector {
}
