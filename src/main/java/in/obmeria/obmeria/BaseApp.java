/*
 * onCreate fills the statics before calling super.onCreate, so they are already set when
 * InjectingApplication's own start-up runs. Before onCreate they are all null.
 */
package in.obmeria.obmeria;

import android.content.Context;

import app.data.DataManager;
import app.di.InjectingApplication;

/**
 * The application. Its statics give the code that has no context of its own (ComponentHolder,
 * the connectivity interceptor, FormatUtils, NewsDetailsFragment) the app's context and its one
 * DataManager.
 */
public class BaseApp extends InjectingApplication {
    /**
     * Static, so it lives as long as the process.
     */
    public static Context instance;
    public static DataManager dataManager;
    public static DataManager prefManager;
    public static DataManager hashTagStore;

    @Override
    public void onCreate() {
        instance = this;
        dataManager = new DataManager(this);
        prefManager = dataManager;
        hashTagStore = dataManager;
        super.onCreate();
    }
}
