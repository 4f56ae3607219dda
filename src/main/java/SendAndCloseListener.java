/*
 * Copies the editor's gradient fractions, colours and type into its model. When openCount is zero
 * and the popup menu's kind is 50, a new type-4 Border2 built from the model becomes the main
 * view's scene background and every tile is repainted. Otherwise the shared Preferences border is
 * reconfigured with the same values. Both paths close the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendAndCloseListener
	implements ActionListener
{

	SendAndCloseListener(GradientEditorDialog graddialog, PopupMenuBase popupMenu)
	{
		owner = graddialog;
		settings = popupMenu;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent)
	{
		int k = GradientEditorDialog.openCount;
		if(k == 0 && settings.kind == 50)
		{
			
			GradientEditorDialog.getModel(owner).setGradient(GradientEditorDialog.getGradient(owner).getFractions(), GradientEditorDialog.getGradient(owner).getColors(), GradientEditorDialog.getType(owner));
			Border2 optionsfacade = new Border2();
			// The border reads back from the model, so it gets exactly what setGradient stored,
			// and the count argument is the length of that same fractions array.
			optionsfacade.configure((byte)4, 
					null, (byte)0, null, null, null, 
					GradientEditorDialog.getModel(owner).getType(), GradientEditorDialog.getModel(owner).getColors(), GradientEditorDialog.getModel(owner).getFractions(), GradientEditorDialog.getModel(owner).getFractions().length);
			
			TileCell.mainView.getScene().setBackgroundStyle(optionsfacade);
			
			TileCell.repaintAll();
			// k is zero on this path, so this never returns and the dialog is disposed.
			if(k != 0)
				return;
			owner.dispose();
			
		} else
		{
			GradientEditorDialog.getModel(owner).setGradient(GradientEditorDialog.getGradient(owner).getFractions(), GradientEditorDialog.getGradient(owner).getColors(), GradientEditorDialog.getType(owner));
			// Same model update as above, but the result goes into the shared Preferences border
			// instead of the scene.
			Preferences.instance.border.configure((byte)4, null, (byte)0, null, null, null, GradientEditorDialog.getModel(owner).getType(), GradientEditorDialog.getModel(owner).getColors(), GradientEditorDialog.getModel(owner).getFractions(), GradientEditorDialog.getModel(owner).getFractions().length);
			owner.dispose();
		}
		
	}

	final GradientEditorDialog owner;
	private final PopupMenuBase settings;
}
