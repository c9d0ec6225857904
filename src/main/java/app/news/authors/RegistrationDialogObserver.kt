/*
 * Works like the login observer but for registration results: LOADING shows the progress dialog,
 * while SUCCESS and ERROR dismiss it and show a Snackbar. A SUCCESS always pops the fragment off
 * the back stack, whatever the LoginRes success flag says, while an ERROR keeps the screen open.
 */
package app.news.authors

import android.app.Dialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.ui.main.fragment.RegitrationFragment
import app.data.resource.Resource
import app.data.resource.ResourceStatus

class RegistrationDialogObserver<T>(
    private val fragment: RegitrationFragment,
    private val dialog: Dialog
) : Observer<T> {

    override fun onChanged(value: T) {
        // The unchecked cast means T must be a Resource; any other value throws
        // ClassCastException.
        when ((value as Resource<*>).status) {
            ResourceStatus.SUCCESS -> {
                dialog.dismiss()
                val loginData = value.data as LoginRes
                // An accepted registration shows the top-level message and a rejected one shows
                // the nested data message. toString turns a missing message into the text "null".
                val message = if (loginData.success == true) {
                    loginData.message.toString()
                } else {
                    loginData.data?.message.toString()
                }
                Snackbar.make(
                    fragment.requireActivity().findViewById(android.R.id.content),
                    message,
                    Snackbar.LENGTH_LONG
                ).show()
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            ResourceStatus.ERROR -> {
                dialog.dismiss()
                // Offline or on an exception there is no data; the Resource's message shows then.
                val res = value.data as LoginRes?
                Snackbar.make(
                    fragment.requireActivity().findViewById(android.R.id.content),
                    res?.data?.message ?: value.message.toString(),
                    Snackbar.LENGTH_LONG
                ).show()
            }
            ResourceStatus.LOADING -> {
                dialog.show()
            }
        }
    }
}
