// Stand-in for Minecraft 1.16.5 (not the real code): reads the gzip-compressed binary NBT of data files such as structures.
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class CompressedStreamTools {
    /** One named compound tag (the name is dropped), gzip-compressed. */
    public static CompoundNBT func_74796_a(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        if (data.readByte() != 10) throw new IOException("The root tag is not a compound");
        data.readUTF();
        return (CompoundNBT) read(10, data);
    }

    /** A tag's payload by its type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
    private static INBT read(int type, DataInputStream in) throws IOException {
        switch (type) {
            case 1: return new ByteNBT(in.readByte());
            case 2: return new ShortNBT(in.readShort());
            case 3: return new IntNBT(in.readInt());
            case 4: return new LongNBT(in.readLong());
            case 5: return new FloatNBT(in.readFloat());
            case 6: return new DoubleNBT(in.readDouble());
            case 8: return new StringNBT(in.readUTF());
            case 9: {
                int elementType = in.readByte();
                ListNBT list = new ListNBT();
                for (int i = in.readInt(); i > 0; i--) list.add(read(elementType, in));
                return list;
            }
            case 10: {
                CompoundNBT compound = new CompoundNBT();
                for (int tagType = in.readByte(); tagType != 0; tagType = in.readByte()) {
                    String name = in.readUTF();
                    compound.func_218657_a(name, read(tagType, in));
                }
                return compound;
            }
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
