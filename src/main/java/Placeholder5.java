/**
 * Empty public class with no fields or methods, only the default constructor.
 */
public class Placeholder5 {
}
