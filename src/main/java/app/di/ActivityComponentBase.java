package app.di;

/**
 * Base of the component that builds the activity-level components.
 */
public abstract class ActivityComponentBase implements l.a.a.a.a, l.a.a.b.c.a.a_2, l.a.b.a {
}
