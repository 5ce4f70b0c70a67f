/*
 * Wraps an NBT compound so that every key passes through a formatter function before any keyed
 * read, write, check or removal reaches the superclass. Entries therefore live under formatted
 * keys while callers may pass raw ones. For example, with key -> key.toLowerCase(), storing under
 * "Foo" stores "foo", and asking for "FOO" finds it. The static format builds such a wrapper from
 * an existing compound by re-inserting each entry, so its keys are formatted on the way in, and
 * the copy and nested-compound overrides reuse it. The default formatter returns the key
 * unchanged.
 */
package dev.garvafen.ihatecores.util.nbt;

import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class FormattedCompoundNBT extends CompoundNBT {

    /**
     * Entries go in through the overriding func_218657_a, so each source key passes through
     * formatter once before storage; source keys that format to the same string collide and leave
     * a single entry.
     */
    public static FormattedCompoundNBT format(CompoundNBT nbt, Function<String, String> formatter) {
        FormattedCompoundNBT formatted = new FormattedCompoundNBT(formatter);
        nbt.func_150296_c().forEach(key -> {
            INBT value = nbt.func_74781_a(key);
            // The key comes from the source's own key set, so a value is expected; the check only
            // runs when assertions are enabled.
            assert value != null;
            formatted.func_218657_a(key, value);
        });
        return formatted;
    }

    /**
     * Identity by default, so a wrapper built with the no-argument constructor acts like a plain
     * compound until setFormatter is called.
     */
    protected Function<String, String> formatter = key -> key;

    public FormattedCompoundNBT() {}

    public FormattedCompoundNBT(Function<String, String> formatter) {
        this.setFormatter(formatter);
    }

    /**
     * Returns this for chaining, as the copy override does. Entries already stored keep their old
     * keys; only later calls use the new formatter.
     */
    public FormattedCompoundNBT setFormatter(Function<String, String> formatter) {
        this.formatter = formatter;
        return this;
    }

    /**
     * Formats the key once, through the overridden func_150297_b, and passes the int that
     * type.get() returns as the tag type.
     */
    public boolean contains(String key, NbtTypes type) {
        return this.func_150297_b(key, type.get());
    }

    /**
     * Each keyed override formats before delegating because entries are stored under formatted
     * keys; a raw key given straight to the superclass would miss them.
     */
    @Override
    public boolean func_74764_b(String key) {
        key = formatter.apply(key);
        return super.func_74764_b(key);
    }

    @Override
    public boolean func_150297_b(String key, int type) {
        key = formatter.apply(key);
        return super.func_150297_b(key, type);
    }

    @Override
    public CompoundNBT func_74737_b() {
        // The superclass copy is re-inserted with an identity formatter so its already formatted
        // keys are kept as they are, and only then is this formatter attached; attaching it first
        // would format every key a second time.
        return format(super.func_74737_b(), key -> key).setFormatter(formatter);
    }

    @Override
    @Nullable
    public INBT func_218657_a(String key, INBT value) {
        key = formatter.apply(key);
        return super.func_218657_a(key, value);
    }

    @Override
    public void func_74774_a(String key, byte value) {
        key = formatter.apply(key);
        super.func_74774_a(key, value);
    }

    @Override
    public void func_74777_a(String key, short value) {
        key = formatter.apply(key);
        super.func_74777_a(key, value);
    }

    @Override
    public void func_74768_a(String key, int value) {
        key = formatter.apply(key);
        super.func_74768_a(key, value);
    }

    @Override
    public void func_74772_a(String key, long value) {
        key = formatter.apply(key);
        super.func_74772_a(key, value);
    }

    @Override
    public void func_186854_a(String key, UUID value) {
        key = formatter.apply(key);
        super.func_186854_a(key, value);
    }

    @Override
    public UUID func_186857_a(String key) {
        key = formatter.apply(key);
        return super.func_186857_a(key);
    }

    @Override
    public boolean func_186855_b(String key) {
        key = formatter.apply(key);
        return super.func_186855_b(key);
    }

    @Override
    public void func_74776_a(String key, float value) {
        key = formatter.apply(key);
        super.func_74776_a(key, value);
    }

    @Override
    public void func_74780_a(String key, double value) {
        key = formatter.apply(key);
        super.func_74780_a(key, value);
    }

    @Override
    public void func_74778_a(String key, String value) {
        key = formatter.apply(key);
        super.func_74778_a(key, value);
    }

    @Override
    public void func_74773_a(String key, byte[] value) {
        key = formatter.apply(key);
        super.func_74773_a(key, value);
    }

    @Override
    public void func_74783_a(String key, int[] value) {
        key = formatter.apply(key);
        super.func_74783_a(key, value);
    }

    @Override
    public void func_197646_b(String key, List<Integer> value) {
        key = formatter.apply(key);
        super.func_197646_b(key, value);
    }

    @Override
    public void func_197644_a(String key, long[] value) {
        key = formatter.apply(key);
        super.func_197644_a(key, value);
    }

    @Override
    public void func_202168_c(String key, List<Long> value) {
        key = formatter.apply(key);
        super.func_202168_c(key, value);
    }

    @Override
    public void func_74757_a(String key, boolean value) {
        key = formatter.apply(key);
        super.func_74757_a(key, value);
    }

    @Override
    @Nullable
    public INBT func_74781_a(String key) {
        key = formatter.apply(key);
        return super.func_74781_a(key);
    }

    @Override
    public byte func_150299_b(String key) {
        key = formatter.apply(key);
        return super.func_150299_b(key);
    }

    @Override
    public byte func_74771_c(String key) {
        key = formatter.apply(key);
        return super.func_74771_c(key);
    }

    @Override
    public short func_74765_d(String key) {
        key = formatter.apply(key);
        return super.func_74765_d(key);
    }

    @Override
    public int func_74762_e(String key) {
        key = formatter.apply(key);
        return super.func_74762_e(key);
    }

    @Override
    public long func_74763_f(String key) {
        key = formatter.apply(key);
        return super.func_74763_f(key);
    }

    @Override
    public float func_74760_g(String key) {
        key = formatter.apply(key);
        return super.func_74760_g(key);
    }

    @Override
    public double func_74769_h(String key) {
        key = formatter.apply(key);
        return super.func_74769_h(key);
    }

    @Override
    public String func_74779_i(String key) {
        key = formatter.apply(key);
        return super.func_74779_i(key);
    }

    @Override
    public byte[] func_74770_j(String key) {
        key = formatter.apply(key);
        return super.func_74770_j(key);
    }

    @Override
    public int[] func_74759_k(String key) {
        key = formatter.apply(key);
        return super.func_74759_k(key);
    }

    @Override
    public long[] func_197645_o(String key) {
        key = formatter.apply(key);
        return super.func_197645_o(key);
    }

    @Override
    public CompoundNBT func_74775_l(String key) {
        key = formatter.apply(key);
        // The result is a fresh wrapper built by format, not the stored compound, so the nested
        // keys go through the formatter during the copy and later keyed calls on it are formatted
        // too.
        return format(super.func_74775_l(key), formatter);
    }

    @Override
    public ListNBT func_150295_c(String key, int value) {
        key = formatter.apply(key);
        return super.func_150295_c(key, value);
    }

    @Override
    public boolean func_74767_n(String key) {
        key = formatter.apply(key);
        return super.func_74767_n(key);
    }

    @Override
    public void func_82580_o(String key) {
        // Removal uses the formatted key as well, matching how the entry was stored.
        key = formatter.apply(key);
        super.func_82580_o(key);
    }

    /**
     * These two take no key, so the formatter plays no part in them.
     */
    @Override
    public String func_150285_a_() {
        return super.func_150285_a_();
    }

    @Override
    public ITextComponent func_197637_c() {
        return super.func_197637_c();
    }

    @Override
    public ITextComponent func_199850_a(String key, int repeat) {
        key = formatter.apply(key);
        return super.func_199850_a(key, repeat);
    }

}
