/**
 * Declares an empty public class with no fields, methods or behaviour.
 */
public class Placeholder4 {
}
