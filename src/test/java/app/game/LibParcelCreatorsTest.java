package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.server.converter.StringToIntConverter.Entry;
import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;
import com.google.android.gms.drive.internal.OnDeviceUsagePreferenceResponse;
import com.google.android.gms.drive.internal.OnDownloadProgressResponse;
import com.google.android.gms.drive.realtime.internal.BeginCompoundOperationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibParcelCreatorsTest {

    /**
     * Writing leaves the position at the end, and reading must start from the header at 0.
     */
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void creatorsReadBackWhatTheyWrote() {
        Parcel parcel = Parcel.obtain();
        EntryCreator.writeEntry(new Entry(1, "stars", 42), parcel);
        // Each case writes through the creator's static writer and reads back with a new creator
        // instance.
        Entry entry = (Entry) new EntryCreator().createFromParcel(rewound(parcel));
        assertEquals(1, entry.versionCode);
        assertEquals("stars", entry.name);
        assertEquals(42, entry.value);

        parcel = Parcel.obtain();
        BeginCompoundOperationRequestCreator.writeToParcel(
                new BeginCompoundOperationRequest(2, true, null, false), parcel);
        BeginCompoundOperationRequest request = (BeginCompoundOperationRequest)
                new BeginCompoundOperationRequestCreator().createFromParcel(rewound(parcel));
        assertEquals(2, request.versionCode);
        assertTrue(request.firstFlag);
        assertNull(request.name);
        assertFalse(request.lastFlag);

        parcel = Parcel.obtain();
        OnDeviceUsagePreferenceResponseCreator.writeToParcel(
                new OnDeviceUsagePreferenceResponse(3, new FileUploadPreferencesImpl()), parcel, 0);
        // An int written after the object must be the next value read, so the creator has to stop
        // exactly at the object's end.
        parcel.writeInt(77);
        OnDeviceUsagePreferenceResponse usage = (OnDeviceUsagePreferenceResponse)
                new OnDeviceUsagePreferenceResponseCreator().createFromParcel(rewound(parcel));
        assertEquals(3, usage.versionCode);
        assertNotNull(usage.preferences);
        assertEquals(77, parcel.readInt());

        parcel = Parcel.obtain();
        OnDownloadProgressResponseCreator.writeToParcel(
                new OnDownloadProgressResponse(4, 1L << 40, 7L), parcel);
        OnDownloadProgressResponse progress = (OnDownloadProgressResponse)
                new OnDownloadProgressResponseCreator().createFromParcel(rewound(parcel));
        assertEquals(4, progress.versionCode);
        assertEquals(1L << 40, progress.downloaded);
        assertEquals(7L, progress.total);
    }

    @Test
    public void shortFieldOrOverreadRaises() {
        // header, size, field 1 (int), field 2 (long); offsets 0, 4, 8, 16
        Parcel parcel = Parcel.obtain();
        OnDownloadProgressResponseCreator.writeToParcel(new OnDownloadProgressResponse(4, 5L, 6L), parcel);
        parcel.setDataPosition(16);
        // Overwrites field 2's header with id 2 and a 4-byte size in the high half, which is too
        // short for its long.
        parcel.writeInt((4 << 16) | 2);
        assertThrows(ParcelReader.ParcelException.class,
                () -> new OnDownloadProgressResponseCreator().createFromParcel(rewound(parcel)));

        // the object's size ends inside its last field
        Parcel overread = Parcel.obtain();
        EntryCreator.writeEntry(new Entry(1, "stars", 42), overread);
        overread.setDataPosition(4);
        // The size counts from offset 8, so dataSize - 8 would be exact. Subtracting 4 more ends
        // the object inside its last field.
        overread.writeInt(overread.dataSize() - 8 - 4);
        assertThrows(ParcelReader.ParcelException.class,
                () -> new EntryCreator().createFromParcel(rewound(overread)));
    }
}
