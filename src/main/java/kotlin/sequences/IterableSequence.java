/*
 * Wraps an Iterable as a Sequence. Every call to iterator asks the iterable again, so the sequence
 * can be walked as often as the iterable allows.
 */
package kotlin.sequences;

import kotlin.Metadata;
import kotlin.sequences.Sequence;

import java.util.Iterator;

@Metadata
public final class IterableSequence implements Sequence {

    public final Iterable iterable;

    public IterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator iterator() {
        return iterable.iterator();
    }
}
