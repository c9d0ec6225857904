/*
 * Lets Html render remote images inside a TextView. getDrawable returns an empty DeferredDrawable
 * at once and downloads the image on an IO coroutine. It then hands the scaled bitmap to that
 * placeholder and reassigns the TextView text on the main thread, so the view lays out and draws
 * again with the image's size.
 */
package app.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HtmlImageGetter(res: Resources, textView: TextView) : Html.ImageGetter {
    private val resources: Resources = res
    private val htmlTextView: TextView = textView
    override fun getDrawable(url: String): Drawable {
        val deferred = DeferredDrawable(resources, null)

        // runCatching drops any load or scaling error, and the placeholder then stays blank.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                val bitmap = Picasso.get().load(url).get()
                val drawable = BitmapDrawable(resources, bitmap)

                // For example, on a 1080 px wide screen with an 800x400 image: availableWidth is
                // 930, aspectRatio is 2 and scaledHeight is 465. setBounds takes right and bottom
                // coordinates, so the box drawn is 920x445 at offset (10,20).
                val availableWidth = Resources.getSystem().displayMetrics.widthPixels - 150
                val aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                val scaledHeight = (availableWidth / aspectRatio).toInt()

                drawable.setBounds(10, 20, availableWidth, scaledHeight)
                deferred.setDrawable(drawable)
                deferred.setBounds(10, 20, availableWidth, scaledHeight)

                withContext(Dispatchers.Main) {
                    // Setting the same text again makes the TextView reflow, so the new
                    // placeholder bounds take effect.
                    htmlTextView.text = htmlTextView.text
                }
            }

        }
        return deferred


    }

    /**
     * Draws nothing until setDrawable supplies the loaded image, and after that passes every draw
     * call to it.
     */
    class DeferredDrawable(res: Resources, bitmap: Bitmap?) : BitmapDrawable(res, null as Bitmap?) {
        private var drawable: Drawable? = null
        override fun draw(canvas: Canvas) {
            if (drawable == null) return
            drawable!!.draw(canvas)
        }

        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }


    }
}
