/**
 * The tool of a tool id that has no tool of its own: the mouse leaves the page as it is.
 */
public class NoopTool extends AbstractController {
}
