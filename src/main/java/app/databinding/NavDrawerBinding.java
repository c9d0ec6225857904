/*
 * Connects a drawer layout's header views to a MainActivity, so that taps reach the activity's
 * click handlers. Two taps go through PositionClickListener objects made once in the constructor;
 * these call back into onItemClick with position 1 or 2. The other two taps use small listener
 * classes that hold the activity and are reused across rebinds. setActivity sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings reads and clears those bits under the lock, attaches the
 * position listeners only on a full rebind, and points the reused listeners at the activity
 * whenever it changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.PositionCallback;

import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;

public class NavDrawerBinding extends MainBinding implements PositionCallback {

    /**
     * Puts three ids with no binding expressions at slots 5, 6 and 7 of the eight-slot views
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_host_fragment, 5);
        sViewsWithIds.put(R.id.nav_view, 6);
        sViewsWithIds.put(R.id.navigationmenu, 7);
    }
    // variables
    @Nullable
    public MenuClickListener menuHandler;
    @Nullable
    public BackClickListener backHandler;

    /**
     * Bit 0x1 means the activity changed and 0x2 means a full rebind. The field starts at -1 until
     * invalidateAll in the constructor sets 0x2.
     */
    public long dirtyFlags = -1L;

    // OnClickListener
    public final android.view.View.OnClickListener searchClickListener;
    public final android.view.View.OnClickListener cancelClickListener;

    public NavDrawerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Slots 0 to 4 are the drawer, profile, menu, logo and title views in that order; slots 5
        // to 7 come from sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root,  8, null, sViewsWithIds));
    }


    private NavDrawerBinding(DataBindingComponent component, View root, Object[] object) {
        super(component, root, 0
                , (android.widget.TextView) object[4]
                , (androidx.drawerlayout.widget.DrawerLayout) object[0]
                , (androidx.appcompat.widget.AppCompatImageView) object[3]
                , (androidx.fragment.app.FragmentContainerView) object[5]
                , (com.google.android.material.navigation.NavigationView) object[6]
                , (ExpandableListView) object[7]
                , (androidx.appcompat.widget.AppCompatImageView) object[2]
                , (androidx.appcompat.widget.AppCompatImageView) object[1]
        );
        this.titleView.setTag(null);
        this.drawerLayout.setTag(null);
        this.logoView.setTag(null);
        this.menuButton.setTag(null);
        this.profileView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Positions 1 and 2 choose the branch in onItemClick. Both listeners read this.activity
        // when tapped, so they never need to be re-created.
        this.searchClickListener = new PositionClickListener(this, 1);
        this.cancelClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuClickListener menuListener = null;
        BackClickListener backListener = null;
        MainActivity mainActivity = activity;

        // Runs for either bit. With a null activity both locals stay null, so the logo and profile
        // views get null listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mainActivity != null) {
                // read MenuClickListener
                menuListener = menuHandler;
                if (menuListener == null) {
                    menuListener = new MenuClickListener();
                    menuHandler = menuListener;
                }
                menuListener.activity = mainActivity;

                // read BackClickListener
                backListener = backHandler;
                if (backListener == null) {
                    backListener = new BackClickListener();
                    backHandler = backListener;
                }
                backListener.activity = mainActivity;
            }
        }
        // Only a full rebind attaches the position listeners, because they are fixed objects made
        // in the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleView.setOnClickListener(cancelClickListener);
            this.menuButton.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.logoView.setOnClickListener(menuListener);
            this.profileView.setOnClickListener(backListener);
        }
    }

    @Override
    public void setActivity(@Nullable MainActivity data) {
        this.activity = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 1: {
                // activity
                MainActivity activity = this.activity;
                // activity != null

                boolean activityJavaLangObjectNull = false;



                // The activity is checked when the tap happens, so a tap before setActivity, or
                // after setting it to null, does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClickSearch(view);
                }
                break;
            }
            case 2: {
                // activity
                MainActivity activity = this.activity;
                // activity != null

                boolean activityJavaLangObjectNull = false;



                // Same check as position 1; position 2 leads to onClickCancel.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClickCancel(view);
                }
                break;
            }
        }
    }
    /**
     * Holds the activity assigned in executeBindings and passes each click on to its onClickMenu.
     */
    public static class MenuClickListener implements android.view.View.OnClickListener{
        public MainActivity activity;

        @Override
        public void onClick(View view) {
            this.activity.onClickMenu(view);
        }
    }
    /**
     * Holds the activity assigned in executeBindings and passes each click on to its onClickBack.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        public MainActivity activity;

        @Override
        public void onClick(View view) {
            this.activity.onClickBack(view);
        }
    }
}
