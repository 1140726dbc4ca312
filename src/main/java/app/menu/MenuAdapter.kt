/*
 * RecyclerView adapter for a home menu built from parallel arrays that are all read at the same
 * position: viewTypesArr picks a type code, onCreateViewHolder inflates a layout for that code,
 * and onBindViewHolder fills text, icons and colors from title, valuesTitle and image. Type 4 is a
 * day card, types 5, 7 and 8 are menu rows, and any other code gets a header. Each click listener
 * gets this adapter plus an action code (and a position for menu rows). The context passed in must
 * be non-null by the time rows are bound or launchActivity runs.
 */
package app.menu

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.cysara.solmelia_audio_old_style.R

import java.util.Calendar

/**
 * Every array read by position must have at least getItemCount() entries, and each type code must
 * agree with the holder built for it, or the casts and lookups in onBindViewHolder fail.
 */
class MenuAdapter(
    val title: IntArray,
    val valuesTitle: IntArray,
    val image: IntArray,
    val context: AppCompatActivity?,
    val viewTypesArr: IntArray,
    val arrActions: Array<Class<*>?>,
    val hideLastItem: Boolean?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to 0 and Saturday (7) to 6;
     * dayIcons must keep the same order.
     */
    val dayNames =
        arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    // Icon for each day of the week, Sunday first.
    val dayIcons =
        intArrayOf(
            R.drawable.ic_mysteries_joyful,
            R.drawable.ic_mysteries_sorrowful,
            R.drawable.ic_mysteries_luminous,
            R.drawable.ic_mysteries_joyful,
            R.drawable.ic_mysteries_glorious,
            R.drawable.ic_mysteries_luminous,
            R.drawable.ic_mysteries_sorrowful,
        )

    /**
     * With hideLastItem true and 12 titles, 11 rows show; null or false shows all of them.
     */
    override fun getItemCount(): Int = if (hideLastItem == true) title.size - 1 else title.size

    /**
     * Codes 4, 5, 7 and 8 have their own layouts; every other code, 6 included, falls to the
     * header branch below.
     */
    override fun getItemViewType(position: Int): Int = viewTypesArr[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Day card views are looked up once here and kept on the holder, so binding only sets
            // their content.
            4 -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.menu_home_day_category, parent, false)
                DayHolder(view).apply {
                    btnListen = view.findViewById<View>(R.id.btn_listen_day) as Button
                    btnRead = view.findViewById<View>(R.id.btn_read_day) as Button
                    txtTitle = view.findViewById<View>(R.id.txt_title) as TextView
                    val card = view.findViewById<View>(R.id.card_day) as CardView
                    imageDay = view.findViewById<View>(R.id.iv_day) as ImageView
                    val left = view.findViewById<View>(R.id.ll_day_left) as LinearLayout
                }
            }

            // Types 5, 7 and 8 all use MenuItemHolder and differ only in the layout they inflate.
            5 -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.menu_home_item_title, parent, false)
                MenuItemHolder(view)
            }

            7 -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.menu_home_item_simple_text, parent, false)
                MenuItemHolder(view)
            }

            8 -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.menu_home_item_simple_listen_read, parent, false)
                MenuItemHolder(view)
            }

            else -> {
                // Header fallback; type 6 binding relies on this branch producing a TitleHolder.
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.menu_home_item_type_header, parent, false)
                TitleHolder(view).apply {
                    txtTitle = view.findViewById<View>(R.id.txt_title) as TextView
                }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding throws if the adapter was built with a null context.
        val context = context!!

        // Dispatches on the type the holder was created with, so each cast matches the holder
        // built in onCreateViewHolder; codes other than 4 to 8 get a header view that is left
        // unbound.
        when (holder.itemViewType) {
            4 -> {
                val dayHolder = holder as DayHolder
                dayHolder.btnListen!!.text =
                    context.resources.getString(title[position]) + " - AUDIO"
                dayHolder.btnRead!!.text =
                    context.resources.getString(title[position]) + " - TEXT"

                // The clock is read on every bind; e.g. on a Wednesday DAY_OF_WEEK is 4, the index
                // is 3, the title ends in "(Wednesday)" and the icon is ic_mysteries_joyful.
                val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                val dayTypeIndex: Int = dayOfWeek - 1
                val todaysMysteriesName = dayNames[dayTypeIndex]
                val todaysMysteriesType =
                    context.resources.getString(valuesTitle[position]) +
                        " (" +
                        todaysMysteriesName +
                        ")"

                dayHolder.txtTitle!!.text = todaysMysteriesType
                dayHolder.imageDay!!.setImageResource(dayIcons[dayTypeIndex])

                // Action code 0 marks the listen button and 1 the read button for the same card.
                dayHolder.btnListen!!.setOnClickListener(
                    DayClickListener(
                        this,
                        0,
                    ),
                )

                dayHolder.btnRead!!.setOnClickListener(
                    DayClickListener(
                        this,
                        1,
                    ),
                )
            }

            6 -> {
                val headerHolder = holder as TitleHolder
                val titler = context.resources.getString(valuesTitle[position])
                headerHolder.txtTitle!!.text = titler
                // The color choice compares the resolved string text, so it only picks
                // audio_header when the resource resolves to exactly "Audio Prayers"; any other
                // text, for example in another language, gets text_header.
                if (context.resources.getString(valuesTitle[position]) == "Audio Prayers") {
                    headerHolder.txtTitle!!.setTextColor(context.getColor(R.color.audio_header))
                } else {
                    headerHolder.txtTitle!!.setTextColor(context.getColor(R.color.text_header))
                }
            }

            // Audio rows: tapping the row sends action 0 and the button sends action 1, both with
            // this row's position.
            5 -> {
                val itemHolder = holder as MenuItemHolder
                itemHolder.imageView!!.setImageResource(image[position])
                itemHolder.textView!!.setTextColor(context.getColor(R.color.white))
                itemHolder.textView.text =
                    (context.resources.getString(title[position]) + " - Audio")
                itemHolder.itemContainer!!.setOnClickListener(
                    MenuClickListener(
                        this,
                        position,
                        0,
                    ),
                )
                itemHolder.btnListen!!.setOnClickListener(
                    MenuClickListener(
                        this,
                        position,
                        1,
                    ),
                )
            }

            // Text rows use the same layout logic as audio rows but send actions 2 (row) and 3
            // (button).
            7 -> {
                val itemHolder = holder as MenuItemHolder
                itemHolder.imageView!!.setImageResource(image[position])
                itemHolder.textView!!.setTextColor(context.getColor(R.color.white))
                itemHolder.textView.text =
                    (context.resources.getString(title[position]) + " - Text")
                itemHolder.itemContainer!!.setOnClickListener(
                    MenuClickListener(
                        this,
                        position,
                        2,
                    ),
                )
                itemHolder.btnListen!!.setOnClickListener(
                    MenuClickListener(
                        this,
                        position,
                        3,
                    ),
                )
            }

            // Unlike types 5 and 7, the button label comes from title and the row text from
            // valuesTitle; the row sends action 4 and the button action 5.
            8 -> {
                val itemHolder = holder as MenuItemHolder
                itemHolder.btnListen!!.text = context.resources.getString(title[position])
                // The item at position 11 shows its own icon on the button.
                if (position == 11) {
                    itemHolder.btnListen.setIcon(context.getDrawable(R.drawable.ic_icon__alternate))
                } else {
                    itemHolder.btnListen.setIcon(context.getDrawable(R.drawable.ic_icon__volume_tool))
                }
                itemHolder.imageView!!.setImageResource(image[position])
                itemHolder.textView!!.setTextColor(context.getColor(R.color.white))
                itemHolder.textView.text = context.resources.getString(valuesTitle[position])

                itemHolder.itemContainer!!.setOnClickListener(
                    MenuClickListener(
                        this,
                        position,
                        4,
                    ),
                )
                itemHolder.btnListen.setOnClickListener(
                    MenuClickListener(
                        this,
                        position,
                        5,
                    ),
                )
            }
        }
    }

    /**
     * A null class does nothing; otherwise an explicit Intent for that class is started from the
     * stored context, which throws if that context is null.
     */
    fun launchActivity(c: Class<*>?) {
        c?.let { c ->
            context!!.startActivity(Intent(context, c))
        }
    }
}
