package app.di;

import app.data.DataManager;

import in.obmeria.obmeria.BaseApp;

public final class Initializer extends p.o.b.h_2 implements p.o.a.a<DataManager> {
    /**
     * One shared instance; each call returns whatever BaseApp.dataManager holds at that moment.
     */
    public static final Initializer INSTANCE = new Initializer();

    public Initializer() {
        super(0);
    }

    @Override
    public DataManager b() {
        DataManager component = BaseApp.dataManager;
        p.o.b.g.c(component);
        return component;
    }
}
