// Stand-in for Minecraft's math helpers: the clamps and the HSV colour that the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    /** clamp for ints. */
    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** clamp for floats. */
    public static float m_14036_(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    /** hsvToRgb: hue, saturation and value from 0 to 1, to 0xRRGGBB. */
    public static int m_14169_(float hue, float saturation, float value) {
        float h = (hue - (float) Math.floor(hue)) * 6.0F;
        int sector = (int) h % 6;
        float f = h - (int) h;
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        float[] rgb = switch (sector) {
            case 0 -> new float[] {value, t, p};
            case 1 -> new float[] {q, value, p};
            case 2 -> new float[] {p, value, t};
            case 3 -> new float[] {p, q, value};
            case 4 -> new float[] {t, p, value};
            default -> new float[] {value, p, q};
        };
        return m_14045_((int) (rgb[0] * 255.0F), 0, 255) << 16
            | m_14045_((int) (rgb[1] * 255.0F), 0, 255) << 8
            | m_14045_((int) (rgb[2] * 255.0F), 0, 255);
    }
}
