/*
 * A functional interface mapping three arguments of types A to C to a result D.
 */
package dev.garvafen.ihatecores.util.data_structures;

@FunctionalInterface
public interface TriFunction<A, B, C, D> {

    D apply(A a, B b, C c);
}
