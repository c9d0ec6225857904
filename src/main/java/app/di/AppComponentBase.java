package app.di;

/**
 * Base of the application-level component.
 */
public abstract class AppComponentBase implements l.a.a.b.c.b.c, l.a.b.a , AppInjector {
}
