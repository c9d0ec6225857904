/*
 * Declares the view fields of the main activity layout and a factory that inflates that layout
 * into a binding. The constructor stores the views it receives in final fields. inflate lets
 * DataBindingUtil build the concrete subclass, which must implement setActivity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;

public abstract class MainBinding extends ViewDataBinding {

	public static final int defaultIndex = 0;
	public MainActivity activity;
	public final TextView titleView;
	public final DrawerLayout drawerLayout;
	public final AppCompatImageView logoView;
	public final NavigationView navigationView;
	public final ExpandableListView expandableListView;
	public final AppCompatImageView menuButton;
	public final AppCompatImageView profileView;

	public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, DrawerLayout drawerLayout, AppCompatImageView logoView, FragmentContainerView fragmentContainer, NavigationView navigationView,
			ExpandableListView expandableListView, AppCompatImageView menuButton, AppCompatImageView profileView) {
		// ViewDataBinding keeps the component, root view and local field count; this class adds
		// only the view fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.drawerLayout = drawerLayout;
		this.logoView = logoView;
		this.navigationView = navigationView;
		this.expandableListView = expandableListView;
		this.menuButton = menuButton;
		this.profileView = profileView;
	}

	public abstract void setActivity(MainActivity activity);

	/**
	 * The null parent and false mean the root is not attached to anything, so the caller must
	 * place it, for example with setContentView. If the generated binding for this layout is not a
	 * MainBinding, the implied cast fails at runtime.
	 */
	public static MainBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
	}
}
