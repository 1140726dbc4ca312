/*
 * Builds one page of a list: w inflates a layout holding a RecyclerView and attaches a
 * PrayerAdapter built from this fragment and its position. The fragment carries tables of string
 * and drawable resource IDs and the current font preferences as public fields, and the adapter
 * receives the fragment itself, so those fields are reachable from it. D and u pass title through
 * a saved-state Bundle under one shared key. position must be set before w runs, because w reads
 * it for both the adapter and the view tag.
 */
package app.solmelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.solmelia.R
import android.preference.PreferenceManager
import d0.q_2

class MysteryListFragment : q_2() {

    /**
     * Index given to PrayerAdapter and built into the root view's tag; for example, position 2
     * gives the tag "view2".
     */
    var position = 0
    @JvmField var count = 0

    /**
     * Twelve entries, the same count as subtitleResIds. Only their position links the two arrays,
     * so an insertion or removal in one must be made at the same index in the other.
     */
    @JvmField val titleResIds = intArrayOf(
        R.string.joyful_mysteries,
        R.string.repeat_for_each_joyful,
        R.string.glorious_mysteries,
        R.string.repeat_for_each_glorious,
        R.string.luminous_mysteries,
        R.string.repeat_for_each_luminous,
        R.string.sorrowful_mysteries,
        R.string.repeat_for_each_sorrowful,
        R.string.alternative_sorrowful_mysteries,
        R.string.repeat_for_each_alternative_sorrowful,
        R.string.chaplet_divine_mercy,
        R.string.repeat_for_each_chaplet
    )

    @JvmField val subtitleResIds = intArrayOf(
        R.string.celebrated_on_monday_thursday,
        R.string.celebrated_on_sunday_friday,
        R.string.celebrated_on_wednesday_sunday,
        R.string.celebrated_on_thursday_sunday,
        R.string.celebrated_on_saturday_friday,
        R.string.celebrated_on_friday_saturday,
        R.string.for_worldwide_invitation,
        R.string.using_ordinary_solmelia_beads_agnus_dei_beads,
        R.string.celebrated_on_saturday_friday,
        R.string.start_of_every_hour,
        R.string.celebrated_on_life_death,
        R.string.for_christian_unity
    )

    /**
     * Four groups of five: the outer index picks the group, the inner one the entry. entryImageIds
     * and entryNameIds have the same 4 x 5 shape and are linked to this table only by index, so a
     * new entry must go into all three at the same [group][entry] spot.
     */
    @JvmField val entryTextIds = arrayOf(
        intArrayOf(
            R.string.first_mystery_joyful,
            R.string.second_mystery_joyful,
            R.string.third_mystery_joyful,
            R.string.fourth_mystery_joyful,
            R.string.fifth_mystery_joyful
        ),
        intArrayOf(
            R.string.first_mystery_glorious,
            R.string.second_mystery_glorious,
            R.string.third_mystery_glorious,
            R.string.fourth_mystery_glorious,
            R.string.fifth_mystery_glorious
        ),
        intArrayOf(
            R.string.first_mystery_luminous,
            R.string.second_mystery_luminous,
            R.string.third_mystery_luminous,
            R.string.fourth_mystery_luminous,
            R.string.fifth_mystery_luminous
        ),
        intArrayOf(
            R.string.first_mystery_sorrowful,
            R.string.second_mystery_sorrowful,
            R.string.third_mystery_sorrowful,
            R.string.fourth_mystery_sorrowful,
            R.string.fifth_mystery_sorrowful
        )
    )

    @JvmField val entryImageIds = arrayOf(
        intArrayOf(
            R.drawable.fatima_duckpond,
            R.drawable.baby_jesus,
            R.drawable.hidden_jesus_in_temple,
            R.drawable.portrayal_of_the_christ_baby,
            R.drawable.center_jesus_in_the_temple
        ),
        intArrayOf(
            R.drawable.resurrection_men,
            R.drawable.ascension,
            R.drawable.pentecost,
            R.drawable.assumption,
            R.drawable.mary_korsnun
        ),
        intArrayOf(
            R.drawable.jesus_is_baptized,
            R.drawable.wedding_at_cana,
            R.drawable.jesus_preaches_kingdom,
            R.drawable.transfiguration,
            R.drawable.at_the_last_supper
        ),
        intArrayOf(
            R.drawable.jesus_at_gethsemane,
            R.drawable.ecceh_homo,
            R.drawable.carrying_the_cross,
            R.drawable.crucifixion,
            R.drawable.descent_the_holy_spirit
        )
    )

    @JvmField val entryNameIds = arrayOf(
        intArrayOf(
            R.string.title_first_joyful,
            R.string.title_second_joyful,
            R.string.title_third_joyful,
            R.string.title_fourth_joyful,
            R.string.title_fifth_joyful
        ),
        intArrayOf(
            R.string.title_first_glorious,
            R.string.title_second_glorious,
            R.string.title_third_glorious,
            R.string.title_fourth_glorious,
            R.string.title_fifth_glorious
        ),
        intArrayOf(
            R.string.title_first_luminous,
            R.string.title_second_luminous,
            R.string.title_third_luminous,
            R.string.title_fourth_luminous,
            R.string.title_fifth_luminous
        ),
        intArrayOf(
            R.string.title_first_sorrowful,
            R.string.title_second_sorrowful,
            R.string.title_third_sorrowful,
            R.string.title_fourth_sorrowful,
            R.string.title_fifth_sorrowful
        )
    )

    /**
     * Nullable because w fills them through a safe-call chain. If no preferences object is
     * obtained, both become null instead of the defaults 20 and 0.
     */
    @JvmField var fontSize: Int? = 0
    @JvmField var fontValue: Int? = 0
    var title: String? = ""

    /**
     * Writes title under the key that u checks for; the two key strings must stay identical or the
     * title is not restored.
     */
    override fun D(savedInstanceState: Bundle) {
        savedInstanceState.putString("MysteryListFragment:Title", title)
    }

    /**
     * Restores title only when a Bundle is present and holds the key; otherwise title keeps
     * whatever it already holds.
     */
    override fun u(savedInstanceState: Bundle?) {
        super.u(savedInstanceState)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("MysteryListFragment:Title")) {
                title = savedInstanceState.getString("MysteryListFragment:Title")
            }
        }
    }

    /**
     * Preferences are read again on every call, so a font change saved by SettingsFragment.B takes
     * effect the next time this view is built. Keys that were never written fall back to size 20
     * and font 0.
     */
    override fun w(inflater: LayoutInflater, container: ViewGroup?): View? {

        // Read the font preferences
        val preferences = g()?.let { PreferenceManager.getDefaultSharedPreferences(it) }
        fontSize = preferences?.getInt("fontSize", 20)
        fontValue = preferences?.getInt("fontValue", 0)

        val layout = inflater.inflate(R.layout.prayerfragment, null)
        val recyclerView = layout.findViewById<RecyclerView>(R.id.recycleView)

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(g())

        // When g() returns null the adapter stays null and the list shows no rows.
        recyclerView.adapter = g()?.let { PrayerAdapter(this, it, position) }

        layout.tag = "view$position"

        return layout

    }

}
