/*
 * Drives a progress dialog and Snackbar feedback from login Resource updates, such as those
 * LoginCoroutine posts to loginResult. LOADING shows the dialog, and SUCCESS and ERROR dismiss it
 * before reporting. On a SUCCESS whose LoginRes flags success, the email typed into the fragment's
 * field is saved to the component's preferences. Any SUCCESS then pops the fragment off the back
 * stack, while an ERROR leaves it on screen.
 */
package app.news.authors

import android.app.Dialog
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.ui.main.fragment.LoginFragment
import app.di.ComponentHolder
import app.data.resource.Resource
import app.data.resource.ResourceStatus

class LoginDialogObserver<T>(private val fragment: LoginFragment, private val dialog: Dialog) :
    Observer<T> {

    override fun onChanged(value: T) {
        when ((value as Resource<*>).status) {
            ResourceStatus.SUCCESS -> {
                dialog.dismiss()
                val loginData = value.data as LoginRes
                if (loginData.success == true) {
                    val component = ComponentHolder.getComponent()
                    val email = fragment.binding.emailInput.text.toString()
                    // The androidx edit extension applies the change when the block ends, storing
                    // the email under component.emailKey.
                    component.preferences.edit {
                        putString(component.emailKey, email)
                    }
                    Snackbar.make(
                        fragment.requireActivity().findViewById(android.R.id.content),
                        R.string.txt_login_successfully,
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    Snackbar.make(
                        fragment.requireActivity().findViewById(android.R.id.content),
                        loginData.data?.message.toString(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                NavHostFragment.findNavController(fragment).popBackStack()

            }
            ResourceStatus.ERROR -> {
                dialog.dismiss()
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
