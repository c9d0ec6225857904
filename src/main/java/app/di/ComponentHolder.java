package app.di;

import app.data.DataManager;

/**
 * Single holder for the DataManager; its value comes from BaseApp.dataManager through Initializer.
 */
public final class ComponentHolder {
    public static final p.b lazyComponent;

    public static final DataManager getComponent() {
        return (DataManager) lazyComponent.getValue();
    }

    static {

        Initializer initializer = Initializer.INSTANCE;
        p.o.b.g.e(initializer, "initializer");
        lazyComponent = new p.f<>(initializer, null, 2);
    }

}
