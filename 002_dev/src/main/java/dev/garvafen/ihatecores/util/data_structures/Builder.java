/*
 * A one-method builder that returns a B, taking a default B as its argument.
 */
package dev.garvafen.ihatecores.util.data_structures;

public interface Builder<B> {

    B build(B defaultValue);
}
