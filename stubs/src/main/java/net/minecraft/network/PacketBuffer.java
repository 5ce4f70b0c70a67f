// Stand-in for Minecraft 1.16.5 (not the real code): a byte buffer with NBT (as SNBT text) and chat text (as JSON).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class PacketBuffer extends WrappedByteBuf {
    public PacketBuffer(ByteBuf buf) { super(buf); }

    /**
     * SNBT text, int-length-prefixed, -1 for null; vanilla writes binary NBT, a zero byte for
     * null.
     */
    public PacketBuffer func_150786_a(CompoundNBT nbt) {
        writeText(nbt == null ? null : nbt.toString());
        return this;
    }

    public CompoundNBT func_150793_b() {
        String text = readText();
        try {
            return text == null ? null : JsonToNBT.func_180713_a(text);
        } catch (CommandSyntaxException e) {
            throw new IllegalStateException("Bad NBT in packet: " + e.getMessage(), e);
        }
    }

    public PacketBuffer func_179256_a(ITextComponent component) {
        writeText(toJson(component).toString());
        return this;
    }

    public ITextComponent func_179258_d() {
        return fromJson(JsonParser.parseString(readText()));
    }

    public PacketBuffer func_179252_a(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID func_179253_g() { return new UUID(readLong(), readLong()); }

    public PacketBuffer func_180714_a(String text) {
        writeText(text);
        return this;
    }

    public String func_218666_n() { return readText(); }

    /**
     * Plain four-byte ints, where vanilla writes VarInts.
     */
    public PacketBuffer func_186875_a(int[] values) {
        writeInt(values.length);
        for (int value : values) writeInt(value);
        return this;
    }

    public int[] func_186863_b() {
        int[] values = new int[readInt()];
        for (int i = 0; i < values.length; i++) values[i] = readInt();
        return values;
    }

    /** The stack as its NBT (an empty stack as none). */
    public PacketBuffer func_150788_a(ItemStack stack) {
        // Vanilla instead writes a presence flag, the item id as a VarInt, a count byte and the
        // tag.
        return func_150786_a(stack.func_190926_b() ? null : stack.func_77955_b(new CompoundNBT()));
    }

    public ItemStack func_150791_c() {
        CompoundNBT nbt = func_150793_b();
        return nbt == null ? ItemStack.field_190927_a : ItemStack.func_199557_a(nbt);
    }

    /**
     * Four-byte length with no cap; vanilla strings use a VarInt length and a maximum.
     */
    private void writeText(String text) {
        if (text == null) {
            writeInt(-1);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
    }

    private String readText() {
        int length = readInt();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Only key and arguments or own text; vanilla's JSON also keeps style and siblings.
     */
    private static JsonObject toJson(ITextComponent component) {
        JsonObject json = new JsonObject();
        if (component instanceof TranslationTextComponent) {
            TranslationTextComponent translation = (TranslationTextComponent) component;
            json.addProperty("translate", translation.func_150268_i());
            JsonArray with = new JsonArray();
            for (Object arg : translation.func_150271_j()) {
                if (arg instanceof ITextComponent) with.add(toJson((ITextComponent) arg));
                else with.add(String.valueOf(arg));
            }
            json.add("with", with);
        } else {
            json.addProperty("text", component == null ? "" : component.func_150261_e());
        }
        return json;
    }

    private static ITextComponent fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        if (!json.has("translate")) return new StringTextComponent(json.get("text").getAsString());
        JsonArray with = json.getAsJsonArray("with");
        Object[] args = new Object[with.size()];
        for (int i = 0; i < args.length; i++) {
            JsonElement arg = with.get(i);
            args[i] = arg.isJsonObject() ? fromJson(arg) : arg.getAsString();
        }
        return new TranslationTextComponent(json.get("translate").getAsString(), args);
    }
}
