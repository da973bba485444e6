package kotlin.sequences;

import runtime.Metadata;

/**
 * Has no members or state.
 */
@Metadata
public class SequenceScope {
    
}
