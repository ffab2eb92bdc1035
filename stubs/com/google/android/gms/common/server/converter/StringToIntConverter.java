// Stand-in for Google Play services' StringToIntConverter: only its Entry, a name with an int
// value and a version, as app.game.EntryCreator reads and writes it.
package com.google.android.gms.common.server.converter;

public final class StringToIntConverter {

    public static final class Entry {
        public final int ˊ;
        public final String ˋ;
        public final int ˎ;

        public Entry(int version, String name, int value) {
            ˊ = version;
            ˋ = name;
            ˎ = value;
        }
    }
}
