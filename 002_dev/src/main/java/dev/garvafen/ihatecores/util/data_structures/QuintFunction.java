/*
 * A functional interface mapping five arguments of types A to E to a result F.
 */
package dev.garvafen.ihatecores.util.data_structures;

@FunctionalInterface
public interface QuintFunction<A, B, C, D, E, F> {

    F apply(A a, B b, C c, D d, E e);
}
