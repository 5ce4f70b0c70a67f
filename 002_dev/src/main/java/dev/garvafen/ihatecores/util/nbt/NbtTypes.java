package dev.garvafen.ihatecores.util.nbt;

/**
 * The NBT tag type ids.
 */
public enum NbtTypes {
	INT(3),
	STRING(8),
	COMPOUND(10);
	
	private final int id;
	
	NbtTypes(int id) {
		this.id = id;
	}
	
	public int get() {
		return id;
	}
}
