/**
 * State of the cut, copy and paste buttons of the edit toolbar
 * (ToolPanel.refreshEnabled): cut and copy need a selection on the page,
 * paste needs drawings in the clipboard of EditActions.
 */
class ClipboardHelper {

	static boolean canCut(DrawingPanel view) {
		// A null view disables cut and copy instead of throwing.
		return view != null && !view.getShapes().isEmpty();
	}

	static boolean canCopy(DrawingPanel view) {
		return view != null && !view.getShapes().isEmpty();
	}

	static boolean canPaste() {
		return !EditActions.getInstance().getClipboard().isEmpty();
	}
}
