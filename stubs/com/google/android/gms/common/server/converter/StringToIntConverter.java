// Stand-in for Google Play services' StringToIntConverter: only its Entry, a name with an int
// value and a version, as app.game.EntryCreator reads and writes it.
package com.google.android.gms.common.server.converter;

public final class StringToIntConverter {

    public static final class Entry {
        public final int versionCode;
        public final String name;
        public final int value;

        public Entry(int versionCode, String name, int value) {
            this.versionCode = versionCode;
            this.name = name;
            this.value = value;
        }
    }
}
