import java.awt.GridLayout;

/**
 * ElementLayout lays the page tiles out in a grid of the given columns (and rows, 0 for as many
 * as needed) with the given gaps between them.
 */
public class ElementLayout extends GridLayout {

	private static final long serialVersionUID = 1L;

	/**
	 * The parameter order differs from GridLayout, which takes rows, columns, hgap, vgap. When
	 * rows is non-zero GridLayout keeps the row count and derives the columns. Both zero throws
	 * IllegalArgumentException.
	 */
	public ElementLayout(int hgap, int vgap, int columns, int rows) {
		super(rows, columns, hgap, vgap);
	}
}
