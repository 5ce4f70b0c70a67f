// Stand-in for Minecraft 1.16.5 (not the real code): a compound NBT tag (name -> tag) with the typed getters and setters.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Keys keep the order they were put in here, so iteration and toString follow insertion order,
 * while Minecraft's compound keeps its tags in a HashMap with no such order.
 */
public class CompoundNBT implements INBT {
    private static final Pattern SIMPLE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
    private final Map<String, INBT> map = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() { return 10; }

    public Set<String> func_150296_c() { return map.keySet(); }

    public int size() { return map.size(); }

    public boolean isEmpty() { return map.isEmpty(); }

    @Nullable
    public INBT func_218657_a(String key, INBT value) { return map.put(key, value); }

    public void func_74774_a(String key, byte value) { map.put(key, new ByteNBT(value)); }

    public void func_74777_a(String key, short value) { map.put(key, new ShortNBT(value)); }

    public void func_74768_a(String key, int value) { map.put(key, new IntNBT(value)); }

    public void func_74772_a(String key, long value) { map.put(key, new LongNBT(value)); }

    public void func_186854_a(String key, UUID value) {
        long most = value.getMostSignificantBits(), least = value.getLeastSignificantBits();
        map.put(key, new ArrayNBT(11, new long[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public UUID func_186857_a(String key) {
        long[] a = array(key, 11);
        if (a.length != 4) throw new IllegalArgumentException("Not a UUID: " + key);
        return new UUID(a[0] << 32 | a[1] & 0xFFFFFFFFL, a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean func_186855_b(String key) { return array(key, 11).length == 4; }

    public void func_74776_a(String key, float value) { map.put(key, new FloatNBT(value)); }

    public void func_74780_a(String key, double value) { map.put(key, new DoubleNBT(value)); }

    public void func_74778_a(String key, String value) { map.put(key, new StringNBT(value)); }

    public void func_74773_a(String key, byte[] value) {
        long[] values = new long[value.length];
        for (int i = 0; i < value.length; i++) values[i] = value[i];
        map.put(key, new ArrayNBT(7, values));
    }

    public void func_74783_a(String key, int[] value) { map.put(key, new ArrayNBT(11, java.util.Arrays.stream(value).asLongStream().toArray())); }

    public void func_197646_b(String key, List<Integer> value) { map.put(key, new ArrayNBT(11, value.stream().mapToLong(Integer::longValue).toArray())); }

    public void func_197644_a(String key, long[] value) { map.put(key, new ArrayNBT(12, value.clone())); }

    public void func_202168_c(String key, List<Long> value) { map.put(key, new ArrayNBT(12, value.stream().mapToLong(Long::longValue).toArray())); }

    public void func_74757_a(String key, boolean value) { map.put(key, new ByteNBT((byte) (value ? 1 : 0))); }

    @Nullable
    public INBT func_74781_a(String key) { return map.get(key); }

    public byte func_150299_b(String key) { return id(key); }

    private byte id(String key) {
        INBT value = map.get(key);
        return value == null ? 0 : value.func_74732_a();
    }

    public boolean func_74764_b(String key) { return map.containsKey(key); }

    /** Type 99 stands for any number type. */
    public boolean func_150297_b(String key, int type) { return has(key, type); }

    private boolean has(String key, int type) {
        int id = id(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    /**
     * The getters below narrow with Number's own conversions, so a float or double tag is cut
     * toward zero here (-1.5f gives -1), where Minecraft's float and double tags floor it (-2).
     */
    private Number number(String key) { return has(key, 99) ? ((NumberNBT) map.get(key)).func_209908_j() : 0; }

    private long[] array(String key, int type) { return has(key, type) ? ((ArrayNBT) map.get(key)).values : new long[0]; }

    public byte func_74771_c(String key) { return number(key).byteValue(); }

    public short func_74765_d(String key) { return number(key).shortValue(); }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public long func_74763_f(String key) { return number(key).longValue(); }

    public float func_74760_g(String key) { return number(key).floatValue(); }

    public double func_74769_h(String key) { return number(key).doubleValue(); }

    public String func_74779_i(String key) { return has(key, 8) ? map.get(key).func_150285_a_() : ""; }

    public byte[] func_74770_j(String key) {
        long[] values = array(key, 7);
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) result[i] = (byte) values[i];
        return result;
    }

    public int[] func_74759_k(String key) {
        long[] values = array(key, 11);
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) result[i] = (int) values[i];
        return result;
    }

    public long[] func_197645_o(String key) { return array(key, 12); }

    public CompoundNBT func_74775_l(String key) { return has(key, 10) ? (CompoundNBT) map.get(key) : new CompoundNBT(); }

    /** An empty list if the tag is missing or its elements are not of the given type. */
    public ListNBT func_150295_c(String key, int type) {
        if (!has(key, 9)) return new ListNBT();
        ListNBT list = (ListNBT) map.get(key);
        return !list.isEmpty() && list.func_230528_d__() != type ? new ListNBT() : list;
    }

    public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }

    public void func_82580_o(String key) { map.remove(key); }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        map.forEach((key, value) -> copy.map.put(key, value.func_74737_b()));
        return copy;
    }

    /** Copies the other's tags in, merging nested compounds. */
    public CompoundNBT func_197643_a(CompoundNBT other) {
        for (String key : other.map.keySet()) {
            INBT value = other.map.get(key);
            if (value instanceof CompoundNBT && map.get(key) instanceof CompoundNBT) ((CompoundNBT) map.get(key)).func_197643_a((CompoundNBT) value);
            else map.put(key, value.func_74737_b());
        }
        return this;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map); }

    @Override
    public int hashCode() { return map.hashCode(); }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        map.forEach((key, value) -> joiner.add((SIMPLE_KEY.matcher(key).matches() ? key : new StringNBT(key).toString()) + ":" + value));
        return joiner.toString();
    }
}
