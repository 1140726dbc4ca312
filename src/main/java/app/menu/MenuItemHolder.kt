/*
 * View holder for a home-list entry that looks up its container, image, text and listen button
 * once at construction; a field is null if the layout lacks that id.
 */
package app.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cysara.solmelia_audio_old_style.R
import com.google.android.material.button.MaterialButton

/** An audio, text, reminder or purchase entry of the home list. */
class MenuItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemContainer: View? = view.findViewById(R.id.item_container)
    val imageView: ImageView? = view.findViewById(R.id.item_image)
    val textView: TextView? = view.findViewById(R.id.item_text)
    val btnListen: MaterialButton? = view.findViewById(R.id.btn_listen)
}
