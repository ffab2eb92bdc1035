package app.game;

/**
 * Messages that other message types nest.
 */
public interface CommonMessages {

    /**
     * A nested message whose fields its holders do not read: every field it is given is kept as
     * it came and written back.
     */
    final class Entry extends ft<Entry> {
        private static volatile Entry[] empty;

        public Entry() {
            ـ = null;
            ᐧ = -1;
        }

        @Override
        public ft ˊ(fr input) {
            while (true) {
                int tag = input.ˊ();
                if (tag == 0 || !ˊ(input, tag)) {
                    return this;
                }
            }
        }

        public static Entry[] emptyArray() {
            if (empty == null) {
                synchronized (fx.ˊ) {
                    if (empty == null) {
                        empty = new Entry[0];
                    }
                }
            }
            return empty;
        }

        @Override
        public boolean equals(Object o) {
            return o == this || o instanceof Entry && ˊ((Entry) o);
        }

        @Override
        public int hashCode() {
            return 527 + ˎ();
        }
    }
}
