package dev.garvafen.ihatecores.registration;

import net.minecraft.util.ResourceLocation;

/** Enables objects (e.g. Data Generators) to be aware of what objects got registered */
public interface IRegistrationListener { void onRegistration(ResourceLocation location); }
