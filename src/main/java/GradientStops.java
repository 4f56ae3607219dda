/*
 * Holds a gradient's stops and colors as two parallel arrays, where the color at index i belongs
 * to the stop at index i. Insert and remove round the given stop down to two decimals, build new
 * arrays one entry longer or shorter, and swap them in. insertStop keeps the stops ascending if
 * they already are. Lookups match a stop within 0.00001. Colors are copied on the way in, but the
 * getters and setters pass the arrays themselves.
 */
import java.awt.Color;

public class GradientStops {

    private float stops[];
    private Color colors[];

    /**
     * Copies the first stops.length entries of both arrays, so colors needs at least as many
     * entries as stops.
     */
    public GradientStops(float stops[], Color colors[]) {
        float newStops[] = new float[stops.length];
        Color newColors[] = new Color[stops.length];

        for (int i = 0; i < stops.length; i++) {
            newStops[i] = stops[i];
            newColors[i] = new Color(colors[i].getRed(), colors[i].getGreen(), colors[i].getBlue(), colors[i].getAlpha());
        }
        this.stops = newStops;
        this.colors = newColors;
    }

    public void insertStop(float stop, Color color) {
        // Truncates toward zero to two decimals: 0.257 becomes 25 hundredths, so 0.25.
        stop = ((int) (stop * 100)) / 100.0f;
        int location = stops.length;
        int len = stops.length + 1;
        float newStops[] = new float[len];
        Color newColors[] = new Color[len];

        // the new stop goes before the first larger stop, or to the end when none is larger
        for (int i = 0; i < stops.length; i++) {
            if (stops[i] > stop) {
                location = i;
                break;
            }
        }
        // Example: with stops 0, 0.5, 1 and a new 0.5, location is 2, so an equal stop lands after
        // the existing one.
        newStops[location] = stop;
        newColors[location] = new Color(color.getRed(),
                color.getGreen(), color.getBlue(), color.getAlpha());

        // Every index except location is filled from the old arrays, shifted by one once past
        // location.
        for (int j = 0; j < len; j++) {
            if (j < location) {
                newStops[j] = stops[j];
                newColors[j] = new Color(colors[j].getRed(),
                        colors[j].getGreen(), colors[j].getBlue(), colors[j].getAlpha());
            } else if (j != location) {
                newStops[j] = stops[j - 1];
                newColors[j] = new Color(colors[j - 1].getRed(),
                        colors[j - 1].getGreen(), colors[j - 1].getBlue(), colors[j - 1].getAlpha());
            }
        }
        stops = newStops;
        colors = newColors;
    }

    public void removeStop(float stop) {
        // Rounds the same way as insertStop, so a stop inserted as 0.257 can be removed with
        // either 0.257 or 0.25.
        stop = ((int) (stop * 100)) / 100.0f;
        float newStops[] = new float[(stops.length) - 1];
        Color newColors[] = new Color[(stops.length) - 1];

        // index of the first stop matching within the tolerance, or stops.length when none matches
        int index = 0;
        for (; index < stops.length; index++) {
            if (stops[index] - stop < 0.00001 && stops[index] - stop > -0.00001) {
                break;
            }
        }

        // When no stop matches, both arrays are left untouched.
        if (index == stops.length) {
            return;
        }

        // Example: stops 0, 0.25, 1 with 0.25 removed give index 1 and new stops 0, 1.
        for (int j = 0; j < stops.length; j++) {
            if (j < index) {
                newStops[j] = stops[j];
                newColors[j] = new Color(colors[j].getRed(), colors[j].getGreen(),
                        colors[j].getBlue(), colors[j].getAlpha());
            } else if (j != index) {
                newStops[j - 1] = stops[j];
                newColors[j - 1] = new Color(colors[j].getRed(), colors[j].getGreen(),
                        colors[j].getBlue(), colors[j].getAlpha());
            }
        }
        stops = newStops;
        colors = newColors;
    }

    /**
     * Unlike insert and remove, this does not round the stop; every stop within 0.00001 gets its
     * own copy of the color.
     */
    public void setColorAt(float stop, Color color) {
        for (int i = 0; i < stops.length; i++) {
            if (stops[i] - stop < 0.00001 && stops[i] - stop > -0.00001) {
                colors[i] = new Color(color.getRed(),
                        color.getGreen(), color.getBlue(), color.getAlpha());
            }
        }
    }

    /**
     * Returns the first matching color, which is the stored object rather than a copy, or null
     * when no stop matches.
     */
    public Color colorAt(float stop) {
        for (int i = 0; i < stops.length; i++) {
            if (stops[i] - stop < 0.00001 && stops[i] - stop > -0.00001) {
                return colors[i];
            }
        }
        return null;
    }

    /**
     * Returns the internal array, so writes to it change this gradient.
     */
    public float[] getFractions() {
        return stops;
    }

    /**
     * Both setters store the given array as is; the other methods index colors by stop position,
     * so both arrays need the same length.
     */
    public void setStops(float stops[]) {
        this.stops = stops;
    }

    public Color[] getColors() {
        return colors;
    }

    public void setColors(Color colors[]) {
        this.colors = colors;
    }
}
