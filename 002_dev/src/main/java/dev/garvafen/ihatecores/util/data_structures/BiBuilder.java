/*
 * Pair builders: First builds the A and Second the B, each from both values.
 */
package dev.garvafen.ihatecores.util.data_structures;

public interface BiBuilder<A, B> {

    interface First<A, B> extends BiBuilder<A, B> {

        A build(A a, B b);
    }

    interface Second<A, B> extends BiBuilder<A, B> {

        B build(A a, B b);
    }
}
