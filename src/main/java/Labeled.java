/**
 * Supplies a label string and a tooltip string for each implementer.
 */
public interface Labeled
{
	String getLabel();

	String getTooltip();
}
