/*
 * Both createFromParcel overloads share the same branches; the one without a loader passes null.
 * readState expects a value followed by an int policy code, in that order, and reports unknown
 * codes instead of building a state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * One creator for three parcel types, chosen by variant: 0 gives ParcelableSnapshotState, 1 gives
 * EmptySavedState, and any other value gives RestoredState.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int variant;

    public StateCreator(int i) {
        this.variant = i;
    }

    public static ParcelableSnapshotState readState(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to this class's own loader.
        Object readValue = parcel.readValue(classLoader == null ? StateCreator.class.getClassLoader() : classLoader);
        int readInt = parcel.readInt();
        StateFactoryTag policy;
        // Maps the stored policy code; for example, code 1 yields STRUCTURAL.
        switch (readInt) {
            case 0:
                policy = StateFactoryTag.NEVER;
                break;
            case 1:
                policy = StateFactoryTag.STRUCTURAL;
                break;
            case 2:
                policy = StateFactoryTag.REFERENTIAL;
                break;
            default:
                // Any code other than 0, 1 and 2 is reported, and null is returned.
                ErrorReporter.report(FormatUtils.wrap(readInt, "Unsupported MutableState policy ", " was restored"));
                return null;
        }
        return new ParcelableSnapshotState(readValue, policy);
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.variant) {
            case 0:
                return readState(parcel, classLoader);
            case 1:
                AbsSavedState state;
                // Variant 1 accepts only a parcel whose stored parcelable is null and returns the
                // shared EMPTY_STATE; a non-null one is reported and yields null.
                if (parcel.readParcelable(classLoader) == null) {
                    state = AbsSavedState.EMPTY_STATE;
                } else {
                    ErrorReporter.report("superState must be null");
                    state = null;
                }
                return state;
            default:
                return new RestoredState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        AbsSavedState state = null;
        switch (this.variant) {
            case 0:
                // Same branches as the loader overload, but with a null loader, which readState
                // replaces with this class's loader.
                return readState(parcel, null);
            case 1:
                if (parcel.readParcelable(null) == null) {
                    state = AbsSavedState.EMPTY_STATE;
                } else {
                    ErrorReporter.report("superState must be null");
                }
                return state;
            default:
                return new RestoredState(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // The array element type follows the variant, so it matches what createFromParcel returns.
        switch (this.variant) {
            case 0:
                return new ParcelableSnapshotState[i];
            case 1:
                return new AbsSavedState[i];
            default:
                return new RestoredState[i];
        }
    }
}
