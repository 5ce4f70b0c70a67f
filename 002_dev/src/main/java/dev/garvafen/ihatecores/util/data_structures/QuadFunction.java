/*
 * A functional interface mapping four arguments of types A to D to a result E.
 */
package dev.garvafen.ihatecores.util.data_structures;

@FunctionalInterface
public interface QuadFunction<A, B, C, D, E> {

    E apply(A a, B b, C c, D d);
}
