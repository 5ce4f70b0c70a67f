/*
 * Write-once holder: only the first non-null value passed to set sticks.
 */
package dev.garvafen.ihatecores.registration;

public class Initializer<T> {
    private T t = null;
    public void set(T t) { if (this.t == null) { this.t = t; } }
    public T get() { return t; }
}
