/*
 * Drives ComponentFactory, whose constructor int picks the behaviour, inside a Robolectric
 * application. Each test feeds chosen kinds set inputs and checks the results: window insets
 * become margins or padding, rows are read from a transport database, m returns numbers, and
 * create builds objects from a minimal ComponentContainer. Several create kinds must hand back one
 * shared instance across separate factory objects.
 */
package app.firebase;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void insetsBecomeMarginsOrPadding() {
        int bars = WindowInsetsCompat.Type.systemBars();
        // Both constants must contain every system-bar type bit; these asserts check that before
        // insets are built for systemBars alone.
        assertEquals(bars, 519 & bars);
        assertEquals(bars, 647 & bars);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(bars, Insets.of(1, 2, 3, 4)).build();

        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        // Kind 24 writes all four insets, left, top, right and bottom, as margins and consumes
        // them; the view sits in a FrameLayout so its layout params can carry margins.
        assertSame(WindowInsetsCompat.CONSUMED, new ComponentFactory(24).onApplyWindowInsets(view, insets));
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        assertArrayEquals(new int[] {1, 2, 3, 4},
                new int[] {lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin});

        View padded = new View(context);
        padded.setPadding(9, 9, 9, 9);
        // Kind 25 sets padding instead and returns the same insets object. The top comes out 0
        // rather than 2, and the old padding of 9 is replaced, not added to.
        assertSame(insets, new ComponentFactory(25).onApplyWindowInsets(padded, insets));
        assertArrayEquals(new int[] {1, 0, 3, 4}, new int[] {padded.getPaddingLeft(),
                padded.getPaddingTop(), padded.getPaddingRight(), padded.getPaddingBottom()});
    }

    @Test
    public void applyListsContextsWithEventsAndEncodesEvents() {
        // An in-memory database holding only the columns read here: context 1 has two events,
        // context 2 has one and context 3 has none.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts(_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events(_id INTEGER PRIMARY KEY, context_id INTEGER)");
        String extras = Base64.encodeToString(new byte[] {7, 8, 9}, Base64.NO_WRAP);
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, ?)", new Object[] {extras});
        db.execSQL("INSERT INTO transport_contexts VALUES (2, 'plain', 0, NULL)");
        db.execSQL("INSERT INTO transport_contexts VALUES (3, 'unused', 1, NULL)");
        db.execSQL("INSERT INTO events(context_id) VALUES (1), (1), (2)");

        Map<String, TransportContext> byName = new HashMap<>();
        for (Object row : (List<?>) new ComponentFactory(19).apply(db)) {
            TransportContext tc = (TransportContext) row;
            // put returns the previous value, so a context listed twice, for example context 1
            // once for each of its events, fails here.
            assertNull("listed twice", byName.put(tc.getBackendName(), tc));
        }
        db.close();
        // Context 3 has no events and is left out. Priority 2 maps to HIGHEST and 0 to DEFAULT,
        // extras come back decoded from Base64, and a NULL column stays null.
        assertEquals(new HashSet<>(Arrays.asList("cct", "plain")), byName.keySet());
        assertEquals(Priority.HIGHEST, byName.get("cct").getPriority());
        assertArrayEquals(new byte[] {7, 8, 9}, byName.get("cct").getExtras());
        assertEquals(Priority.DEFAULT, byName.get("plain").getPriority());
        assertNull(byName.get("plain").getExtras());

        // Kind 0 applied to this object returns the same byte content that was given to its
        // constructor.
        byte[] encoded = (byte[]) new ComponentFactory(0).apply(new s3.e_2("e", new byte[] {4, 2}));
        assertArrayEquals(new byte[] {4, 2}, encoded);
    }

    @Test
    public void mAndCreateHandOutComponents() {
        assertEquals(403, new ComponentFactory(20).m(new q2.n_2()));
        assertEquals(-1, ComponentFactory.INSTANCE_ZERO.m(new q2.n_2()));

        // The container supplies only the application Context. Every other provider yields null,
        // every set is empty, and asking for a Deferred throws, so any kind that needs one fails
        // the test.
        ComponentContainer container = new ComponentContainer() {
            @SuppressWarnings("unchecked")
            @Override public <T> Provider<T> getProvider(Qualified<T> q) {
                return () -> q.equals(Qualified.unqualified(Context.class)) ? (T) context : null;
            }
            @Override public <T> Deferred<T> getDeferred(Qualified<T> q) {
                throw new UnsupportedOperationException();
            }
            @Override public <T> Provider<Set<T>> setOfProvider(Qualified<T> q) {
                return Collections::emptySet;
            }
        };
        for (int kind = 11; kind <= 13; kind++) {
            Object pool = new ComponentFactory(kind).create(container);
            assertTrue(pool instanceof ScheduledExecutorService);
            // A second factory of the same kind returns the very same executor, so these are
            // shared by kind, not by factory object.
            assertSame(pool, new ComponentFactory(kind).create(container));
        }
        Object main = new ComponentFactory(14).create(container);
        assertTrue(main instanceof Executor);
        assertSame(main, new ComponentFactory(14).create(container));
        for (int kind = 15; kind <= 17; kind++) {
            assertTrue(new ComponentFactory(kind).create(container) instanceof TransportFactory);
        }
        assertNotNull(new ComponentFactory(18).create(container));

        t3.b_2 first = (t3.b_2) ComponentFactory.INSTANCE_ZERO.create(container);
        t3.b_2 second = (t3.b_2) new ComponentFactory(3).create(container);
        assertNotNull(first.provider);
        assertNotNull(first.registrar);
        // The registrar is the static t3.c_2.k, so kinds 0 and 3 share it.
        assertSame(t3.c_2.k, first.registrar);
        assertSame(first.registrar, second.registrar);
    }
}
