// Stand-in for Minecraft's text formatting codes: only the colour that the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
