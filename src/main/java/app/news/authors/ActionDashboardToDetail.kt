/*
 * Navigation directions for the dashboard-to-detail action, carrying one NewsCategoriesRes
 * argument under the key "model".
 */
package app.news.authors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.NewsCategoriesRes
import java.io.Serializable

data class ActionDashboardToDetail(val model: NewsCategoriesRes) :
    NavDirections {
    override fun getActionId(): Int {
        return R.id.action_dashboard_to_detail
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type is checked before the cast. Parcelable is preferred when both interfaces apply,
        // and a class with neither throws when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
            result.putParcelable("model", this.model as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(NewsCategoriesRes::class.java)) {
                throw UnsupportedOperationException(NewsCategoriesRes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("model", this.model as Serializable)
        }
        return result
    }
}
