/*
 * Checks the CombinedContext chain. The first constructor argument is the newest element and the
 * second holds the older rest. So lookups prefer the newer element, fold starts from the oldest,
 * and equality compares the set of elements however they are nested.
 */
package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

public class CombinedContextTest {
    private final CoroutineName older = new CoroutineName("older");
    private final CoroutineName newer = new CoroutineName("newer");
    private final CoroutineContext.Element io = (CoroutineContext.Element) Dispatchers.getIO();
    private final CoroutineContext.Element job = JobKt.Job(null);

    @Test
    public void getFindsTheNewestElementAndMinusKeyRemovesIt() {
        // The two CoroutineName elements share one key, so get returns the outer one, newer; a key
        // that is absent, such as the Job's, gives null.
        CombinedContext context = new CombinedContext(newer, new CombinedContext(io, older));
        assertEquals(newer, context.get(CoroutineName.Key));
        assertEquals(io, context.get(io.getKey()));
        assertNull(new CombinedContext(io, older).get(job.getKey()));

        // Removing io from the middle of a three-element chain still leaves the Job and the deeply
        // nested older element reachable.
        CoroutineContext withoutIo = new CombinedContext(job, new CombinedContext(io, older)).minusKey(io.getKey());
        assertNull(withoutIo.get(io.getKey()));
        assertEquals(job, withoutIo.get(job.getKey()));
        assertEquals(older, withoutIo.get(CoroutineName.Key));
    }

    @Test
    public void foldVisitsTheOldestFirst() {
        CombinedContext context = new CombinedContext(newer, new CombinedContext(io, older));
        String order = context.fold("", (names, element) -> names + (element instanceof CoroutineName ? ((CoroutineName) element).getName() + ";" : "io;"));
        assertEquals("older;io;newer;", order);
    }

    @Test
    public void equalityIgnoresOrder() {
        assertEquals(new CombinedContext(io, new CombinedContext(job, older)), new CombinedContext(older, new CombinedContext(io, job)));
        assertNotEquals(new CombinedContext(io, older), new CombinedContext(io, newer));
        // One extra element, the Job, is enough to make the two contexts differ.
        assertNotEquals(new CombinedContext(io, older), new CombinedContext(job, new CombinedContext(io, older)));
    }
}
