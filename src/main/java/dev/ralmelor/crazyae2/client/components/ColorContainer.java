/*
 * Holds four float channels that widgets read on every draw. Screens hand out one instance and
 * later overwrite its channels through set, so every holder of the reference sees the new colour
 * without being rebuilt.
 */
package dev.ralmelor.crazyae2.client.components;

/** A mutable colour, each channel in 0..1; widgets keep a reference and see a refresh in place. */
public class ColorContainer {

    /**
     * A new container is opaque white, which is also the panel colour CrazyGuiColors gives when
     * colouring is off.
     */
    private float red = 1.0F;
    private float green = 1.0F;
    private float blue = 1.0F;
    private float alpha = 1.0F;

    public ColorContainer() {
    }

    public ColorContainer(float red, float green, float blue, float alpha) {
        set(red, green, blue, alpha);
    }

    public void set(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Copies the channels of other into this instance and keeps no reference to other, so later
     * changes to other do not reach this one.
     */
    public void set(ColorContainer other) {
        set(other.red, other.green, other.blue, other.alpha);
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }
}
