/*
 * Runnable that is also Serializable, so lambdas typed as it can be serialized.
 */
package dev.garvafen.ihatecores.util.serialization;

import java.io.Serializable;

public interface SerializableRunnable extends Runnable, Serializable {

}
