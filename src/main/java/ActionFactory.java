/*
 * Maps a mode byte to a new Swing Action, one action class for each mode value from 1 to 7. A
 * value that matches none of them yields null.
 */
import javax.swing.AbstractAction;
import javax.swing.Action;

public class ActionFactory {
	public static byte modeSelect = 1;
	public static byte modePan = 2;
	public static byte modeZoom = 3;
	public static byte modeRotate = 4;
	public static byte modeMeasure = 5;
	public static byte modeDraw = 6;
	public static byte modeErase = 7;

	public static Action actionFor(byte p_mode) {
		boolean debugFlag = EditActions.abortFlag;
		AbstractAction action = null;
		byte expectedMode = modeSelect;

		// When EditActions.abortFlag is set, this chain is skipped and expectedMode stays
		// modeSelect, so only mode 1 produces an action, an EraseAction.
		if (!debugFlag) {
			if (p_mode == modeSelect) {
				return new ShowDialogAction();
			}
			if (p_mode == modePan) {
				return new RepaintAction();
			}
			if (p_mode == modeZoom) {
				return new RepaintAction2();
			}
			if (p_mode == modeRotate) {
				return new RepaintAction3();
			}
			if (p_mode == modeMeasure) {
				return new RepaintAction4();
			}
			if (p_mode == modeDraw) {
				return new UndoAction();
			}
			expectedMode = modeErase;
		}

		if (p_mode == expectedMode) {
			action = new EraseAction();
		}
		return action;
	}
}
