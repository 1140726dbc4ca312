/*
 * View holder for the day card; its four view fields start null and stay null until MenuAdapter
 * assigns them.
 */
package app.menu

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/** The day card; MenuAdapter finds its views. */
class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
    var btnListen: Button? = null
    var btnRead: Button? = null
    var txtTitle: TextView? = null
    var imageDay: ImageView? = null
}
