/*
 * Feeds il.w4 transaction codes with real Parcels and reads back what the recorders Td, Ir, and Jl
 * with its two Logs and Nr, were left holding. JUnit builds a fresh instance for each test, so
 * every test starts with empty recorders and an incomplete td.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IlTest {
    private final Td td = new Td();
    private final Ir ir = new Ir();
    private final Jl jl = new Jl(new Jl.Log(), new Jl.Log(), new Nr());
    private final Il il = new Il(SystemClock.elapsedRealtime(), td, jl, ir, new Object(), "adapterA");
    private final Parcel data = Parcel.obtain();
    private final Parcel reply = Parcel.obtain();

    @Test
    public void code2RecordsSuccessAndCompletesWithTrue() {
        assertTrue(il.w4(2, data, reply));
        assertEquals(Boolean.TRUE, td.get());
        assertEquals("adapterA", jl.name);
        assertEquals("", jl.message);
        assertTrue(jl.ok);
        // Only a non-negative value is required, since the start time is read just before the
        // call.
        assertTrue(jl.millis >= 0);
        assertEquals("adapterA", jl.l.name);
        assertNull(jl.l.error);
        assertEquals("adapterA", jl.o.name);
        assertArrayEquals(new Object[] {true, null}, jl.p.last);
        reply.setDataPosition(0);
        reply.readException(); // a no-exception reply was written
    }

    @Test
    public void code3RecordsMessageAndCompletesWithFalse() {
        data.writeString("timed out");
        // Rewinds data so the string is read from its start; writing left the position after it.
        data.setDataPosition(0);
        assertTrue(il.w4(3, data, reply));
        assertEquals(Boolean.FALSE, td.get());
        assertEquals("timed out", jl.message);
        assertFalse(jl.ok);
        assertEquals("error", jl.l.error);
        assertEquals("error", jl.o.error);
        assertEquals("timed out", ir.message);
        assertArrayEquals(new Object[] {false, "timed out"}, jl.p.last);
        assertTrue(reply.dataSize() > 0);
    }

    @Test
    public void otherCodesReturnFalse() {
        for (int code : new int[] {0, 1, 4, 99}) {
            assertFalse(il.w4(code, data, reply));
        }
        assertEquals(0, reply.dataSize());
        // Td.get throws until c is called, so this proves no code completed td.
        assertThrows(IllegalStateException.class, td::get);
    }
}
