/**
 * Empty class: declares no fields, constructors or methods.
 */
public class Placeholder3 {
}
