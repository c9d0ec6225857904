package in.obmeria.obmeria.ui.main.activity;

import app.di.injection.NewsMoreBaseActivity;

/**
 * The injected activity that the component and its injector name; nothing in the app starts it,
 * so it adds nothing to its base.
 */
public final class NewsMoreActivity extends NewsMoreBaseActivity {
}
