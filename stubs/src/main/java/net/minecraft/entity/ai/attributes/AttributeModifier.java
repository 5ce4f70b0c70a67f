// Stand-in for Minecraft 1.16.5 (not the real code): a change to an attribute's value.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    @Override
    public String toString() { return name + ": " + operation + " " + amount; }

    public enum Operation {
        ADDITION
    }
}
