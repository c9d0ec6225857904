/*
 * Turns Resource updates from two ResetFragment requests into dialog, layout, navigation and
 * snackbar changes. The loading argument must be a Dialog: status ordinal 2 shows it, ordinals 0
 * and 1 dismiss it, and both types drive it the same way. On ordinal 0, type 0 swaps otpLayout for
 * nextLayout, and type 1 pops the back stack and shows the response message. On ordinal 1, both
 * types show a snackbar message on the activity's content view. Any other type throws
 * NullPointerException.
 */
package unnamed

import android.app.Dialog
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import `in`.obmeria.obmeria.data.model.response.LoginRes
import `in`.obmeria.obmeria.ui.main.fragment.ResetFragment
import app.data.resource.Resource

class ResetResultObserver(
    private val type: Int,
    private val fragment: Any,
    private val loading: Any
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // type selects which of the fragment's requests this observer serves
        when (type) {
            0 -> {
                val resource = t as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        (loading as Dialog).dismiss()
                        // The second step opens only when the server says success.
                        if ((resource.data as LoginRes?)?.success != true) return
                        (fragment as ResetFragment).binding.nextLayout?.visibility = View.VISIBLE
                        (fragment as ResetFragment).binding.otpLayout?.visibility = View.GONE
                    }
                    1 -> {
                        // The cast allows null, so a missing body still reaches the snackbar, and
                        // the text falls back from res.data.message to resource.message.
                        val res = resource.data as LoginRes?
                        (loading as Dialog).dismiss()
                        // The snackbar is anchored to the activity's content view rather than the
                        // fragment's own view.
                        val view = (fragment as ResetFragment).requireActivity().findViewById<View>(android.R.id.content)
                        // A null message is shown as the text
                        // "null".
                        Snackbar.make(view, (res?.data?.message ?: resource.message).toString(), Snackbar.LENGTH_LONG).show()
                    }
                    2 -> {
                        (loading as Dialog).show()
                    }
                }
            }
            1 -> {
                val resource = t as Resource<*>
                when (resource.status.ordinal) {
                    0 -> {
                        // This cast is non-null, so a null payload throws before the dialog is
                        // dismissed.
                        val res = resource.data as LoginRes
                        (loading as Dialog).dismiss()
                        (fragment as ResetFragment).findNavController().popBackStack()
                        val view = (fragment as ResetFragment).requireActivity().findViewById<View>(android.R.id.content)
                        // Here res.message is preferred over res.data.message, which is the
                        // reverse of the order used in the ordinal 1 branches.
                        Snackbar.make(view, (res.message ?: res.data?.message).toString(), Snackbar.LENGTH_LONG).show()
                    }
                    1 -> {
                        // Same handling as the type 0 branch for this ordinal: a nullable body,
                        // and a message that falls back to resource.message.
                        val res = resource.data as LoginRes?
                        (loading as Dialog).dismiss()
                        val view = (fragment as ResetFragment).requireActivity().findViewById<View>(android.R.id.content)
                        Snackbar.make(view, (res?.data?.message ?: resource.message).toString(), Snackbar.LENGTH_LONG).show()
                    }
                    2 -> {
                        (loading as Dialog).show()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }

}
