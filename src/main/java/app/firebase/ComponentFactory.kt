/*
 * Implements four callback interfaces in one class, with the constructor's kind choosing the
 * branch each callback runs. create supplies executor services or builds components from the
 * container, apply either loads transport contexts from a database or encodes an event to bytes, m
 * maps kind 20 to 403, and onApplyWindowInsets applies insets as margins or padding. A kind
 * matters only to the callbacks that test for it; the shared instances with kinds 0 to 4 match no
 * numbered case, so every callback takes its fallback branch for them.
 */
package app.firebase

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.components.ComponentContainer
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

/** Shared implementation of several callbacks; [kind] selects the behaviour. */
class ComponentFactory(@JvmField val kind: Int) : com.google.firebase.components.ComponentFactory<Any?>, Z2.e_2, Transformer<Any?, Any?>, OnApplyWindowInsetsListener {
    /**
     * Kinds 11 to 13 return executor services from ExecutorsRegistrar fields, 15 to 18 hand the
     * container to registrar helpers, and any other kind, including 0 to 4, builds a t3.b_2 from
     * the t3.a_2 provider.
     */
    public override fun create(componentContainer: ComponentContainer): Any? {
        return when (kind) {
            11 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            12 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            13 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            14 -> {
                ExecutorsRegistrar.a
                a3.l_2.INSTANCE
            }
            15 -> TransportRegistrar.c(componentContainer)
            16 -> TransportRegistrar.b(componentContainer)
            17 -> TransportRegistrar.a(componentContainer)
            18 -> FirebaseInstallationsRegistrar.a(componentContainer)
            else -> {
                val firebaseAppProvider = componentContainer.getProvider(t3.a_2::class.java)
                // The second read inside synchronized stops a thread that waited for the lock from
                // replacing the instance another thread has just stored.
                var registrar: t3.c_2? = t3.c_2.k
                if (registrar == null) {
                    synchronized(t3.c_2::class.java) {
                        registrar = t3.c_2.k
                        if (registrar == null) {
                            registrar = t3.c_2(0)
                            t3.c_2.k = registrar
                        }
                    }
                }
                t3.b_2(firebaseAppProvider, registrar)
            }
        }
    }

    /**
     * The input is ignored; the result depends only on kind.
     */
    public override fun m(input: q2.n_2): Any? {
        return when (kind) {
            20 -> 403
            else -> -1
        }
    }

    override fun apply(input: Any?): Any? {

        return when (kind) {
            19 -> {
                // The join keeps only contexts referenced by at least one event, and distinct
                // collapses the repeated rows a context with many events would produce.
                val cursor: Cursor = (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                try {
                    val oArray = ArrayList<Any?>()
                    while (cursor.moveToNext()) {
                        val oBuilder = TransportContext.builder()
                        // Column 0 is selected but not read; columns 1 to 3 fill backend name,
                        // priority and extras.
                        oBuilder.setBackendName(cursor.getString(1))
                        val oIntValue = cursor.getInt(2)
                        oBuilder.setPriority(PriorityMapping.valueOf(oIntValue))
                        // A NULL extras column leaves extras null; otherwise the stored text is
                        // Base64-decoded.
                        val string: String? = cursor.getString(3)
                        val byteArray =
                            (string?.let {
                                val base64Decode = Base64.decode(it, 0)
                                base64Decode
                            } ?: null)
                        oBuilder.setExtras(byteArray)
                        val oBuild = oBuilder.build()
                        oArray.add(oBuild)
                    }
                    oArray
                } finally {
                    // Closing in finally releases the cursor even if a row fails to convert.
                    cursor.close()
                }
            }
            else -> {
                // Any kind other than 19 treats the input as an event, serializes it with the
                // shared encoder into memory and returns the bytes.
                val event = input as s3.e_2

                val encoder: e2.e_2 = r3.m_2.a
                val byteArrayOutputStream = ByteArrayOutputStream();

                try {
                    encoder.i(event, byteArrayOutputStream)
                } catch (err: IOException) {

                }
                byteArrayOutputStream.toByteArray()
            }
        }
    }

    public override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            // Kind 24 applies the insets as margins and returns CONSUMED. Other kinds pad left,
            // right and bottom, keep the top padding at 0, and return the insets unchanged.
            24 -> {
                val bar = insets.getInsets(519)
                // The view's layout params must be MarginLayoutParams or the cast throws; the four
                // margins replace whatever the layout set.
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = bar.left
                lp.bottomMargin = bar.bottom
                lp.topMargin = bar.top
                lp.rightMargin = bar.right
                // Assigning the params back makes the view request a new layout with the changed
                // margins.
                view.layoutParams = lp
                WindowInsetsCompat.CONSUMED
            }
            else -> {
                val bar = insets.getInsets(647)

                // This replaces any padding from the layout on all four sides, the top included.
                view.setPadding(bar.left, 0, bar.right, bar.bottom);
                insets
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE_ZERO = ComponentFactory(0)

        @JvmField
        val INSTANCE_ONE = ComponentFactory(1)

        @JvmField
        val INSTANCE_TWO = ComponentFactory(2)

        @JvmField
        val INSTANCE_THREE = ComponentFactory(3)

        @JvmField
        val INSTANCE_FOUR = ComponentFactory(4)
    }
}
