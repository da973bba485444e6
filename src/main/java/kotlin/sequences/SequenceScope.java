/*
 * Empty class that declares no fields, constructors or methods.
 */
package kotlin.sequences;

import kotlin.Metadata;

@Metadata
public class SequenceScope {
    
}
