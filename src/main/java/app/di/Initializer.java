/*
 * Supplies ComponentHolder's lazy value as a zero-argument Kotlin function returning
 * BaseApp.dataManager.
 */
package app.di;

import app.data.DataManager;

import in.obmeria.obmeria.BaseApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Initializer extends Lambda<DataManager> implements Function0<DataManager> {
    public static final Initializer INSTANCE = new Initializer();

    public Initializer() {
        super(0);
    }

    @Override
    public DataManager invoke() {
        DataManager component = BaseApp.dataManager;
        // Fails immediately if BaseApp.dataManager is still null when the lazy is first read.
        Intrinsics.checkNotNull(component);
        return component;
    }
}
