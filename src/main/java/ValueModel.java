/**
 * ValueModel gives the selected page of a page list as an int value, its list index; setting the
 * value selects the page at that index.
 */
class ValueModel {

    private final Counter2 pages;

    ValueModel(Counter2 pages) {
        this.pages = pages;
    }

    int getValue() {
        // Page numbers are 1-based and indices 0-based, so page 3 gives 2.
        return TileCell.selectedTile.getNumber() - 1;
    }

    void setValue(int index) {
        // A negative index is ignored and leaves the selection as it was.
        if (index >= 0)
            pages.selectPage(index);
    }
}
