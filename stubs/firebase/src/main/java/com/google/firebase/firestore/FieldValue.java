// Stand-in for Firebase's Android SDK (for tests and local runs here), not the real SDK.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Special values for set()/update(): applied to the field's current value when written. */
public abstract class FieldValue {

    FieldValue() {
    }

    /** The stored value that replaces current (null when the field is missing). */
    abstract Object apply(Object current);

    /** Adds each element not already in the array (a missing or non-array field becomes the array). */
    public static FieldValue arrayUnion(final Object... elements) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                ArrayList<Object> out = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object e : (List<?>) Store.normalize(elements)) {
                    boolean present = false;
                    for (Object x : out) present |= Store.same(x, e);
                    if (!present) out.add(e);
                }
                return out;
            }
        };
    }

    /** Removes every element equal to one given (a missing or non-array field becomes an empty array). */
    public static FieldValue arrayRemove(final Object... elements) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                ArrayList<Object> out = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object e : (List<?>) Store.normalize(elements)) {
                    for (int i = out.size() - 1; i >= 0; i--) if (Store.same(out.get(i), e)) out.remove(i);
                }
                return out;
            }
        };
    }

    /** The time of the write, as a Date. */
    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                return new Date();
            }
        };
    }
}
