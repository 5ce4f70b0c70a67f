/*
 * Something that hands back another object of its type parameter T through getTwin.
 */
package dev.garvafen.ihatecores.util.data_structures;

public interface Twin<T> {

    T getTwin();
}
