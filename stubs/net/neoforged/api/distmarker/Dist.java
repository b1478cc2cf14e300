// NeoForge stand-in.
package net.neoforged.api.distmarker;

public enum Dist { DEDICATED_SERVER }
