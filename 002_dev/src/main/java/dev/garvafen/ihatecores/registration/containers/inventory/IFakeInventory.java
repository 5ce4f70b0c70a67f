package dev.garvafen.ihatecores.registration.containers.inventory;

/**
 * Marks an inventory as fake.
 */
public interface IFakeInventory {
	// Marker interface
}
