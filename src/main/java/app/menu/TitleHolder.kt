/*
 * Header-row view holder whose title view stays null until MenuAdapter sets it.
 */
package app.menu

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/** A header row; MenuAdapter finds its text. */
class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
    var txtTitle: TextView? = null
}
