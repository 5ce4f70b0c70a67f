/*
 * Lets holders get and replace an IWorldPosCallable.
 */
package dev.garvafen.ihatecores.registration.containers.inventory;

import net.minecraft.util.IWorldPosCallable;

public interface IHasWorldPos {
	IWorldPosCallable getAccess();
	void setAccess(IWorldPosCallable pos);
}
