/**
 * Empty class with no fields or methods.
 */
public class Marker2 {
}
