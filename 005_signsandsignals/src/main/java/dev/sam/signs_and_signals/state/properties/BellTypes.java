/*
 * Lists bell options for a block state property. Each constant returns its lowercase string from
 * both func_176610_l and toString, and that string is the stored value.
 */
package dev.sam.signs_and_signals.state.properties;

import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum BellTypes implements IStringSerializable {
    NONE("none"),
    STEEL_POST("steel_post"),
    CANTILEVER_POST("cantilever_post");

    private final String name;

    BellTypes(String type){
        this.name = type;
    }

    @Override
    @NotNull
    public String toString(){return this.func_176610_l();}

    @NotNull
    public String func_176610_l(){return this.name;}
}
