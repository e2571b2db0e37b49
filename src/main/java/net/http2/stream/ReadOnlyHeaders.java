/*
 * Gives every Headers operation shown here a body that throws UnsupportedOperationException, so a
 * subclass fails loudly on any of them it does not override.
 */
package net.http2.stream;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import headers.Headers;

/**
 * Base for headers that support none of these operations; each of them throws.
 */
public abstract class ReadOnlyHeaders implements Headers {

    @Override
    public Headers add(CharSequence name, CharSequence value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CharSequence get(CharSequence name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CharSequence> getAll(CharSequence name) {
        throw new UnsupportedOperationException();
    }

    /**
     * A for-each loop over such headers throws as soon as it starts.
     */
    @Override
    public Iterator<Map.Entry<CharSequence, CharSequence>> iterator() {
        throw new UnsupportedOperationException();
    }
}
