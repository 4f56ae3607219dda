/*
 * Lets the user pick a file, builds a Drawing from a BoxView of that path at 0,0, and adds it to
 * the main view's scene when it is not empty. A non-empty drawing is finished and appended, and if
 * the scene has an undo manager, an edit holding its list index and a clone is recorded and the
 * side panel is refreshed. The views are then repainted and everything is selected.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewDrawingListener implements ActionListener {

	NewDrawingListener() {
		super();
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) {
		String path;
		int flag = MainFrame3.guard;

		// The chooser gets mode 2 and the menuText built in the static block.
		ExportFileChooser chooser = new ExportFileChooser((byte) 2, menuText);
		
		path = chooser.chooseOpenFile(null);
		// A null path ends the action before any drawing is built or added.
		if (path == null) {
			return;
		}
		Drawing drawing = new Drawing(new BoxView(path, 0.0F, 0.0F));
		if (flag == 0) {
			if (!drawing.isEmpty()) {
				drawing.finish();
				TileCell.mainView.getScene().getDrawings().add(drawing);
				if (flag != 0) {
					return;
				}
				// Without an undo manager, the drawing is still added but no edit is recorded and
				// the side panel is not refreshed.
				if (TileCell.mainView.getScene().getUndoManager() != null) {
					TileCell.mainView.getScene().getUndoManager()
							.addEdit(
									new ListItemEdit(TileCell.mainView.getScene()
											.getDrawings(), TileCell.mainView.getScene().getDrawings()
											.indexOf(drawing), (Drawing) drawing
											.clone(), 1));
					MainFrame3.getInstance().refreshSidePanel();
				}
			}
			// Runs even when the drawing was empty and nothing was added.
			TileCell.repaintAll();
			EditActions.getInstance().selectAll();
		}
	}

	private static final String menuText;

	static {
		// menuText is built by XORing each character with a key that repeats every five positions,
		// then interning the result.
		char chars[] = "".toCharArray();
		int i = 0;
		int length = chars.length;
		while (i < length) {
			char c = chars[i];
			byte key;
			switch (i % 5) {
			case 0:
				key = 101;
				break;

			case 1:
				key = 13;
				break;

			case 2:
				key = 74;
				break;

			case 3:
				key = 16;
				break;

			default:
				key = 45;
				break;
			}
			chars[i] = (char) (c ^ key);
			i++;
		}
		menuText = (new String(chars)).intern();
	}
}
