/*
 * Tests reading meta data from a Parcel, filling record defaults through two builders, and the
 * visibility event sent by a notifier. The parcel tests write bytes with v or ParcelWriter,
 * rewind, and read them back through v.CREATOR, including a hand-built object whose one field runs
 * past its end. The builder tests check that set fields keep their values, that the rest get their
 * schema defaults, and that a value with no usable default fails. The visibility test records each
 * sent event in a map and checks its parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.internal.v;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.avro.AvroRuntimeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Parcel is an Android class, so the Robolectric runner is needed to give a working Parcel in a
 * plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

	@Test
	public void metaDataReadsBackWhatWasWritten() {
		Parcel parcel = Parcel.obtain();
		new v(42, true, false).writeToParcel(parcel, 0);
		// Writing leaves the position at the end, so it is rewound to 0 for createFromParcel to
		// start at the object header.
		parcel.setDataPosition(0);

		v read = (v) v.CREATOR.createFromParcel(parcel);
		assertEquals(42, read.a);
		assertTrue(read.b);
		assertFalse(read.c);
	}

	@Test
	public void metaDataSkipsUnknownFieldsAndRefusesAnOverread() {
		Parcel parcel = Parcel.obtain();
		int start = ParcelWriter.beginObjectHeader(parcel, 20293);
		ParcelWriter.writeInt(parcel, 9, 77);
		// Field 9 comes first and must be skipped by its size; the test expects field 1 to fill a.
		ParcelWriter.writeInt(parcel, 1, 5);
		ParcelWriter.finishObjectHeader(parcel, start);
		parcel.setDataPosition(0);
		assertEquals(5, ((v) v.CREATOR.createFromParcel(parcel)).a);

		// an object of 8 bytes whose one field claims 12
		Parcel overread = Parcel.obtain();
		// Trace: the header's high 16 bits are 0xffff, so the size 8 is read from the next int.
		// The object starts at 8 and ends at 16. The field header gives size 12 and id 9, so
		// skipping it would reach 24. The zero ints make the parcel 24 bytes long, so the object
		// passes validateObjectHeader. Only the check against the object's end of 16 can then
		// catch the overread.
		overread.writeInt(0xffff0000 | 20293);
		overread.writeInt(8);
		overread.writeInt((12 << 16) | 9);
		overread.writeInt(0);
		overread.writeInt(0);
		overread.writeInt(0);
		overread.setDataPosition(0);
		try {
			v.CREATOR.createFromParcel(overread);
			fail("an overread was allowed");
		} catch (ParcelReadException e) {
			// ParcelReadException appends the parcel position and size to the message, so only its
			// start is matched.
			assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=16"));
		}
	}

	@Test
	public void messageBuilderKeepsSetFieldsAndDefaultsTheRest() {
		MessageRecord message = new MessageBuilder((byte) 0).setTitle("Hello").setTime(5)
				.setKind(MessageKind.ALERT).build();

		assertEquals("Hello", message.title);
		assertEquals(5, message.time);
		assertEquals(MessageKind.ALERT, message.kind);
		// The default string need not be a String, so it is compared through toString.
		assertEquals("", message.subtitle.toString());
		assertEquals(MessageType.TEXT, message.type);
		assertTrue(message.items.isEmpty());
		assertFalse(message.flag);
		assertTrue(message.enabled);
		assertNull(message.extra);
		// The assertion relies on Map equality, so an empty map of any class passes.
		assertEquals(Collections.emptyMap(), message.attributes);
	}

	@Test
	public void intBufferBuilderDefaultsTheBufferAndRefusesAMissingValue() {
		BufferRecord record = new IntBufferBuilder((byte) 0).setValue(3).build();
		assertEquals(3, record.value);
		assertNull(record.buffer);

		try {
			new IntBufferBuilder((byte) 0).setBuffer(ByteBuffer.allocate(4)).build();
			fail("a value with no usable default was built");
		} catch (AvroRuntimeException e) {
			// BufferRecord.value is a primitive int, but its schema default is null. The test
			// expects unboxing that null to throw NullPointerException, reported as the cause.
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}

	@Test
	public void visibilityNotifierSendsIsVisible() {
		Map<String, Map> sent = new HashMap<>();
		// put replaces earlier params for the same event, so each assertion sees only the latest
		// call.
		VisibilityNotifier notifier = new VisibilityNotifier((event, params) -> sent.put(event, params));

		notifier.onVisibilityChanged(true);
		assertEquals(Collections.singletonMap("isVisible", "1"), sent.get("onAdVisibilityChanged"));
		notifier.onVisibilityChanged(false);
		assertEquals(Collections.singletonMap("isVisible", "0"), sent.get("onAdVisibilityChanged"));
	}
}
