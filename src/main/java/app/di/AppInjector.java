/*
 * Declares the application injection entry point that AppComponent implements for BaseApp.
 */
package app.di;

import in.obmeria.obmeria.BaseApp;

public interface AppInjector {
    void inject(BaseApp application);

}
