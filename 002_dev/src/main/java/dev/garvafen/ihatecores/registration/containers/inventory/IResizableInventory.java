package dev.garvafen.ihatecores.registration.containers.inventory;

/**
 * An inventory whose number of slots can be changed.
 */
public interface IResizableInventory {
	/**
	 * In ResizableInventory this also discards every stack already held.
	 */
	void setSize(int size);
}
