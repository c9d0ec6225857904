/*
 * Handles clicks on the drawer header rows, with the index given at construction choosing login,
 * live stream or logout. It reaches the activity's binding and NavController through
 * MainActivity's static accessors and casts the stored activity on each use. Because of that, it
 * must be given a MainActivity whose onCreate has already run. Each of the three branches closes
 * the END drawer.
 */
package `in`.obmeria.obmeria

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import com.google.android.material.snackbar.Snackbar
import app.data.DataManager
import app.di.ComponentHolder

/**
 * activity is typed Any, and every use casts it to MainActivity, so passing any other type fails
 * with ClassCastException on click.
 */
class MainActivityClickListener(_index:Int, _activity:Any):   View.OnClickListener{
     val activity = _activity
        val index = _index
         override fun onClick(view:View) {
        // 0: login, 1: live stream, 2: logout
        when(index) {
            0 ->  {
                // Navigates to login only when no user name is stored; for a logged-in user the
                // tap just closes the drawer.
                if (ComponentHolder.getComponent().getUserName() == null) {
                    MainActivity.getNavController(activity as MainActivity)?.navigate(R.id.loginFragment)
                }
                val bind= MainActivity.getBinding(activity as MainActivity)
                bind.drawerLayout.closeDrawer(GravityCompat.END)
            }
            1 ->  {
                 // The app scheme is tried first; if no activity handles it, startActivity throws
                 // ActivityNotFoundException and the web URL is opened instead.
                 val intent = Intent(Intent.ACTION_VIEW,
                     Uri.parse("vnd.youtube:" + "5uMM5H1-hL0"));
                   val webIntent = Intent(Intent.ACTION_VIEW,
                     Uri.parse("http://www.youtube.com/watch?v=" + "5uMM5H1-hL0"));
                    try {
                        (activity as MainActivity).startActivity(intent);
                    }catch (ex:ActivityNotFoundException) {
                        (activity as MainActivity).startActivity(webIntent);
                    }
                     MainActivity.getBinding(activity as MainActivity).drawerLayout.closeDrawer(GravityCompat.END)
            }
            2 ->  {
                 // Only the key named by emailKey is cleared here; the header shows the change
                 // when it next calls getUserName, on the next drawer opening.
                 val holder: DataManager = ComponentHolder.getComponent()
                 val prefsHelper: SharedPreferences=holder.preferences
                 val editor: SharedPreferences.Editor=prefsHelper.edit()!!
                 val emailKey: String?=holder.emailKey
                 // Writing null with putString removes the email that login stored. apply() saves asynchronously, so
                 // the change is visible in memory at once.
                 editor.putString(emailKey, null)
                 editor.apply()

                 val bind= MainActivity.getBinding(activity as MainActivity)
                 bind.drawerLayout.closeDrawer(GravityCompat.END)
                 // The Snackbar is anchored to android.R.id.content, the activity's content root.
                 Snackbar.make((activity as MainActivity).findViewById(android.R.id.content), R.string.txt_logout_success, Snackbar.LENGTH_LONG).show()
            }
            else -> throw NullPointerException()

        }

        }
}
