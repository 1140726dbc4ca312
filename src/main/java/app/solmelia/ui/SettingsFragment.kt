/*
 * Settings screen: G binds a sample text, a font-size SeekBar, five font radio buttons, review and
 * feedback buttons and a version line. It loads the stored font choice first, so the controls open
 * in the saved state. Changes go to SeekBarListener, RadioGroupListener and SettingsClickListener,
 * each given this fragment, so the public fontSize field and the bound views are state shared with
 * them. B writes fontSize back to the default shared preferences under the key that G and
 * MysteryListFragment read.
 */
package app.solmelia.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import app.solmelia.R
import app.solmelia.audio.SeekBarListener
import app.util.AppUtils
import android.preference.PreferenceManager
import d0.q_2

class SettingsFragment : q_2() {

    lateinit var sampleText: TextView
    lateinit var versionText: TextView
    lateinit var fontSizeSeekBar: SeekBar
    @JvmField var fontSize: Int = 0
    var fontValue: Int = 0
    lateinit var fontGroup: RadioGroup
    lateinit var robotoButton: RadioButton
    lateinit var helveticaButton: RadioButton
    lateinit var tektonButton: RadioButton
    lateinit var dosisButton: RadioButton
    lateinit var calligraphyButton: RadioButton
    lateinit var robotoTypeface: Typeface
    lateinit var helveticaTypeface: Typeface
    lateinit var tektonTypeface: Typeface
    lateinit var dosisTypeface: Typeface
    lateinit var calligraphyTypeface: Typeface
    lateinit var reviewLabel: TextView
    lateinit var reviewButton: MaterialButton
    lateinit var feedbackButton: MaterialButton

    override fun w(inflater: LayoutInflater, container: ViewGroup?): View? {

        return inflater.inflate(R.layout.fragment_settings, container, false)

    }

    /**
     * commit writes synchronously. If g() yields null the editor is null and nothing is saved.
     */
    override fun B() {
        val editor = g()?.let { PreferenceManager.getDefaultSharedPreferences(it) }?.edit()
        editor?.putInt("fontSize", fontSize)
        editor?.commit()
    }

    override fun G(view: View) {

        sampleText = view.findViewById(R.id.sampleText)
        fontSizeSeekBar = view.findViewById(R.id.textSizeSeekBar)
        versionText = view.findViewById(R.id.versionText)
        fontGroup = view.findViewById(R.id.fontButtons)
        robotoButton = view.findViewById(R.id.robotoButton)
        helveticaButton = view.findViewById(R.id.helveticaButton)
        tektonButton = view.findViewById(R.id.tektonButton)
        dosisButton = view.findViewById(R.id.dosisButton)
        calligraphyButton = view.findViewById(R.id.calligraphyButton)
        reviewLabel = view.findViewById(R.id.titleReview)
        reviewButton = view.findViewById(R.id.buttonReview)
        feedbackButton = view.findViewById(R.id.buttonFeedback)

        // Hide the review items if required
        if (AppUtils.shouldHideReview(g()!!)) {
            reviewLabel.visibility = View.GONE
            reviewButton.visibility = View.GONE
        }

        // Same defaults as MysteryListFragment: font 0 and size 20 when a key has never been
        // written.
        val preferences = g()?.let { PreferenceManager.getDefaultSharedPreferences(it) }
        if (preferences != null) {
            fontValue = preferences.getInt("fontValue", 0)
            fontSize = preferences.getInt("fontSize", 20)
        }

        // Each typeface is loaded from an asset file and set on its own radio button, so every
        // option shows a preview in its own font.
        robotoTypeface = Typeface.createFromAsset(g()?.assets, "Roboto-Regular.ttf")
        robotoButton.typeface = robotoTypeface

        helveticaTypeface = Typeface.createFromAsset(g()?.assets, "HelveticaNeue_Lt.ttf")
        helveticaButton.typeface = helveticaTypeface

        tektonTypeface = Typeface.createFromAsset(g()?.assets, "TektonPro-Bold.otf")
        tektonButton.typeface = tektonTypeface

        dosisTypeface = Typeface.createFromAsset(g()?.assets, "Dosis_medium.ttf")
        dosisButton.typeface = dosisTypeface

        calligraphyTypeface = Typeface.createFromAsset(g()?.assets, "LCALLIG.TTF")
        calligraphyButton.typeface = calligraphyTypeface

        // fontValue indexes the five typefaces in button order. A value outside 0 to 4 checks no
        // button and leaves sampleText on its layout typeface.
        when (fontValue) {
            0 -> { robotoButton.isChecked = true; sampleText.typeface = robotoTypeface }
            1 -> { helveticaButton.isChecked = true; sampleText.typeface = helveticaTypeface }
            2 -> { tektonButton.isChecked = true; sampleText.typeface = tektonTypeface }
            3 -> { dosisButton.isChecked = true; sampleText.typeface = dosisTypeface }
            4 -> { calligraphyButton.isChecked = true; sampleText.typeface = calligraphyTypeface }
        }

        // Converts sp size to SeekBar progress at 10 steps per sp above a base of 15: size 20
        // gives progress 50, and size 15 gives 0.
        fontSizeSeekBar.progress = (fontSize - 15)*10
        sampleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())

        var info: PackageInfo? = null
        try {
            info = g()?.packageManager?.getPackageInfo(J().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val version = info!!.versionName
        versionText.text = """
            ${l().getString(R.string.versiontext)}
            Version $version
            """.trimIndent()

        // Listeners are attached only after the progress and the checked button are set, so
        // setting those initial values above does not trigger them.
        fontSizeSeekBar.setOnSeekBarChangeListener(SeekBarListener(1, this))

        fontGroup.setOnCheckedChangeListener(RadioGroupListener(this))

        // One listener class serves both buttons, which are told apart by the index 0 (review) or
        // 1 (feedback).
        reviewButton.setOnClickListener(SettingsClickListener(this, 0))

        feedbackButton.setOnClickListener(SettingsClickListener(this, 1))

        // Set the title for this element
        g()?.title = "Settings"

    }

}
