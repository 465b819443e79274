/*
 * Pins the contracts of SynchronizedLazy and of a few small records and helpers. The lazy must run
 * its initializer once, even when threads race on the first call; it must count a null result as a
 * value, take its lock from the constructor's mask, and serialize as its value. TimeRange must
 * write two big-endian longs, PacketHeader must be 16 bytes, and Preconditions must either throw
 * or pass the value through, as each method's name says.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import org.junit.Test;

public class LazyAndRecordsTest {

    @Test
    public void lazyComputesOnceOverRepeatedAndConcurrentCalls() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // The 50 ms sleep widens the window in which all four threads can reach getValue before
        // the first run ends, so any second run would show up in runs.
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            runs.incrementAndGet();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return "value";
        }, null);
        // Before the first getValue, toString must give this fixed message rather than a value.
        assertEquals("Lazy value not initialized yet.", lazy.toString());

        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Thread thread = new Thread(lazy::getValue);
            threads.add(thread);
            thread.start();
        }
        for (Thread thread : threads) {
            thread.join();
        }

        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.toString());
        // The initializer must run once across the four threads and the later call.
        assertEquals(1, runs.get());
    }

    @Test
    public void lazyCountsNullAsInitialized() {
        AtomicInteger runs = new AtomicInteger();
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            runs.incrementAndGet();
            // Returning null must still mark the lazy as initialized, so the second getValue does
            // not run the initializer again.
            return null;
        }, null);

        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        assertTrue(lazy.isInitialized());
        assertEquals(1, runs.get());
    }

    @Test
    public void lazyDefaultConstructorMaskTwoLocksOnItself() {
        Object given = new Object();
        // With mask 0 the given object is the lock; with mask 2 it is ignored and the lazy locks
        // on itself.
        assertSame(given, new SynchronizedLazy<>(() -> 1, given, 0, null).lock);
        SynchronizedLazy<Integer> masked = new SynchronizedLazy<>(() -> 1, given, 2, null);
        assertSame(masked, masked.lock);
    }

    @Test
    public void lazySerializesAsItsValue() throws Exception {
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> "stored", null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Writing the lazy forces its value, as the isInitialized check below shows.
            out.writeObject(lazy);
        }
        assertTrue(lazy.isInitialized());

        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // What comes back is not a SynchronizedLazy but another Lazy that already holds "stored".
        assertFalse(read instanceof SynchronizedLazy);
        assertTrue(((Lazy<?>) read).isInitialized());
        assertEquals("stored", ((Lazy<?>) read).getValue());
    }

    @Test
    public void timeRangeAndHeaderHaveTheirFixedForms() throws Exception {
        TimeRange range = new TimeRange();
        // A startTime with distinct bytes and an endTime of -2 make byte order and sign visible.
        // ByteBuffer writes big-endian by default, so toBytes must write start then end, each with
        // its most significant byte first.
        range.startTime = 0x0102030405060708L;
        range.endTime = -2L;

        byte[] expected = ByteBuffer.allocate(16).putLong(0x0102030405060708L).putLong(-2L).array();
        assertArrayEquals(expected, range.toBytes());
        // byteSize must equal the length of the array toBytes builds, here 16.
        assertEquals(TimeRange.byteSize(), range.toBytes().length);
        assertEquals(16, PacketHeader.headerSize());
    }

    @Test
    public void preconditionsThrowOnNullAndPassSetValues() {
        // requireSet must throw IllegalStateException for null, with the class's full name in the
        // message, and let a non-null value through.
        IllegalStateException unset = assertThrows(IllegalStateException.class,
                () -> Preconditions.requireSet(null, TimeRange.class));
        assertTrue(unset.getMessage().contains("unnamed.TimeRange"));
        Preconditions.requireSet(new TimeRange(), TimeRange.class);

        // requireNonNull must throw NullPointerException whose message is exactly the given name,
        // and must return a non-null argument unchanged.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> Preconditions.requireNonNull(null, "header"));
        assertEquals("header", missing.getMessage());
        PacketHeader header = new PacketHeader();
        assertSame(header, Preconditions.requireNonNull(header, "header"));
    }
}
