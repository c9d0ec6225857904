/*
 * Wires the same main-screen layout to a MainActivity and routes clicks to it. setActivity raises
 * dirty bit 0x1, and invalidateAll stores 0x2 to demand a full pass. executeBindings clears the
 * flags under the lock before it touches any view. The title and menu button carry fixed
 * PositionClickListener instances that call back into onItemClick, which looks up the activity
 * when the click happens. The logo and profile views carry cached stubs that are repointed at the
 * activity on every pass that sees 0x1 or 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

import app.ui.click.PositionClickListener;
import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;

public class MainActivityLegacyBinding extends MainBinding implements PositionClickListener.PositionCallback {
  /**
   * Bit 0x1 tracks a new activity and bit 0x2 a full pass. The initial -1 sets every bit, so
   * hasPendingBindings reports true until invalidateAll replaces it with 2.
   */
  public long mDirtyFlags = -1;
  public final View.OnClickListener mCallbackCancel;
  public final View.OnClickListener mCallbackSearch;

  /**
   * The views with ids nav_host_fragment, nav_view and navigationmenu take slots 5 to 7 of the
   * bindings array, and the private constructor passes them on cast to their types.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.nav_host_fragment, 5);
    sViewsWithIds.put(R.id.nav_view, 6);
    sViewsWithIds.put(R.id.navigationmenu, 7);
  }
  public MainActivityLegacyBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, sViewsWithIds));
  }
  private MainActivityLegacyBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0, (TextView) bindings[4], (DrawerLayout) bindings[0], (AppCompatImageView) bindings[3], (FragmentContainerView) bindings[5], (NavigationView) bindings[6], (ExpandableListView) bindings[7], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]);
    this.titleView.setTag(null);
    this.drawerLayout.setTag(null);
    this.logoView.setTag(null);
    this.menuButton.setTag(null);
    this.profileView.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    // listeners
    mCallbackCancel = new PositionClickListener(this, 2);
    // Created before invalidateAll because the scheduled pass attaches these two listeners.
    mCallbackSearch = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 discards any pending activity bit. That is harmless, because the 0x3 mask in
      // executeBindings still covers a full pass.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together under the lock means a concurrent setter leaves its
      // bit for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    in.obmeria.obmeria.MainActivity activity = this.activity;
    MenuClickListener menuListener = null;
    // Example: flags 0x1 from setActivity replace only the logo and profile listeners. Flags 0x2
    // from invalidateAll also attach the two position listeners.
    long activityDirty = dirtyFlags & 0x3L;
    BackClickListener backListener;
    if (activityDirty != 0 && activity != null) {
      // reuse the listener stubs and point them at the current activity
      menuListener = mMenuListener;
      if (menuListener == null) {
        menuListener = new MenuClickListener();
        mMenuListener = menuListener;
      }
      menuListener.value = activity;
      backListener = mBackListener;
      if (backListener == null) {
        backListener = new BackClickListener();
        mBackListener = backListener;
      }
      backListener.value = activity;
    } else {
      // A null activity leaves both stubs null, so the logo and profile lose their listeners on
      // this pass.
      backListener = null;
    }
    // The position listeners never change, so they are set only on a full rebind. They read
    // activity when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleView.setOnClickListener(mCallbackCancel);
      this.menuButton.setOnClickListener(mCallbackSearch);
    }

    if (activityDirty != 0) {
      this.logoView.setOnClickListener(menuListener);
      this.profileView.setOnClickListener(backListener);
    }
  }

  @Override
  public void setActivity(in.obmeria.obmeria.MainActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  // Listener Stub Implementations
  public static class BackClickListener implements View.OnClickListener{
    public in.obmeria.obmeria.MainActivity value;
    @Override
    public void onClick(View arg0) {
      this.value.onClickBack(arg0); 
    }
  }
  public static class MenuClickListener implements View.OnClickListener{
    public in.obmeria.obmeria.MainActivity value;
    @Override
    public void onClick(View arg0) {
      this.value.onClickMenu(arg0); 
    }
  }
  public MenuClickListener mMenuListener;
  /**
   * Cached so later passes reuse the same stub objects and only reset the activity they call.
   */
  public BackClickListener mBackListener;

  // Callback implementations
  @Override
  public final void onItemClick(int position, View view) {
    // Position 1 is wired to menuButton and position 2 to titleView. A null activity turns either
    // click into a no-op.
    switch(position) {
      case 1: {
        // activity != null
        boolean activityJavaLangObjectNull6 = false;
        // activity
        in.obmeria.obmeria.MainActivity activity = this.activity;
        activityJavaLangObjectNull6 = (activity) != (null);
        if (activityJavaLangObjectNull6) {
          activity.onClickSearch(view);
        }
        break;
      }
      case 2: {
        // activity != null
        boolean activityJavaLangObjectNull2 = false;
        // activity
        in.obmeria.obmeria.MainActivity activity = this.activity;
        activityJavaLangObjectNull2 = (activity) != (null);
        if (activityJavaLangObjectNull2) {
          activity.onClickCancel(view);
        }
        break;
      }
    }
  }
}
