/*
 * Applies a font choice at once: maps the checked button to a number and a typeface, stores the
 * number on SettingsFragment, shows the typeface on the sample text and saves the number to
 * preferences.
 */
package app.solmelia.ui

import android.preference.PreferenceManager
import android.widget.RadioGroup

import app.solmelia.R

/** A font choice: the sample shows it and it is saved as fontValue (0 to 4, in button order). */
class RadioGroupListener(val fragment: SettingsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val settings = fragment
        // Any id besides the first four falls to 4, the calligraphy font, including the -1 that
        // RadioGroup passes when the check is cleared.
        val (value, typeface) = when (checkedId) {
            R.id.robotoButton -> 0 to settings.robotoTypeface
            R.id.helveticaButton -> 1 to settings.helveticaTypeface
            R.id.tektonButton -> 2 to settings.tektonTypeface
            R.id.dosisButton -> 3 to settings.dosisTypeface
            else -> 4 to settings.calligraphyTypeface
        }
        settings.fontValue = value
        settings.sampleText.typeface = typeface
        PreferenceManager.getDefaultSharedPreferences(settings.J()).edit().putInt("fontValue", value).apply()
    }
}
