/*
 * Exposes one process-wide DataManager, resolved through a Kotlin lazy on the first getComponent
 * call; Initializer supplies it from BaseApp.dataManager, which must already be set.
 */
package app.di;

import app.data.DataManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentHolder {
    public static final Lazy lazyComponent;

    public static final DataManager getComponent() {
        return (DataManager) lazyComponent.getValue();
    }

    static {

        Initializer initializer = Initializer.INSTANCE;
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        lazyComponent = LazyKt.lazy(initializer);
    }

}
